/*
 * Provides typed references for the fragment_checkout_terminal layout: three MaterialTextViews
 * under deal_name, order_id and pay_amount, and a steps RecyclerView, all inside a
 * NestedScrollView root. bind resolves them in that order and throws naming the first absent id.
 * All four are stored.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class FragmentCheckoutTerminalBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialTextView dealName;

    @NonNull
    public final MaterialTextView orderId;

    @NonNull
    public final MaterialTextView payAmount;

    /**
     * The binding sets nothing on this RecyclerView; it only hands the reference out.
     */
    @NonNull
    public final RecyclerView steps;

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

    @NonNull
    public static FragmentCheckoutTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutTerminalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_checkout_terminal, parent, false);
        // Needs a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutTerminalBinding bind(@NonNull View rootView) {
        int id;
        // Each of the four lookups sets id first and breaks out on null, so only the first gap is
        // reported.
        missingId: {
            id = R.id.deal_name;
            MaterialTextView dealName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (dealName == null) {
                break missingId;
            }

            id = R.id.order_id;
            MaterialTextView orderId = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.pay_amount;
            MaterialTextView payAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (payAmount == null) {
                break missingId;
            }

            id = R.id.steps;
            RecyclerView steps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (steps == null) {
                break missingId;
            }

            // Every found view is passed on and kept; the root must be a NestedScrollView.
            return new FragmentCheckoutTerminalBinding((NestedScrollView) rootView, dealName,
                    orderId, payAmount, steps);
        }
        // For example, with pay_amount absent, the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
