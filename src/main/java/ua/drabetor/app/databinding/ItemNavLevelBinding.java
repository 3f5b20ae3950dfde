/*
 * Holds views for several shapes, tagged in bindingKind by constructor. Kind 0 has a FrameLayout
 * root and is built from item_nav_level by inflate and bind. Kinds 2 and 3 have LinearLayout roots
 * and kind 4 a Toolbar root. Every field except text is an Object whose type changes by kind, so
 * callers cast by kind or use the typed getters meant for kind 3. getRoot switches on bindingKind,
 * and bind looks up five children by ID, throwing a NullPointerException that names the first
 * missing one.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ItemNavLevelBinding implements ViewBinding {
    // Tells which of the layouts this binding was built for.
    public final int bindingKind;
    @NonNull
    public final Object rootView;
    /**
     * FrameLayout in kind 0, ImageView in kind 2, Button in kind 3, AppCompatImageView in kind 4.
     */
    @NonNull
    public final Object container;
    /**
     * View in kind 0, TextView in kinds 2 and 3, RelativeLayout in kind 4.
     */
    @NonNull
    public final Object divider;
    /**
     * ImageView in kinds 0, 2 and 3, RelativeLayout in kind 4.
     */
    @NonNull
    public final Object expanded;
    /**
     * ImageView in kinds 0 and 2, TextView in kinds 3 and 4.
     */
    @NonNull
    public final Object image;
    /**
     * A TextView in every kind, so it is the one field that needs no cast.
     */
    @NonNull
    public final TextView text;

    public ItemNavLevelBinding(FrameLayout rootView, FrameLayout container, View divider, ImageView expanded,
            ImageView image, TextView text) {
        bindingKind = 0;
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.expanded = expanded;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Kinds 2 and 3 both go through getLinearLayoutRoot, and kind 4 reaches the default branch
        // to return its Toolbar.
        switch (bindingKind) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (CardView) rootView;
            case 2:
                return getLinearLayoutRoot();
            case 3:
                return getLinearLayoutRoot();
            default:
                return (Toolbar) rootView;
        }
    }

    /**
     * Both branches cast rootView to LinearLayout, so calling this on kind 0 (FrameLayout) or kind
     * 4 (Toolbar) throws ClassCastException.
     */
    public LinearLayout getLinearLayoutRoot() {
        switch (bindingKind) {
            case 2:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * Gives the same result as getLinearLayoutRoot, with the same kinds 2 and 3 precondition.
     */
    public LinearLayout getRoot_2() {
        return getLinearLayoutRoot();
    }

    /**
     * Kind 2: it shares a leading LinearLayout with kind 3, and Java tells the two apart by the
     * second argument, an ImageView here and a Button there.
     */
    public ItemNavLevelBinding(LinearLayout rootView, ImageView expanded, ImageView image, ImageView container,
            TextView text, TextView divider) {
        bindingKind = 2;
        this.rootView = rootView;
        this.expanded = expanded;
        this.image = image;
        this.container = container;
        this.text = text;
        this.divider = divider;
    }

    /**
     * Kind 3: container takes the Button and divider takes a TextView; the getters below rely on
     * both.
     */
    public ItemNavLevelBinding(LinearLayout rootView, Button container, ImageView expanded, TextView text,
            TextView divider, TextView image) {
        bindingKind = 3;
        this.rootView = rootView;
        this.container = container;
        this.expanded = expanded;
        this.text = text;
        this.divider = divider;
        this.image = image;
    }

    /**
     * Kind 4: Java picks this overload when the first argument is a Toolbar.
     */
    public ItemNavLevelBinding(Toolbar rootView, AppCompatImageView container, RelativeLayout divider,
            RelativeLayout expanded, TextView text, TextView image) {
        bindingKind = 4;
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.expanded = expanded;
        this.text = text;
        this.image = image;
    }

    /**
     * Kind 3 (the buy bar of the details screen): container is the buy button, text the old price
     * and divider the price.
     */
    public Button getButtonBuy() {
        // Valid only for kind 3. In kinds 0, 2 and 4 container holds a FrameLayout or an image
        // view and this cast throws ClassCastException.
        return (Button) container;
    }

    public TextView getTextOldPrice() {
        // Needs no cast, since text is a TextView in every kind.
        return text;
    }

    public TextView getTextPrice() {
        // Works for kinds 2 and 3, where divider is a TextView. Kind 4 holds a RelativeLayout and
        // throws, and kind 0 passes only if its divider view is itself a TextView.
        return (TextView) divider;
    }

    /**
     * Inflates and binds item_nav_level, giving kind 0.
     */
    @NonNull
    public static ItemNavLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.item_nav_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds item_nav_level: kind 0.
     */
    @NonNull
    public static ItemNavLevelBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so after a break it identifies the first absent child.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = (View) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.expanded;
            ImageView expanded = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (expanded == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a FrameLayout; that first argument selects the kind 0 constructor.
            return new ItemNavLevelBinding((FrameLayout) rootView, container, divider, expanded,
                    image, text);
        }
        // E.g. with only image absent, container, divider and expanded are found, id holds
        // R.id.image, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
