/*
 * Binding for item_badge with one required child: bind finds badge_txt under the given root and
 * pairs it with the root, which must be a FrameLayout. inflate first builds item_badge from the
 * inflater and then passes the result to bind.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

/**
 * Binding for one deal badge; the text view carries the badge's text and colours.
 */
public final class ItemBadgeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView badgeTxt;

    public ItemBadgeBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final TextView badgeTxt
    ) {
        this.rootView = rootView;
        this.badgeTxt = badgeTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only while attachToParent is false; the view is inflated unattached
        // either way, so bind receives the layout root.
        View root = inflater.inflate(R.layout.item_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgeBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before the lookup lets the code after the block report which view was
        // missing.
        missingId: {
            id = R.id.badge_txt;
            TextView badgeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeTxt == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here.
            return new ItemBadgeBinding((FrameLayout) rootView, badgeTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
