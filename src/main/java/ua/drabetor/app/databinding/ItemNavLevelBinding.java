package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Five layouts share this class; bindingKind 0 to 4 tells the root type: FrameLayout, CardView,
 * LinearLayout twice, or Toolbar.
 */
public final class ItemNavLevelBinding implements ViewBinding {
    // Tells which of the layouts this binding was built for.
    public final int bindingKind;
    @NonNull
    public final Object rootView;
    @NonNull
    public final Object container;
    @NonNull
    public final Object divider;
    @NonNull
    public final Object expanded;
    @NonNull
    public final Object image;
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
        // No constructor shown sets kind 1, so that branch needs a CardView root from elsewhere;
        // any value above 3 is treated as the Toolbar layout.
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
     * Both branches cast the same way; the cast throws if rootView is not a LinearLayout, as in
     * kinds 0 and 4.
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
     * Kind 2: container and divider hold an ImageView and a TextView, not layouts.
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
     * Kind 3: container holds a Button and image holds a TextView.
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
     * Kind 4: the root is a Toolbar and the expanded and divider fields are RelativeLayouts.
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

}
