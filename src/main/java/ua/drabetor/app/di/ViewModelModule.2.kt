package ua.drabetor.app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import ua.drabetor.app.ui.viewmodel.ChatViewModel
import ua.drabetor.app.ui.viewmodel.CouponsListViewModel
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel
import ua.drabetor.app.ui.viewmodel.FeedbackViewModel
import ua.drabetor.app.ui.viewmodel.ForgotPasswordViewModel
import ua.drabetor.app.ui.viewmodel.InviteFriendViewModel
import ua.drabetor.app.ui.viewmodel.MainFilterViewModel
import ua.drabetor.app.ui.viewmodel.ViewModelFactory
import ua.drabetor.app.v2.presentation.news.NewsViewModel
import ua.drabetor.app.v2.presentation.purchase.PurchaseViewModel2

/**
 * Module listing the view models the factory can build; it must be imported into the app's Kodein
 * container, or the factory finds none of these bindings.
 */
val viewModelModule = Kodein.Module("viewModelModule") {
    // One factory for the whole app, holding the direct Kodein so it can resolve view model
    // bindings when asked.
    bind<ViewModelProvider.Factory>() with singleton { ViewModelFactory(kodein.direct) }
    // Provider, not singleton: each lookup builds a fresh instance, so a view model's lifetime is
    // owned by its ViewModelStore, not by Kodein.
    bind<ForgotPasswordViewModel>() with provider { ForgotPasswordViewModel(instance<Context>()) }
    bind<MainFilterViewModel>() with provider { MainFilterViewModel(instance<Context>()) }
    bind<DealDetailViewModel>() with provider { DealDetailViewModel(instance<Context>()) }
    bind<CouponsListViewModel>() with provider { CouponsListViewModel(instance<Context>()) }
    // Each argument is resolved by its constructor parameter type, so every one of those types
    // must be bound somewhere in the container.
    bind<PurchaseViewModel2>() with provider { PurchaseViewModel2(instance(), instance(), instance(), instance()) }
    bind<NewsViewModel>() with provider { NewsViewModel(instance()) }
    bind<ChatViewModel>() with provider { ChatViewModel(instance<Context>()) }
    bind<InviteFriendViewModel>() with provider { InviteFriendViewModel(instance<Context>()) }
    bind<FeedbackViewModel>() with provider { FeedbackViewModel(instance<Context>()) }
}
