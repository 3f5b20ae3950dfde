package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the root, three text views and the steps list of one inflated layout, all of which are
 * stored.
 */
public final class FragmentCheckoutTerminalBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialTextView dealName;

    @NonNull
    public final MaterialTextView orderId;

    @NonNull
    public final MaterialTextView payAmount;

    @NonNull
    public final RecyclerView steps;

    /**
     * The three MaterialTextView arguments share a type, so their order decides which field gets
     * which view.
     */
    public FragmentCheckoutTerminalBinding(
        @NonNull final NestedScrollView rootView,
        @NonNull final MaterialTextView dealName,
        @NonNull final MaterialTextView orderId,
        @NonNull final MaterialTextView payAmount,
        @NonNull final RecyclerView steps
    ) {
        this.rootView = rootView;
        this.dealName = dealName;
        this.orderId = orderId;
        this.payAmount = payAmount;
        this.steps = steps;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
