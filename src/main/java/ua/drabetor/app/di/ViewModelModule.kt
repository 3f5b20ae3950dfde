/*
 * Registers the app's ViewModel creation in one Kodein module: a single ViewModelProvider.Factory,
 * plus one tagged ViewModel binding per screen model. The factory is built with dkodein, which
 * gives it direct access to the container that loads this module. Each screen model is bound to
 * the shared ViewModel supertype, so the type alone cannot tell the bindings apart; a lookup must
 * give the string tag as well.
 */
package ua.drabetor.app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import ua.drabetor.app.ui.viewmodel.BaseViewModel
import ua.drabetor.app.ui.viewmodel.CategoryViewModel
import ua.drabetor.app.ui.viewmodel.ChatViewModel
import ua.drabetor.app.ui.viewmodel.CouponsListViewModel
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel
import ua.drabetor.app.ui.viewmodel.DealListViewModel
import ua.drabetor.app.ui.viewmodel.DealMapViewModel
import ua.drabetor.app.ui.viewmodel.FeedbackViewModel
import ua.drabetor.app.ui.viewmodel.ForgotPasswordViewModel
import ua.drabetor.app.ui.viewmodel.InviteFriendViewModel
import ua.drabetor.app.ui.viewmodel.LoadingViewModel
import ua.drabetor.app.ui.viewmodel.MainFilterViewModel
import ua.drabetor.app.ui.viewmodel.MainFragmentViewModel
import ua.drabetor.app.ui.viewmodel.MainViewModel
import ua.drabetor.app.ui.viewmodel.ProfileViewModel
import ua.drabetor.app.ui.viewmodel.RefundViewModel
import ua.drabetor.app.ui.viewmodel.SearchViewModel
import ua.drabetor.app.ui.viewmodel.ViewModelFactory
import ua.drabetor.app.v2.presentation.comments.SendCommentViewModel
import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesDetailViewModel
import ua.drabetor.app.v2.presentation.deal.booking.ReservationViewModel
import ua.drabetor.app.v2.presentation.news.NewsViewModel
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditViewModel
import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordViewModel
import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountViewModel
import ua.drabetor.app.v2.presentation.purchase.PurchaseViewModel2

// View models are bound under their class name as tag.
val viewModelModule = Kodein.Module("viewModelModule") {
    // Because the factory is a singleton, the container creates it once and returns the same
    // instance on every request. It holds the container's direct accessor, so it can resolve view
    // models at creation time instead of through lazy properties.
    bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(dkodein) }
    // Tags are plain strings matched exactly. Renaming a class does not change its tag, so a tag
    // must be updated by hand to stay equal to the class name. Kodein rejects a second binding
    // with the same type and tag unless overriding is enabled, so each tag must be unique.
    bind<ViewModel>("BaseViewModel") with provider { BaseViewModel(instance()) }
    bind<ViewModel>("MainViewModel") with provider { MainViewModel(instance()) }
    bind<ViewModel>("MainFragmentViewModel") with provider { MainFragmentViewModel(instance()) }
    bind<ViewModel>("LoadingViewModel") with provider { LoadingViewModel(instance()) }
    bind<ViewModel>("CategoryViewModel") with provider { CategoryViewModel(instance()) }
    bind<ViewModel>("DealListViewModel") with provider { DealListViewModel(instance()) }
    // Each instance() call takes its requested type from the constructor parameter at its
    // position. Two calls here can therefore fetch two different dependencies, and reordering the
    // parameters needs no change in this module.
    bind<ViewModel>("DealMapViewModel") with provider { DealMapViewModel(instance(), instance()) }
    bind<ViewModel>("ProfileViewModel") with provider { ProfileViewModel(instance()) }
    bind<ViewModel>("ForgotPasswordViewModel") with provider { ForgotPasswordViewModel(instance()) }
    bind<ViewModel>("MainFilterViewModel") with provider { MainFilterViewModel(instance()) }
    bind<ViewModel>("DealDetailViewModel") with provider { DealDetailViewModel(instance()) }
    bind<ViewModel>("CouponsListViewModel") with provider { CouponsListViewModel(instance()) }
    // A dependency that is not bound fails only when this provider runs, which is when the screen
    // first asks for the model. Loading the module does not check that these four dependencies are
    // bound.
    bind<ViewModel>("PurchaseViewModel2") with provider { PurchaseViewModel2(instance(), instance(), instance(), instance()) }
    bind<ViewModel>("NewsViewModel") with provider { NewsViewModel(instance()) }
    bind<ViewModel>("ChatViewModel") with provider { ChatViewModel(instance()) }
    bind<ViewModel>("InviteFriendViewModel") with provider { InviteFriendViewModel(instance()) }
    bind<ViewModel>("FeedbackViewModel") with provider { FeedbackViewModel(instance()) }
    bind<ViewModel>("SearchViewModel") with provider { SearchViewModel(instance()) }
    bind<ViewModel>("RefundViewModel") with provider { RefundViewModel(instance(), instance()) }
    bind<ViewModel>("SendCommentViewModel") with provider { SendCommentViewModel(instance(), instance(), instance()) }
    bind<ViewModel>("ProfileEditViewModel") with provider { ProfileEditViewModel(instance(), instance()) }
    bind<ViewModel>("ProfileEditChangePasswordViewModel") with provider { ProfileEditChangePasswordViewModel(instance()) }
    bind<ViewModel>("DeleteAccountViewModel") with provider { DeleteAccountViewModel(instance()) }
    // Both arguments are resolved fresh from the container each time the provider runs. Whether
    // they are shared objects depends on how their own bindings are scoped, not on this line.
    bind<ViewModel>("DealAddressesDetailViewModel") with provider { DealAddressesDetailViewModel(instance(), instance()) }
    // Each binding is a provider, so every resolution builds a new instance; keeping one per
    // screen across configuration changes is left to ViewModelProvider. Every constructor argument
    // is resolved from the container, so its type must be bound in a module loaded alongside this
    // one.
    bind<ViewModel>("ReservationViewModel") with provider { ReservationViewModel(instance(), instance()) }
}
