package ua.drabetor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Groups six nested section bindings under one root. Each section is its own binding object, so
 * its views are reached through that section rather than through this class.
 */
public final class FragmentCheckoutSettingsBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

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
     * All six sections are stored. Several share no common type, but arguments must still follow
     * this order, which differs from no field and is matched by name.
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

    /**
     * Returns the root LinearLayoutCompat; the section bindings are not returned here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
