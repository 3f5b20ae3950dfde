package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the root and the single button of one inflated layout; the icon and title are accepted but
 * not kept.
 */
public final class FragmentBookingSuccessBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton bookingSuccess;

    /**
     * Only rootView and bookingSuccess survive this call.
     */
    public FragmentBookingSuccessBinding(
        @NonNull final ScrollView rootView,
        @NonNull final MaterialButton bookingSuccess,
        @NonNull final AppCompatImageView completedIcon,
        @NonNull final MaterialTextView completedTitle
    ) {
        this.rootView = rootView;
        this.bookingSuccess = bookingSuccess;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
