/*
 * Binds the item_part_payment layout under a ConstraintLayout root. inflate builds the tree and
 * bind looks up fourteen required children by ID in a fixed order, throwing a NullPointerException
 * that names the first missing one. The constructor keeps six of them in fields: the amount,
 * firstPart and partPrice texts, the creditInfo ConstraintLayout, the partCount spinner and the
 * partCounts text. bind also requires a Barrier and the children view through view6.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

import ua.drabetor.app.R;

public final class ItemPartPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView amount;
    /**
     * A nested ConstraintLayout found by ID; bind throws if it is absent.
     */
    @NonNull
    public final ConstraintLayout creditInfo;
    @NonNull
    public final MaterialTextView firstPart;
    /**
     * PowerSpinnerView from the skydoves PowerSpinner library; the cast in bind fails if
     * part_count holds another spinner class.
     */
    @NonNull
    public final PowerSpinnerView partCount;
    /**
     * Not to be confused with partCount: this is a MaterialTextView with its own ID, part_counts,
     * looked up two steps after the spinner.
     */
    @NonNull
    public final MaterialTextView partCounts;
    @NonNull
    public final MaterialTextView partPrice;

    /**
     * Parameters follow bind's lookup order. Of the fourteen children, the six listed as fields
     * are assigned, so a new parameter must sit in the same slot as its lookup.
     */
    public ItemPartPaymentBinding(ConstraintLayout rootView, MaterialTextView amount, MaterialTextView view,
            AppCompatImageView view1, ConstraintLayout creditInfo, MaterialTextView firstPart, MaterialTextView view2,
            Barrier barrier, AppCompatImageView view3, PowerSpinnerView partCount, MaterialTextView view4,
            MaterialTextView partCounts, MaterialTextView partPrice, MaterialTextView view5, MaterialTextView view6) {
        this.rootView = rootView;
        this.amount = amount;
        this.creditInfo = creditInfo;
        this.firstPart = firstPart;
        this.partCount = partCount;
        this.partCounts = partCounts;
        this.partPrice = partPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the ConstraintLayout root rather than the parent;
        // attaching is done by hand when requested.
        View root = inflater.inflate(R.layout.item_part_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartPaymentBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so a break leaves it naming the first missing
        // child.
        int id;
        missingId: {
            id = R.id.amount;
            MaterialTextView amount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.view;
            MaterialTextView view = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The viewN IDs are not all one type: view1 and view3 must be AppCompatImageView,
            // while view, view2, view4, view5 and view6 must be MaterialTextView.
            id = R.id.view1;
            AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.credit_info;
            ConstraintLayout creditInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (creditInfo == null) {
                break missingId;
            }

            id = R.id.first_part;
            MaterialTextView firstPart = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstPart == null) {
                break missingId;
            }

            id = R.id.view2;
            MaterialTextView view2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // A Barrier is a ConstraintLayout helper with no drawing of its own, yet bind requires
            // it like the visible children.
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.view3;
            AppCompatImageView view3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The spinner is looked up before view4 and part_counts, so if several of these are
            // absent the message names part_count.
            id = R.id.part_count;
            PowerSpinnerView partCount = (PowerSpinnerView) ViewBindings.findChildViewById(rootView, id);
            if (partCount == null) {
                break missingId;
            }

            id = R.id.view4;
            MaterialTextView view4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // part_counts comes two lookups after part_count; swapping their casts would throw
            // ClassCastException, as they are different view types.
            id = R.id.part_counts;
            MaterialTextView partCounts = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (partCounts == null) {
                break missingId;
            }

            id = R.id.part_price;
            MaterialTextView partPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (partPrice == null) {
                break missingId;
            }

            id = R.id.view5;
            MaterialTextView view5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            MaterialTextView view6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemPartPaymentBinding((ConstraintLayout) rootView, amount, view, view1,
                    creditInfo, firstPart, view2, barrier, view3, partCount, view4, partCounts,
                    partPrice, view5, view6);
        }
        // For example, if only part_counts were absent, the lookups from amount through view4 pass
        // and id holds R.id.part_counts at the break. The message then ends with that resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
