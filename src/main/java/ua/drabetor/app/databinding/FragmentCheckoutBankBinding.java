/*
 * Binds the fragment_checkout_bank layout: a NestedScrollView holding many text views, an icon, a
 * PDF-load button with its wrapper, a progress wrapper and a Lottie animation. bind checks twenty
 * children by id in one fixed sequence and stops at the first absent one, throwing with its
 * resource name. Once all are found, the constructor receives them in the same sequence. Only the
 * root, the checkout_bank_pdf_load button and the progress animation are stored, and every text
 * view is merely required to exist.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.R;

public final class FragmentCheckoutBankBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    /**
     * Button under checkout_bank_pdf_load; its wrapper, pdf_load_button_wrapper, is required by
     * bind but not exposed.
     */
    @NonNull
    public final MaterialButton checkoutBankPdfLoad;

    /**
     * Lottie animation under the progress id; the surrounding progress_bar_wrapper is checked but
     * not kept.
     */
    @NonNull
    public final LottieAnimationView progress;

    /**
     * Fifteen parameters are MaterialTextView or plain View, so swapping two of them in bind's
     * call still compiles; keep the argument order in bind identical to this list.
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

    @NonNull
    public static FragmentCheckoutBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the NestedScrollView itself; the parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_checkout_bank, parent, false);
        // The flag is honoured by calling addView on the parent, so it must not be true with a
        // null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutBankBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; whichever of the twenty lookups fails first leaves its id
        // here for the message.
        int id;
        missingId: {
            id = R.id.checkout_bank_bic;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself; the result is cast, so a view of another class under this id throws
            // ClassCastException rather than reaching the null check.
            MaterialTextView checkoutBankBic = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankBic == null) {
                break missingId;
            }

            id = R.id.checkout_bank_bic_header;
            MaterialTextView checkoutBankBicHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankBicHeader == null) {
                break missingId;
            }

            id = R.id.checkout_bank_bill;
            MaterialTextView checkoutBankBill = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankBill == null) {
                break missingId;
            }

            id = R.id.checkout_bank_bill_header;
            MaterialTextView checkoutBankBillHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankBillHeader == null) {
                break missingId;
            }

            id = R.id.checkout_bank_client_name;
            MaterialTextView checkoutBankClientName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankClientName == null) {
                break missingId;
            }

            id = R.id.checkout_bank_client_name_header;
            MaterialTextView checkoutBankClientNameHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankClientNameHeader == null) {
                break missingId;
            }

            id = R.id.checkout_bank_title;
            MaterialTextView checkoutBankTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankTitle == null) {
                break missingId;
            }

            // icon is cast to AppCompatImageView here, while the checkout status binding casts the
            // same id name to a Lottie view; each binding only searches within its own root.
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.checkout_bank_pdf_load;
            MaterialButton checkoutBankPdfLoad = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankPdfLoad == null) {
                break missingId;
            }

            id = R.id.pdf_load_button_wrapper;
            LinearLayoutCompat pdfLoadButtonWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (pdfLoadButtonWrapper == null) {
                break missingId;
            }

            id = R.id.progress_bar_wrapper;
            LinearLayoutCompat progressBarWrapper = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (progressBarWrapper == null) {
                break missingId;
            }

            id = R.id.checkout_bank_recipient_address;
            MaterialTextView checkoutBankRecipientAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankRecipientAddress == null) {
                break missingId;
            }

            id = R.id.checkout_bank_recipient_address_header;
            MaterialTextView checkoutBankRecipientAddressHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankRecipientAddressHeader == null) {
                break missingId;
            }

            id = R.id.checkout_bank_recipient_city;
            MaterialTextView checkoutBankRecipientCity = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankRecipientCity == null) {
                break missingId;
            }

            id = R.id.checkout_bank_recipient_company_name;
            MaterialTextView checkoutBankRecipientCompanyName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankRecipientCompanyName == null) {
                break missingId;
            }

            id = R.id.checkout_bank_recipient_company_name_header;
            MaterialTextView checkoutBankRecipientCompanyNameHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankRecipientCompanyNameHeader == null) {
                break missingId;
            }

            id = R.id.checkout_bank_recipient_country;
            MaterialTextView checkoutBankRecipientCountry = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkoutBankRecipientCountry == null) {
                break missingId;
            }

            id = R.id.field;
            // field and subtitle are only cast to View, so any view class under these ids
            // satisfies bind; only their presence is checked.
            View field = (View) ViewBindings.findChildViewById(rootView, id);
            if (field == null) {
                break missingId;
            }

            id = R.id.subtitle;
            View subtitle = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // progress is the last lookup; if it alone is missing, every other view has already
            // been found and the message names progress.
            id = R.id.progress;
            LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root cast requires a NestedScrollView at the top of the layout, unlike the
            // ScrollView roots of the add-phone and add-email bindings.
            return new FragmentCheckoutBankBinding((NestedScrollView) rootView, checkoutBankBic,
                    checkoutBankBicHeader, checkoutBankBill, checkoutBankBillHeader,
                    checkoutBankClientName, checkoutBankClientNameHeader, checkoutBankTitle, icon,
                    checkoutBankPdfLoad, pdfLoadButtonWrapper, progressBarWrapper,
                    checkoutBankRecipientAddress, checkoutBankRecipientAddressHeader,
                    checkoutBankRecipientCity, checkoutBankRecipientCompanyName,
                    checkoutBankRecipientCompanyNameHeader, checkoutBankRecipientCountry, field,
                    subtitle, progress);
        }
        // Reached only through a break; id then holds the first missing id, for example
        // R.id.checkout_bank_bill when the bill text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
