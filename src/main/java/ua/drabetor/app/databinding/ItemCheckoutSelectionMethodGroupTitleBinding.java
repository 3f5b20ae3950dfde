/*
 * Binds the item_checkout_selection_method_group_title layout under a ConstraintLayout root. bind
 * looks up the subtitle, subtitleIcon and title children in that order and keeps all three in
 * fields. A missing child ends the lookups with a NullPointerException naming it.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class ItemCheckoutSelectionMethodGroupTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final AppCompatImageView subtitleIcon;
    @NonNull
    public final MaterialTextView title;

    /**
     * Every child bind finds is stored; parameter order matches the lookup order.
     */
    public ItemCheckoutSelectionMethodGroupTitleBinding(ConstraintLayout rootView, MaterialTextView subtitle,
            AppCompatImageView subtitleIcon, MaterialTextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.subtitleIcon = subtitleIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckoutSelectionMethodGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckoutSelectionMethodGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ConstraintLayout root itself is returned for bind to cast.
        View root = inflater.inflate(R.layout.item_checkout_selection_method_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckoutSelectionMethodGroupTitleBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, so a break leaves it naming the missing child.
        int id;
        missingId: {
            id = R.id.subtitle;
            MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // subtitle_icon must be an AppCompatImageView; a plain ImageView at this ID fails the
            // cast.
            id = R.id.subtitle_icon;
            AppCompatImageView subtitleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleIcon == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemCheckoutSelectionMethodGroupTitleBinding((ConstraintLayout) rootView,
                    subtitle, subtitleIcon, title);
        }
        // E.g. if only title were absent, subtitle and subtitle_icon are found, id holds
        // R.id.title, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
