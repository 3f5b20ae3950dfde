/*
 * Defines the activity-level component. It joins ActivityComponent with the entry points for
 * default view-model factories and for building fragment components. It also extends the injector
 * interface of each listed activity, across the auth, checkout, quick tour, provider selection,
 * favourites, coupon, deal detail, main, search and profile edit screens. The fragment component
 * builder entry point is how the FragmentC level below is reached, and the parent
 * ActivityRetainedC supplies the builder for this one.
 */
package ua.drabetor.app;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import ua.drabetor.app.feature.auth.presentation.AuthActivity_GeneratedInjector;
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity_GeneratedInjector;
import ua.drabetor.app.feature.quicktour.QuickTourActivity_GeneratedInjector;
import ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderActivity_GeneratedInjector;
import ua.drabetor.app.presentation.favorites.FavouritesActivity_GeneratedInjector;
import ua.drabetor.app.ui.activity.CouponActivity_GeneratedInjector;
import ua.drabetor.app.ui.activity.DealDetailActivity_GeneratedInjector;
import ua.drabetor.app.ui.activity.MainActivity_GeneratedInjector;
import ua.drabetor.app.ui.activity.SearchActivity_GeneratedInjector;
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditActivity_GeneratedInjector;

/**
 * Because the class extends every listed activity's injector interface, one component object can
 * be cast to any of them. An activity that is not listed here has no inject method on this
 * component.
 */
public abstract class DrabetorApplication_HiltComponents$ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, AuthActivity_GeneratedInjector, CheckoutActivity_GeneratedInjector, QuickTourActivity_GeneratedInjector, SelectionProviderActivity_GeneratedInjector, FavouritesActivity_GeneratedInjector, CouponActivity_GeneratedInjector, DealDetailActivity_GeneratedInjector, MainActivity_GeneratedInjector, SearchActivity_GeneratedInjector, ProfileEditActivity_GeneratedInjector {
}
