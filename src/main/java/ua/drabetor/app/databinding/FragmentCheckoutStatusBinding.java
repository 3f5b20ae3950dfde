package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one inflated layout; all passed views are stored except the guideline, which
 * is the last argument and is discarded.
 */
public final class FragmentCheckoutStatusBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialButton action;

    @NonNull
    public final MaterialTextView additionalActionTitle;

    @NonNull
    public final TextInputLayout additionalInfoInput;

    @NonNull
    public final MaterialTextView backToMain;

    @NonNull
    public final LottieAnimationView icon;

    @NonNull
    public final MaterialTextView orderTitle;

    @NonNull
    public final MaterialTextView title;

    /**
     * The guideline comes last in the argument list, unlike sibling classes where guidelines sit
     * in the middle, so callers following another class's order will misplace it.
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

    /**
     * Returns the NestedScrollView root typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
