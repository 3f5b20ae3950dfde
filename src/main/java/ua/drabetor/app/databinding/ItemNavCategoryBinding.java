/*
 * Gives typed access to the views of the item_nav_category layout, so callers need no findViewById
 * calls. Both inflate overloads build the layout and pass its root to bind. bind looks up each
 * child by ID and returns a binding holding the root, the divider and the text view, or throws
 * naming the first ID it could not find.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

/**
 * Binding for a category row of the navigation drawer: its name and the divider closing a group.
 */
public final class ItemNavCategoryBinding implements ViewBinding {

    /**
     * The layout root as bind received it; bind casts it to LinearLayout, so a layout with any
     * other root type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView text;

    public ItemNavCategoryBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final View divider,
        @NonNull final TextView text
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNavCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_* attributes on the XML root are not applied
        // until a caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so a given parent still supplies
        // layout params. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_nav_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNavCategoryBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last ID tried, so after a break it names the missing view. For example, if
        // the divider is found but the text is not, id is left at R.id.text and the message names
        // that resource.
        missingId: {
            id = R.id.divider;
            View divider = (View) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemNavCategoryBinding((LinearLayout) rootView, divider, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
