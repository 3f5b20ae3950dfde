/*
 * Gives typed access to the fragment_checkout_settings_payment_methods layout. Under a
 * LinearLayoutCompat root sit an apply button, a content container, a RecyclerView of methods, a
 * Lottie progress view and a terms text. bind looks up these five children in that order, and
 * every one is kept as a field, so the binding exposes the whole layout.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class FragmentCheckoutSettingsPaymentMethodsBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton apply;

    /**
     * content is a LinearLayoutCompat nested inside the root; it is a separate view from rootView
     * even though both have the same type.
     */
    @NonNull
    public final LinearLayoutCompat content;

    /**
     * RecyclerView found under methods; the binding only holds the reference and configures
     * nothing on it.
     */
    @NonNull
    public final RecyclerView methods;

    @NonNull
    public final LottieAnimationView progress;

    @NonNull
    public final MaterialTextView terms;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutSettingsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutSettingsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets this layout's root; a parent, if supplied, only
        // determines the layout params.
        View root = inflater.inflate(R.layout.fragment_checkout_settings_payment_methods, parent, false);
        // When true, addView is called on parent, which therefore must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutSettingsPaymentMethodsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path, with id
        // still set to the missing view.
        missingId: {
            id = R.id.apply;
            MaterialButton apply = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayoutCompat content = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.methods;
            RecyclerView methods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (methods == null) {
                break missingId;
            }

            id = R.id.progress;
            LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.terms;
            MaterialTextView terms = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            // Reached after all five lookups succeed; each found view becomes a field.
            return new FragmentCheckoutSettingsPaymentMethodsBinding((LinearLayoutCompat) rootView,
                    apply, content, methods, progress, terms);
        }
        // For example, without the terms text, id equals R.id.terms and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
