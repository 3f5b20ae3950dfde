/*
 * Binds the item_filter_category layout: a LinearLayout root holding one required CheckBox,
 * chbCategory. bind finds the CheckBox by ID and throws a NullPointerException naming it if it is
 * absent.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ItemFilterCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CheckBox chbCategory;

    public ItemFilterCategoryBinding(LinearLayout rootView, CheckBox chbCategory) {
        this.rootView = rootView;
        this.chbCategory = chbCategory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root itself comes back for bind to cast.
        View root = inflater.inflate(R.layout.item_filter_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterCategoryBinding bind(@NonNull View rootView) {
        // With a single lookup, the only ID the throw below can report is chb_category.
        int id;
        missingId: {
            id = R.id.chb_category;
            CheckBox chbCategory = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (chbCategory == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemFilterCategoryBinding((LinearLayout) rootView, chbCategory);
        }
        // Turns the ID into a readable package:id/chb_category style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
