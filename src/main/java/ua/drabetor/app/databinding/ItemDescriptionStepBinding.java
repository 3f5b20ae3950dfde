package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Numbered step row: number shows the step index, title its text.
 */
public final class ItemDescriptionStepBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final  MaterialTextView number;

    @NonNull
    public final MaterialTextView title;

    public ItemDescriptionStepBinding(LinearLayoutCompat rootView, MaterialTextView number, MaterialTextView title) {
        this.rootView = rootView;
        this.number = number;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
