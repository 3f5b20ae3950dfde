package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Header row for a group of checkout methods; all four views are stored and none are dropped.
 */
public final class ItemCheckoutSelectionMethodGroupTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final AppCompatImageView subtitleIcon;
    @NonNull
    public final MaterialTextView title;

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

}
