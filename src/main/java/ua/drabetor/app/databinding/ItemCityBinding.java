/*
 * Binds the item_city layout, which is a single MaterialTextView. bind casts the root and does no
 * child lookups, so the binding holds just that view.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class ItemCityBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView rootView;

    public ItemCityBinding(MaterialTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the MaterialTextView itself is returned rather than the parent,
        // which bind needs for its cast.
        View root = inflater.inflate(R.layout.item_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityBinding bind(@NonNull View rootView) {
        // There is no missing-view case because nothing is looked up; a root of any other type
        // throws ClassCastException.
        return new ItemCityBinding((MaterialTextView) rootView);
    }
}
