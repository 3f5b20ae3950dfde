/*
 * Defines the fragment-level component, the lowest level in the chain from SingletonC through
 * ActivityRetainedC and ActivityC. ActivityC reaches it through its fragment component builder
 * entry point. It joins FragmentComponent with the entry point for default view-model factories
 * and the injector interfaces of the listed screens. These cover the auth flow (add email, add
 * phone and its confirmation, restore password, phone confirmation, sign in, sign up), the
 * checkout flow (help, payment methods, settings, status, bank and terminal success), a cities
 * bottom sheet dialog, the favourites list, a deal map, profile editing, and two purchase screens.
 */
package ua.drabetor.app;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import ua.drabetor.app.feature.auth.presentation.addemail.AddEmailFragment_GeneratedInjector;
import ua.drabetor.app.feature.auth.presentation.addphone.AuthAddPhoneFragment_GeneratedInjector;
import ua.drabetor.app.feature.auth.presentation.addphone.confirmation.AddPhoneConfirmationFragment_GeneratedInjector;
import ua.drabetor.app.feature.auth.presentation.forgotpassword.RestorePasswordFragment_GeneratedInjector;
import ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationFragment_GeneratedInjector;
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment_GeneratedInjector;
import ua.drabetor.app.feature.auth.presentation.signup.SignUpFragment_GeneratedInjector;
import ua.drabetor.app.feature.checkout.presentation.CheckoutHelpFragment_GeneratedInjector;
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsFragment_GeneratedInjector;
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsFragment_GeneratedInjector;
import ua.drabetor.app.feature.checkout.presentation.status.CheckoutStatusFragment_GeneratedInjector;
import ua.drabetor.app.feature.checkout.presentation.success.bank.CheckoutSuccessBankFragment_GeneratedInjector;
import ua.drabetor.app.feature.checkout.presentation.success.terminal.CheckoutSuccessTerminalFragment_GeneratedInjector;
import ua.drabetor.app.feature.selectionprovider.presentation.cities.CitiesBottomSheetDialog_GeneratedInjector;
import ua.drabetor.app.presentation.favorites.FavouritesListFragment_GeneratedInjector;
import ua.drabetor.app.ui.fragment.DealMapFragment_GeneratedInjector;
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment_GeneratedInjector;
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment_GeneratedInjector;
import ua.drabetor.app.v2.presentation.purchase.PurchasePartMethodsFragment_GeneratedInjector;

/**
 * Because the class extends each listed injector interface, one component object can be cast to
 * any of them to inject that fragment or dialog. A fragment that is not listed here has no inject
 * method on this component.
 */
public abstract class DrabetorApplication_HiltComponents$FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AddEmailFragment_GeneratedInjector, AuthAddPhoneFragment_GeneratedInjector, AddPhoneConfirmationFragment_GeneratedInjector, RestorePasswordFragment_GeneratedInjector, PhoneConfirmationFragment_GeneratedInjector, SignInFragment_GeneratedInjector, SignUpFragment_GeneratedInjector, CheckoutHelpFragment_GeneratedInjector, CheckoutPaymentMethodsFragment_GeneratedInjector, CheckoutSettingsFragment_GeneratedInjector, CheckoutStatusFragment_GeneratedInjector, CheckoutSuccessBankFragment_GeneratedInjector, CheckoutSuccessTerminalFragment_GeneratedInjector, CitiesBottomSheetDialog_GeneratedInjector, FavouritesListFragment_GeneratedInjector, DealMapFragment_GeneratedInjector, ProfileEditFragment_GeneratedInjector, PurchaseMainFragment_GeneratedInjector, PurchasePartMethodsFragment_GeneratedInjector {
}
