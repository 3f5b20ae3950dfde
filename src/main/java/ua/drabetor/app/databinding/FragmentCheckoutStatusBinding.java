/*
 * Binds the fragment_checkout_status layout under a NestedScrollView root. bind resolves eight
 * children in a fixed sequence: the action button, additional_action_title, additional_info_input,
 * back_to_main, a Lottie view named icon, order_title, title and finally a guideline. It throws a
 * NullPointerException naming the first one absent. Every child except the guideline becomes a
 * public field.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class FragmentCheckoutStatusBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialButton action;

    @NonNull
    public final MaterialTextView additionalActionTitle;

    /**
     * Standard Material TextInputLayout, not the app's titled variant used on the add-phone
     * screens.
     */
    @NonNull
    public final TextInputLayout additionalInfoInput;

    /**
     * back_to_main is a MaterialTextView, not a button.
     */
    @NonNull
    public final MaterialTextView backToMain;

    /**
     * icon is a LottieAnimationView here, so the cast in bind requires a Lottie view under this id
     * in the layout.
     */
    @NonNull
    public final LottieAnimationView icon;

    @NonNull
    public final MaterialTextView orderTitle;

    @NonNull
    public final MaterialTextView title;

    /**
     * guideline comes last in the parameter list, matching its place as bind's final lookup, and
     * is not assigned.
     */
    public FragmentCheckoutStatusBinding(
        @NonNull final NestedScrollView rootView,
        @NonNull final MaterialButton action,
        @NonNull final MaterialTextView additionalActionTitle,
        @NonNull final TextInputLayout additionalInfoInput,
        @NonNull final MaterialTextView backToMain,
        @NonNull final LottieAnimationView icon,
        @NonNull final MaterialTextView orderTitle,
        @NonNull final MaterialTextView title,
        @NonNull final Guideline guideline
    ) {
        this.rootView = rootView;
        this.action = action;
        this.additionalActionTitle = additionalActionTitle;
        this.additionalInfoInput = additionalInfoInput;
        this.backToMain = backToMain;
        this.icon = icon;
        this.orderTitle = orderTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the NestedScrollView that bind casts.
        View root = inflater.inflate(R.layout.fragment_checkout_status, parent, false);
        // Attaching depends on a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action;
            MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.additional_action_title;
            MaterialTextView additionalActionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (additionalActionTitle == null) {
                break missingId;
            }

            id = R.id.additional_info_input;
            TextInputLayout additionalInfoInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (additionalInfoInput == null) {
                break missingId;
            }

            id = R.id.back_to_main;
            MaterialTextView backToMain = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (backToMain == null) {
                break missingId;
            }

            id = R.id.icon;
            LottieAnimationView icon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.order_title;
            MaterialTextView orderTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderTitle == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The guideline is searched last, so a layout missing both it and another child
            // reports the other child.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The root must be a NestedScrollView for this cast to succeed.
            return new FragmentCheckoutStatusBinding((NestedScrollView) rootView, action,
                    additionalActionTitle, additionalInfoInput, backToMain, icon, orderTitle, title,
                    guideline);
        }
        // Reached only from a break, with id set to the absent view's id, for example
        // R.id.order_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
