/*
 * Holds the views of a deal address block in three shapes, each built by its own constructor and
 * tagged in bindingKind. Kind 0 has a ConstraintLayout root and kind 1 a CardView root; kind 2
 * uses routeContainer as its root. Fields whose type changes between shapes are declared as Object
 * and must be cast by kind. routeContainer, address, phones and routeTitle keep one type in every
 * kind. inflate passes item_deal_address to bind$0, which builds kind 0, while bind builds kind 1
 * from a CardView root; both throw a NullPointerException naming the first missing child.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class ItemDealAddressBinding implements ViewBinding {
    // Tells which of the three layouts this binding was built for.
    public final int bindingKind;
    /**
     * A LinearLayout in every kind; for kind 2 it is also what getRoot returns.
     */
    @NonNull
    public final LinearLayout routeContainer;
    /**
     * ConstraintLayout in kind 0, CardView in kind 1, ImageView in kind 2; for kind 2 this is not
     * the root that getRoot returns.
     */
    @NonNull
    public final Object rootView;
    /**
     * Barrier in kind 0, ImageView in kinds 1 and 2; the same holds for barrierTopSection below.
     */
    @NonNull
    public final Object barrierAddress;
    @NonNull
    public final Object barrierTopSection;
    /**
     * View in kind 0, LinearLayout in kind 1, ImageView in kind 2.
     */
    @NonNull
    public final Object bottomDivider;
    /**
     * MaterialTextView in kind 0, TextView in kind 1, ProgressBar in kind 2. A setText call
     * therefore needs a TextView cast that only kinds 0 and 1 pass.
     */
    @NonNull
    public final Object distance;
    /**
     * MaterialTextView in kind 0, TextView in kind 1, RelativeLayout in kind 2.
     */
    @NonNull
    public final Object station;
    /**
     * Group in kind 0, TextView in kind 1, RelativeLayout in kind 2.
     */
    @NonNull
    public final Object groupPhones;
    /**
     * AppCompatImageView in kind 0, TextView in kind 1, RelativeLayout in kind 2; route below
     * follows the same pattern.
     */
    @NonNull
    public final Object phone;
    @NonNull
    public final Object route;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView phones;
    @NonNull
    public final TextView routeTitle;

    /**
     * Kind 1: Java picks this overload when the first argument is a CardView, and the argument
     * order matches bind's lookup order.
     */
    public ItemDealAddressBinding(CardView rootView, LinearLayout routeContainer, TextView address,
            ImageView barrierAddress, ImageView barrierTopSection, LinearLayout bottomDivider, TextView phones,
            TextView routeTitle, TextView distance, TextView station, TextView groupPhones, TextView phone,
            TextView route) {
        bindingKind = 1;
        this.rootView = rootView;
        this.routeContainer = routeContainer;
        this.address = address;
        this.barrierAddress = barrierAddress;
        this.barrierTopSection = barrierTopSection;
        this.bottomDivider = bottomDivider;
        this.phones = phones;
        this.routeTitle = routeTitle;
        this.distance = distance;
        this.station = station;
        this.groupPhones = groupPhones;
        this.phone = phone;
        this.route = route;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each kind casts to its own root type. Kind 2 reaches the default branch and returns
        // routeContainer, since its rootView field holds an ImageView.
        switch (bindingKind) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (CardView) rootView;
            default:
                return routeContainer;
        }
    }

    /**
     * Kind 2: the first argument is the LinearLayout that serves as the root. The ProgressBar and
     * RelativeLayout arguments are what set this shape apart.
     */
    public ItemDealAddressBinding(LinearLayout routeContainer, ImageView rootView, ImageView barrierAddress,
            ImageView barrierTopSection, ImageView bottomDivider, ProgressBar distance, RelativeLayout station,
            RelativeLayout groupPhones, RelativeLayout phone, RelativeLayout route, TextView address, TextView phones,
            TextView routeTitle) {
        bindingKind = 2;
        this.routeContainer = routeContainer;
        this.rootView = rootView;
        this.barrierAddress = barrierAddress;
        this.barrierTopSection = barrierTopSection;
        this.bottomDivider = bottomDivider;
        this.distance = distance;
        this.station = station;
        this.groupPhones = groupPhones;
        this.phone = phone;
        this.route = route;
        this.address = address;
        this.phones = phones;
        this.routeTitle = routeTitle;
    }

    /**
     * Kind 0: Java picks this overload when the first argument is a ConstraintLayout, and the
     * parameters follow bind$0's lookup order.
     */
    public ItemDealAddressBinding(ConstraintLayout rootView, TextView address, Barrier barrierAddress,
            Barrier barrierTopSection, View bottomDivider, MaterialTextView distance, Group groupPhones,
            AppCompatImageView phone, TextView phones, AppCompatImageView route, LinearLayout routeContainer,
            TextView routeTitle, MaterialTextView station) {
        bindingKind = 0;
        this.rootView = rootView;
        this.address = address;
        this.barrierAddress = barrierAddress;
        this.barrierTopSection = barrierTopSection;
        this.bottomDivider = bottomDivider;
        this.distance = distance;
        this.groupPhones = groupPhones;
        this.phone = phone;
        this.phones = phones;
        this.route = route;
        this.routeContainer = routeContainer;
        this.routeTitle = routeTitle;
        this.station = station;
    }

    /**
     * Inflates item_deal_address and binds it as kind 0 through bind$0.
     */
    @NonNull
    public static ItemDealAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This path calls bind$0, not bind, so inflating item_deal_address yields a kind 0 binding
        // or throws.
        View root = inflater.inflate(R.layout.item_deal_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind$0(root);
    }

    /**
     * Binds item_deal_address: kind 0.
     */
    @NonNull
    public static ItemDealAddressBinding bind$0(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it identifies the first absent child.
        int id;
        missingId: {
            id = R.id.address;
            TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // Barrier and Group are ConstraintLayout helpers with no drawing of their own; bind$0
            // still requires each to be present.
            id = R.id.barrier_address;
            Barrier barrierAddress = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierAddress == null) {
                break missingId;
            }

            id = R.id.barrier_top_section;
            Barrier barrierTopSection = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierTopSection == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = (View) ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.distance;
            MaterialTextView distance = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            // A Group applies its visibility to every view it references, so changing it shows or
            // hides those views together.
            id = R.id.group_phones;
            Group groupPhones = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupPhones == null) {
                break missingId;
            }

            id = R.id.phone;
            AppCompatImageView phone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phones;
            TextView phones = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phones == null) {
                break missingId;
            }

            id = R.id.route;
            AppCompatImageView route = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (route == null) {
                break missingId;
            }

            id = R.id.route_container;
            LinearLayout routeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (routeContainer == null) {
                break missingId;
            }

            id = R.id.route_title;
            TextView routeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (routeTitle == null) {
                break missingId;
            }

            id = R.id.station;
            MaterialTextView station = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (station == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; that first argument selects the kind 0
            // constructor.
            return new ItemDealAddressBinding((ConstraintLayout) rootView, address, barrierAddress,
                    barrierTopSection, bottomDivider, distance, groupPhones, phone, phones, route,
                    routeContainer, routeTitle, station);
        }
        // E.g. with only station absent, the first eleven lookups pass, id holds R.id.station, and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds layout_product_redesign_alternative: kind 1.
     */
    @NonNull
    public static ItemDealAddressBinding bind(@NonNull View rootView) {
        // Same ID tracking as bind$0, but the lookup order starts with route_container.
        int id;
        missingId: {
            id = R.id.route_container;
            LinearLayout routeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (routeContainer == null) {
                break missingId;
            }

            id = R.id.address;
            TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // This path types IDs differently from bind$0. barrier_address and barrier_top_section
            // must be ImageView and bottom_divider a LinearLayout; every later ID must be a
            // TextView.
            id = R.id.barrier_address;
            ImageView barrierAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (barrierAddress == null) {
                break missingId;
            }

            id = R.id.barrier_top_section;
            ImageView barrierTopSection = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (barrierTopSection == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            LinearLayout bottomDivider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.phones;
            TextView phones = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phones == null) {
                break missingId;
            }

            id = R.id.route_title;
            TextView routeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (routeTitle == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.station;
            TextView station = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (station == null) {
                break missingId;
            }

            id = R.id.group_phones;
            TextView groupPhones = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (groupPhones == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.route;
            TextView route = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (route == null) {
                break missingId;
            }

            // The root must be a CardView; that first argument selects the kind 1 constructor.
            return new ItemDealAddressBinding((CardView) rootView, routeContainer, address,
                    barrierAddress, barrierTopSection, bottomDivider, phones, routeTitle, distance,
                    station, groupPhones, phone, route);
        }
        // E.g. with only group_phones absent, nine lookups pass and the message ends with the
        // group_phones resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
