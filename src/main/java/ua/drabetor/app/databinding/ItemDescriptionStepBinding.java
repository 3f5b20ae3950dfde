/*
 * Binds the item_description_step layout under a LinearLayoutCompat root. bind looks up the number
 * and title MaterialTextViews in that order and keeps both in fields. A missing child ends the
 * lookups with a NullPointerException naming it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class ItemDescriptionStepBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final  MaterialTextView number;

    @NonNull
    public final MaterialTextView title;

    /**
     * Both children bind finds are stored, in lookup order.
     */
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

    @NonNull
    public static ItemDescriptionStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDescriptionStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the LinearLayoutCompat root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_description_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDescriptionStepBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, so a break leaves it naming the missing child.
        int id;
        missingId: {
            id = R.id.number;
            MaterialTextView number = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be an androidx LinearLayoutCompat; a plain LinearLayout root throws
            // ClassCastException here.
            return new ItemDescriptionStepBinding((LinearLayoutCompat) rootView, number, title);
        }
        // E.g. if number is present but title is not, id holds R.id.title at the break and the
        // message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
