/*
 * Binds the layout_product_redesign layout: a CardView root with badge containers, a favourite
 * icon, a product image and price, name and sold texts exposed as typed fields. bind requires
 * eighteen children in a fixed order, stores thirteen of them and throws a NullPointerException
 * naming the first missing ID. inflate, placed after bind in this file, creates the tree detached,
 * adds it to the parent on request and then calls bind.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class LayoutProductRedesignBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * The child fields are declared with concrete view classes, so no casting is needed when
     * reading them.
     */
    @NonNull
    public final LinearLayout containerBottomBadges;

    @NonNull
    public final LinearLayout containerTopBadges;

    /**
     * Filled from R.id.deal_finished. The resource name uses underscores while the field uses
     * camel case, so search the XML for the former.
     */
    @NonNull
    public final TextView dealFinished;

    @NonNull
    public final ImageView iconFavorite;

    @NonNull
    public final ImageView imageProduct;

    /**
     * A LinearLayout found by R.id.percentBck, which is separate from the containerPercent view
     * that bind also requires.
     */
    @NonNull
    public final LinearLayout percentBck;

    @NonNull
    public final TextView textBuy;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textOldPrice;

    @NonNull
    public final TextView textPercent;

    @NonNull
    public final TextView textPlace;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textSold;

    /**
     * containerInfo, containerInformation, containerLoaded, containerPercent and containerSold are
     * accepted but not assigned. They are reachable only through the root.
     */
    public LayoutProductRedesignBinding(@NonNull CardView rootView,
            @NonNull LinearLayout containerBottomBadges, @NonNull RelativeLayout containerInfo,
            @NonNull LinearLayout containerInformation, @NonNull RelativeLayout containerLoaded,
            @NonNull ConstraintLayout containerPercent, @NonNull LinearLayout containerSold,
            @NonNull LinearLayout containerTopBadges, @NonNull TextView dealFinished,
            @NonNull ImageView iconFavorite, @NonNull ImageView imageProduct,
            @NonNull LinearLayout percentBck, @NonNull TextView textBuy, @NonNull TextView textName,
            @NonNull TextView textOldPrice, @NonNull TextView textPercent,
            @NonNull TextView textPlace, @NonNull TextView textPrice, @NonNull TextView textSold) {
        this.rootView = rootView;
        this.containerBottomBadges = containerBottomBadges;
        this.containerTopBadges = containerTopBadges;
        this.dealFinished = dealFinished;
        this.iconFavorite = iconFavorite;
        this.imageProduct = imageProduct;
        this.percentBck = percentBck;
        this.textBuy = textBuy;
        this.textName = textName;
        this.textOldPrice = textOldPrice;
        this.textPercent = textPercent;
        this.textPlace = textPlace;
        this.textPrice = textPrice;
        this.textSold = textSold;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProductRedesignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the constructor's parameter order. The first null stops the sequence,
            // so one error names at most one missing view.
            id = R.id.containerBottomBadges;
            LinearLayout containerBottomBadges = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerBottomBadges == null) {
                break missingId;
            }

            // containerInfo and containerLoaded are looked up as RelativeLayout. A different class
            // at either ID throws ClassCastException instead of taking the missing-view path.
            id = R.id.containerInfo;
            RelativeLayout containerInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerInfo == null) {
                break missingId;
            }

            id = R.id.containerInformation;
            LinearLayout containerInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerInformation == null) {
                break missingId;
            }

            id = R.id.containerLoaded;
            RelativeLayout containerLoaded = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLoaded == null) {
                break missingId;
            }

            // Here containerPercent must be a ConstraintLayout, and the binding does not keep it
            // after construction.
            id = R.id.containerPercent;
            ConstraintLayout containerPercent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerPercent == null) {
                break missingId;
            }

            // containerSold is required but not stored. Deleting it from the XML makes bind fail
            // at this step.
            id = R.id.containerSold;
            LinearLayout containerSold = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerSold == null) {
                break missingId;
            }

            id = R.id.containerTopBadges;
            LinearLayout containerTopBadges = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerTopBadges == null) {
                break missingId;
            }

            // This is the only lookup in this binding whose resource name uses underscores.
            id = R.id.deal_finished;
            TextView dealFinished = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dealFinished == null) {
                break missingId;
            }

            id = R.id.iconFavorite;
            ImageView iconFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFavorite == null) {
                break missingId;
            }

            id = R.id.imageProduct;
            ImageView imageProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageProduct == null) {
                break missingId;
            }

            id = R.id.percentBck;
            LinearLayout percentBck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (percentBck == null) {
                break missingId;
            }

            id = R.id.textBuy;
            TextView textBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textBuy == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            // textOldPrice is only located here. Any strike-through or other styling is left to
            // the layout or to callers.
            id = R.id.textOldPrice;
            TextView textOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOldPrice == null) {
                break missingId;
            }

            id = R.id.textPercent;
            TextView textPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPercent == null) {
                break missingId;
            }

            id = R.id.textPlace;
            TextView textPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPlace == null) {
                break missingId;
            }

            id = R.id.textPrice;
            TextView textPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            // textSold is the last required child, so a layout missing only this view passes
            // seventeen checks and fails here.
            id = R.id.textSold;
            TextView textSold = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSold == null) {
                break missingId;
            }

            // The root must be a CardView. Arguments are passed positionally, so this call must
            // change whenever the constructor's parameter list changes.
            return new LayoutProductRedesignBinding((CardView) rootView, containerBottomBadges,
                    containerInfo, containerInformation, containerLoaded, containerPercent,
                    containerSold, containerTopBadges, dealFinished, iconFavorite, imageProduct,
                    percentBck, textBuy, textName, textOldPrice, textPercent, textPlace, textPrice, textSold);
        }
        // Translates the failing integer ID into its resource name for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutProductRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProductRedesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that bind gets the CardView root rather than the parent.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_product_redesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
