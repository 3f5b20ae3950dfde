package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds every view passed in; unlike most sibling classes here, nothing handed to the constructor
 * is dropped.
 */
public final class FragmentCheckoutSettingsPaymentMethodsBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton apply;

    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final RecyclerView methods;

    @NonNull
    public final LottieAnimationView progress;

    @NonNull
    public final MaterialTextView terms;

    /**
     * Arguments are stored one to one, so each must already be the view for its field.
     */
    public FragmentCheckoutSettingsPaymentMethodsBinding(
        @NonNull final LinearLayoutCompat rootView,
        @NonNull final MaterialButton apply,
        @NonNull final LinearLayoutCompat content,
        @NonNull final RecyclerView methods,
        @NonNull final LottieAnimationView progress,
        @NonNull final MaterialTextView terms
    ) {
        this.rootView = rootView;
        this.apply = apply;
        this.content = content;
        this.methods = methods;
        this.progress = progress;
        this.terms = terms;
    }

    /**
     * Returns the outer root, which is a different object from the content layout also stored.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
