/*
 * Assembles the fragment_checkout_settings screen from six section bindings under a
 * LinearLayoutCompat root. bind finds each section's top view by id and passes it to that section
 * binding's own bind. Each nested binding therefore treats the found view as its root. Sections
 * are resolved one after another, and a missing section view stops the process with a
 * NullPointerException naming its id.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class FragmentCheckoutSettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Binding for the view under account_section, built by the profile-section binding class.
     */
    @NonNull
    public final LayoutCheckoutSettingsProfileSectionBinding accountSection;

    @NonNull
    public final LayoutCheckoutSettingsDealInfoSectionBinding dealInfoSection;

    @NonNull
    public final LayoutCheckoutSettingsDealPriceSectionBinding dealPriceSection;

    @NonNull
    public final LayoutCheckoutSettingsMethodSectionBinding methodSection;

    @NonNull
    public final LayoutCheckoutSettingsPaySectionBinding paySection;

    @NonNull
    public final LayoutCheckoutSettingsPromocodeSectionBinding promocodeSection;

    /**
     * Every argument is stored; the section bindings are how callers reach the views inside each
     * section.
     */
    public FragmentCheckoutSettingsBinding(
        @NonNull final LinearLayoutCompat rootView,
        @NonNull final LayoutCheckoutSettingsProfileSectionBinding accountSection,
        @NonNull final LayoutCheckoutSettingsDealInfoSectionBinding dealInfoSection,
        @NonNull final LayoutCheckoutSettingsDealPriceSectionBinding dealPriceSection,
        @NonNull final LayoutCheckoutSettingsMethodSectionBinding methodSection,
        @NonNull final LayoutCheckoutSettingsPaySectionBinding paySection,
        @NonNull final LayoutCheckoutSettingsPromocodeSectionBinding promocodeSection
    ) {
        this.rootView = rootView;
        this.accountSection = accountSection;
        this.dealInfoSection = dealInfoSection;
        this.dealPriceSection = dealPriceSection;
        this.methodSection = methodSection;
        this.paySection = paySection;
        this.promocodeSection = promocodeSection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_checkout_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.account_section;
            // The found view stays a plain View because the section binding's bind receives it
            // without any cast here.
            View accountSection = ViewBindings.findChildViewById(rootView, id);
            if (accountSection == null) {
                break missingId;
            }
            // Delegates to the section binding with the found view as its root; anything thrown by
            // that call propagates from here, before deal_info_section is even searched.
            LayoutCheckoutSettingsProfileSectionBinding binding_accountSection = LayoutCheckoutSettingsProfileSectionBinding.bind(accountSection);

            id = R.id.deal_info_section;
            View dealInfoSection = ViewBindings.findChildViewById(rootView, id);
            if (dealInfoSection == null) {
                break missingId;
            }
            LayoutCheckoutSettingsDealInfoSectionBinding binding_dealInfoSection = LayoutCheckoutSettingsDealInfoSectionBinding.bind(dealInfoSection);

            // Same find-then-bind step for deal_price_section; id is reassigned first so a miss
            // reports this section's name.
            id = R.id.deal_price_section;
            View dealPriceSection = ViewBindings.findChildViewById(rootView, id);
            if (dealPriceSection == null) {
                break missingId;
            }
            LayoutCheckoutSettingsDealPriceSectionBinding binding_dealPriceSection = LayoutCheckoutSettingsDealPriceSectionBinding.bind(dealPriceSection);

            id = R.id.method_section;
            View methodSection = ViewBindings.findChildViewById(rootView, id);
            if (methodSection == null) {
                break missingId;
            }
            LayoutCheckoutSettingsMethodSectionBinding binding_methodSection = LayoutCheckoutSettingsMethodSectionBinding.bind(methodSection);

            id = R.id.pay_section;
            View paySection = ViewBindings.findChildViewById(rootView, id);
            if (paySection == null) {
                break missingId;
            }
            // Each section's bind runs as soon as its view is found, so anything it throws comes
            // before any later section is looked up.
            LayoutCheckoutSettingsPaySectionBinding binding_paySection = LayoutCheckoutSettingsPaySectionBinding.bind(paySection);

            id = R.id.promocode_section;
            View promocodeSection = ViewBindings.findChildViewById(rootView, id);
            if (promocodeSection == null) {
                break missingId;
            }
            LayoutCheckoutSettingsPromocodeSectionBinding binding_promocodeSection = LayoutCheckoutSettingsPromocodeSectionBinding.bind(promocodeSection);

            // The root cast requires the layout's top element to be a LinearLayoutCompat.
            return new FragmentCheckoutSettingsBinding((LinearLayoutCompat) rootView,
                    binding_accountSection, binding_dealInfoSection, binding_dealPriceSection,
                    binding_methodSection, binding_paySection, binding_promocodeSection);
        }
        // Reached only by a break from this method's own null checks, so the message names one of
        // the six section ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
