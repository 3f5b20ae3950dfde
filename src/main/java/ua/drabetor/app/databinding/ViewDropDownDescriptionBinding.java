/*
 * Gives typed access to the views of the view_drop_down_description layout: the description text
 * and its "more" link, the booking note, and the no-internet message with its progress animation
 * and reload button. inflate creates the view tree, optionally adds it to a parent and hands the
 * root to bind. bind resolves the six children by ID in a fixed order and either builds the
 * binding or throws with the name of the first ID that found nothing. All fields are final and set
 * once in the constructor.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;

/**
 * Binding for the content of a description drop-down: the text, its "more" link, the booking note
 * and the no-internet state with its progress and reload button.
 */
public final class ViewDropDownDescriptionBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts it to LinearLayout, so the XML root must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bookingInfo;

    @NonNull
    public final Button btnReload;

    /**
     * A LottieAnimationView from the Lottie library, held here as its concrete type so callers can
     * drive the animation directly.
     */
    @NonNull
    public final LottieAnimationView progressInternet;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtMore;

    @NonNull
    public final TextView txtNoInternet;

    public ViewDropDownDescriptionBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView bookingInfo,
        @NonNull final Button btnReload,
        @NonNull final LottieAnimationView progressInternet,
        @NonNull final TextView txtDescription,
        @NonNull final TextView txtMore,
        @NonNull final TextView txtNoInternet
    ) {
        this.rootView = rootView;
        this.bookingInfo = bookingInfo;
        this.btnReload = btnReload;
        this.progressInternet = progressInternet;
        this.txtDescription = txtDescription;
        this.txtMore = txtMore;
        this.txtNoInternet = txtNoInternet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDropDownDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached variant; equivalent to calling the three-argument form with a null parent and
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDropDownDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent's layout params apply without attaching. attachToParent
        // true then adds the view explicitly, and a null parent in that case fails at addView.
        View root = inflater.inflate(R.layout.view_drop_down_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDropDownDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path, with id
        // still holding the ID that failed. Checks run alphabetically by field name, from
        // booking_info to txt_no_internet. If several views are missing, only the first in that
        // order is reported.
        missingId: {
            id = R.id.booking_info;
            TextView bookingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bookingInfo == null) {
                break missingId;
            }

            id = R.id.btn_reload;
            Button btnReload = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnReload == null) {
                break missingId;
            }

            id = R.id.progress_internet;
            // A view of another type at this ID throws ClassCastException here rather than the
            // missing-view exception.
            LottieAnimationView progressInternet = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (progressInternet == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_more;
            TextView txtMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMore == null) {
                break missingId;
            }

            id = R.id.txt_no_internet;
            TextView txtNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtNoInternet == null) {
                break missingId;
            }

            // Only reached when all six lookups succeeded, so the constructor never receives null.
            return new ViewDropDownDescriptionBinding((LinearLayout) rootView, bookingInfo,
                    btnReload, progressInternet, txtDescription, txtMore, txtNoInternet);
        }
        // Resolves the failing numeric ID to its resource name, so the exception text reads as a
        // layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
