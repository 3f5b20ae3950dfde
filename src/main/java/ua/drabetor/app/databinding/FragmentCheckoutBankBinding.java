package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one inflated layout. Of twenty-one arguments only the root, the load button
 * and the progress animation are stored; every text view, icon and wrapper is dropped after
 * construction.
 */
public final class FragmentCheckoutBankBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MaterialButton checkoutBankPdfLoad;

    @NonNull
    public final LottieAnimationView progress;

    /**
     * Many neighbouring arguments share the MaterialTextView type, so a reordering mistake
     * compiles without error. The load button is the ninth view argument and progress the last;
     * only those positions and the root matter for what is stored.
     */
    public FragmentCheckoutBankBinding(
        @NonNull final NestedScrollView rootView,
        @NonNull final MaterialTextView checkoutBankBic,
        @NonNull final MaterialTextView checkoutBankBicHeader,
        @NonNull final MaterialTextView checkoutBankBill,
        @NonNull final MaterialTextView checkoutBankBillHeader,
        @NonNull final MaterialTextView checkoutBankClientName,
        @NonNull final MaterialTextView checkoutBankClientNameHeader,
        @NonNull final MaterialTextView checkoutBankTitle,
        @NonNull final AppCompatImageView icon,
        @NonNull final MaterialButton checkoutBankPdfLoad,
        @NonNull final LinearLayoutCompat pdfLoadButtonWrapper,
        @NonNull final LinearLayoutCompat progressBarWrapper,
        @NonNull final MaterialTextView checkoutBankRecipientAddress,
        @NonNull final MaterialTextView checkoutBankRecipientAddressHeader,
        @NonNull final MaterialTextView checkoutBankRecipientCity,
        @NonNull final MaterialTextView checkoutBankRecipientCompanyName,
        @NonNull final MaterialTextView checkoutBankRecipientCompanyNameHeader,
        @NonNull final MaterialTextView checkoutBankRecipientCountry,
        @NonNull final View field,
        @NonNull final View subtitle,
        @NonNull final LottieAnimationView progress
    ) {
        this.rootView = rootView;
        this.checkoutBankPdfLoad = checkoutBankPdfLoad;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
