package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The whole row is one text view, so that view is both the root and the only content.
 */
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

}
