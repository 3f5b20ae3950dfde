/*
 * View binding for item_merchant_contact_details. bind casts the root to the CardView it must be,
 * then finds eight required children by id, and only then builds the instance, whose ten fields
 * are fixed from that moment. inflate takes an optional parent for layout params and adds the view
 * itself when asked. A child that is absent stops bind with an exception that gives its resource
 * name.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

/**
 * Binding for one merchant address card: address, today's schedule, phones and route. The card is
 * the root, so addressCard and rootView hold the same view.
 */
public final class ItemMerchantContactDetailsBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView addressCard;

    @NonNull
    public final View botDivider;

    @NonNull
    public final LinearLayout boxPhones;

    @NonNull
    public final TextView btnTimeDetails;

    @NonNull
    public final ImageView imgRoute;

    @NonNull
    public final LinearLayout scheduleHolder;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView txtAvailable;

    @NonNull
    public final TextView txtTitle;

    public ItemMerchantContactDetailsBinding(
        @NonNull final CardView rootView,
        @NonNull final CardView addressCard,
        @NonNull final View botDivider,
        @NonNull final LinearLayout boxPhones,
        @NonNull final TextView btnTimeDetails,
        @NonNull final ImageView imgRoute,
        @NonNull final LinearLayout scheduleHolder,
        @NonNull final View topDivider,
        @NonNull final TextView txtAvailable,
        @NonNull final TextView txtTitle
    ) {
        this.rootView = rootView;
        this.addressCard = addressCard;
        this.botDivider = botDivider;
        this.boxPhones = boxPhones;
        this.btnTimeDetails = btnTimeDetails;
        this.imgRoute = imgRoute;
        this.scheduleHolder = scheduleHolder;
        this.topDivider = topDivider;
        this.txtAvailable = txtAvailable;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMerchantContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMerchantContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, inflating unattached still builds layout params from it, and
        // attaching separately keeps the returned view the card rather than the parent.
        View root = inflater.inflate(R.layout.item_merchant_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchantContactDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in id-name order, bot_divider first and txt_title last; the first one that
        // fails breaks out with id still set to it, so the message names only that view.
        missingId: {
            // addressCard needs no lookup because it is the root; a root that is not a CardView
            // throws ClassCastException here, before any child is checked.
            CardView addressCard = (CardView) rootView;

            id = R.id.bot_divider;
            // botDivider and topDivider are typed as plain View, so any view class with those ids
            // is accepted; the other casts throw ClassCastException when the found view has a
            // different type.
            View botDivider = (View) ViewBindings.findChildViewById(rootView, id);
            if (botDivider == null) {
                break missingId;
            }

            id = R.id.box_phones;
            LinearLayout boxPhones = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (boxPhones == null) {
                break missingId;
            }

            id = R.id.btn_time_details;
            TextView btnTimeDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnTimeDetails == null) {
                break missingId;
            }

            id = R.id.img_route;
            ImageView imgRoute = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgRoute == null) {
                break missingId;
            }

            id = R.id.schedule_holder;
            LinearLayout scheduleHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (scheduleHolder == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = (View) ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.txt_available;
            TextView txtAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAvailable == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ItemMerchantContactDetailsBinding((CardView) rootView, addressCard,
                    botDivider, boxPhones, btnTimeDetails, imgRoute, scheduleHolder, topDivider,
                    txtAvailable, txtTitle);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
