package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Part payment block: amount, first part, a spinner for the number of parts and the price of each
 * part.
 */
public final class ItemPartPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView amount;
    @NonNull
    public final ConstraintLayout creditInfo;
    @NonNull
    public final MaterialTextView firstPart;
    @NonNull
    public final PowerSpinnerView partCount;
    @NonNull
    public final MaterialTextView partCounts;
    @NonNull
    public final MaterialTextView partPrice;

    /**
     * Only seven of the fifteen arguments are kept; the barrier, the icons and the view arguments
     * are taken only to keep the argument order.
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

}
