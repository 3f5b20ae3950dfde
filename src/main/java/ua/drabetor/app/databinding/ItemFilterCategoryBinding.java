package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A row holding one check box for a filter category.
 */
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

}
