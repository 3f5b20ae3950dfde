/*
 * Wires the app's object graph in nested scopes: a singleton component that owns shared services,
 * an activity-retained component that holds one lifecycle object, activity and fragment components
 * that assign fields, and a per-view-model component that builds view models on request. Each
 * scope's builder checks that its one required input (context module, activity, fragment or
 * SavedStateHandle) was set before it constructs the implementation. Each child keeps references
 * to its parents so it can reach their providers. Shared services live in SingletonCImpl as
 * memoizing providers selected by an integer id, while repositories, use cases and view models are
 * rebuilt on every request. View models are looked up by fully qualified class name, so the key
 * set built in ActivityCImpl and the provider map in ViewModelCImpl must list the same names.
 */
package ua.drabetor.app

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.SetBuilder

import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ua.drabetor.app.api.RetrofitService
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.feature.auth.data.AuthApi
import ua.drabetor.app.feature.auth.data.DefaultAuthRepository
import ua.drabetor.app.feature.auth.data.source.DefaultAuthLocalDataSource
import ua.drabetor.app.feature.auth.data.source.DefaultAuthRemoteDataSource
import ua.drabetor.app.feature.auth.domain.usecase.CheckPhoneConfirmationUseCase
import ua.drabetor.app.feature.auth.domain.usecase.CheckPhoneNumberUseCase
import ua.drabetor.app.feature.auth.domain.usecase.LoginUseCase
import ua.drabetor.app.feature.auth.domain.usecase.RestorePasswordUseCase
import ua.drabetor.app.feature.auth.domain.usecase.SendCodeUseCase
import ua.drabetor.app.feature.auth.domain.usecase.SignUpUseCase
import ua.drabetor.app.feature.auth.domain.usecase.SocialSignInUseCase
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.feature.auth.presentation.AuthViewModel
import ua.drabetor.app.feature.auth.presentation.AuthViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.auth.presentation.addemail.AddEmailFragment
import ua.drabetor.app.feature.auth.presentation.addemail.AddEmailViewModel
import ua.drabetor.app.feature.auth.presentation.addemail.AddEmailViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.auth.presentation.addphone.AddPhoneViewModel
import ua.drabetor.app.feature.auth.presentation.addphone.AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.auth.presentation.addphone.AuthAddPhoneFragment
import ua.drabetor.app.feature.auth.presentation.addphone.confirmation.AddPhoneConfirmationFragment
import ua.drabetor.app.feature.auth.presentation.addphone.confirmation.AddPhoneConfirmationViewModel
import ua.drabetor.app.feature.auth.presentation.addphone.confirmation.AddPhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.auth.presentation.forgotpassword.RestorePasswordFragment
import ua.drabetor.app.feature.auth.presentation.forgotpassword.RestorePasswordViewModel
import ua.drabetor.app.feature.auth.presentation.forgotpassword.RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationFragment
import ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationViewModel
import ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment_MembersInjector
import ua.drabetor.app.feature.auth.presentation.signin.SignInViewModel
import ua.drabetor.app.feature.auth.presentation.signin.SignInViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.auth.presentation.signup.SignUpFragment
import ua.drabetor.app.feature.auth.presentation.signup.SignUpViewModel
import ua.drabetor.app.feature.auth.presentation.signup.SignUpViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.checkout.data.DefaultCheckoutRepository
import ua.drabetor.app.feature.checkout.data.api.CheckoutApi
import ua.drabetor.app.feature.checkout.data.source.DefaultCheckoutRemoteDataSource
import ua.drabetor.app.feature.checkout.di.CheckoutUtilsModule_ProvideCheckoutErrorGenerateFactory
import ua.drabetor.app.feature.checkout.di.CheckoutUtilsModule_ProvideGooglePayManagerFactory
import ua.drabetor.app.feature.checkout.domain.usecase.ApplyPromocodeUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.CheckPhoneForMonoPartsUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.CheckTransactionStatusUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.GetAvailablePaymentMethodsUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.GetDefaultAvailablePaymentMethodsUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.OrderWithTransactionUseCase
import ua.drabetor.app.feature.checkout.domain.usecase.SendOrderAttemptUseCase
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.feature.checkout.presentation.CheckoutHelpFragment
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsFragment
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsFragment_MembersInjector
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsViewModel
import ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsFragment
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsFragment_MembersInjector
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewModel
import ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.checkout.presentation.status.CheckoutStatusFragment
import ua.drabetor.app.feature.checkout.presentation.status.CheckoutStatusFragment_MembersInjector
import ua.drabetor.app.feature.checkout.presentation.status.CheckoutStatusViewModel
import ua.drabetor.app.feature.checkout.presentation.status.CheckoutStatusViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.checkout.presentation.success.bank.CheckoutSuccessBankFragment
import ua.drabetor.app.feature.checkout.presentation.success.bank.CheckoutSuccessBankViewModel
import ua.drabetor.app.feature.checkout.presentation.success.bank.CheckoutSuccessBankViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.checkout.presentation.success.terminal.CheckoutSuccessTerminalFragment
import ua.drabetor.app.feature.checkout.presentation.success.terminal.CheckoutSuccessTerminalViewModel
import ua.drabetor.app.feature.checkout.presentation.success.terminal.CheckoutSuccessTerminalViewModel_HiltModules_KeyModule_ProvideFactory
import ua.drabetor.app.feature.cities.data.CitiesApi
import ua.drabetor.app.feature.cities.data.DefaultCitiesRepository
import ua.drabetor.app.feature.cities.data.model.CityMapper
import ua.drabetor.app.feature.cities.data.source.RetrofitCitiesRemoteDataSource
import ua.drabetor.app.feature.cities.domain.usecase.LoadCitiesUseCase
import ua.drabetor.app.feature.cities.domain.usecase.LoadSelectedCityUseCase
import ua.drabetor.app.feature.cities.domain.usecase.SaveCityUseCase
import ua.drabetor.app.feature.cities.domain.usecase.SaveNearestCityUseCase
import ua.drabetor.app.feature.deals.data.DefaultDealRepository
import ua.drabetor.app.feature.deals.data.source.DealsApi
import ua.drabetor.app.feature.deals.data.source.DefaultDealRemoteDataSource
import ua.drabetor.app.feature.deals.domain.usecase.GetDealDetailedByIdUseCase
import ua.drabetor.app.feature.profile.data.DefaultProfileRepository
import ua.drabetor.app.feature.profile.data.ProfileApi
import ua.drabetor.app.feature.profile.data.source.DefaultProfileRemoteDataSource
import ua.drabetor.app.feature.profile.domain.usecase.AddProfileEmailUseCase
import ua.drabetor.app.feature.profile.domain.usecase.GetCodeForChangePhoneNumberUseCase
import ua.drabetor.app.feature.profile.domain.usecase.GetProfileUseCase
import ua.drabetor.app.feature.profile.domain.usecase.SendCodeForChangePhoneNumberUseCase
import ua.drabetor.app.feature.quicktour.QuickTourActivity
import ua.drabetor.app.feature.selectionprovider.domain.SaveProviderUseCase
import ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderActivity
import ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderViewModel
import ua.drabetor.app.feature.selectionprovider.presentation.cities.CitiesBottomSheetDialog
import ua.drabetor.app.feature.utils.PdfDownloader
import ua.drabetor.app.hilt.PrefsInterceptor
import ua.drabetor.app.presentation.favorites.FavouritesActivity
import ua.drabetor.app.presentation.favorites.FavouritesListFragment
import ua.drabetor.app.repository.DealRepository
import ua.drabetor.app.repository.FavouriteRepository
import ua.drabetor.app.repository.ProfileRepository
import ua.drabetor.app.ui.activity.CouponActivity
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.activity.SearchActivity
import ua.drabetor.app.ui.fragment.DealMapFragment
import ua.drabetor.app.ui.viewmodel.FavouritesListViewModel
import ua.drabetor.app.utils.AnalyticsTrackers
import ua.drabetor.app.utils.GPayRequestFactory
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.location.LocationService
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditActivity
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditViewModel
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment
import ua.drabetor.app.v2.presentation.purchase.PurchasePartMethodsFragment

/**
 * Entry point of the graph: callers get a Builder, supply the ApplicationContextModule and call
 * build() to get the singleton component. The other components are reached from it through
 * retainedComponentBuilder(), then activityComponentBuilder(), then fragmentComponentBuilder().
 */
class DaggerDrabetorApplication_HiltComponents_SingletonC {
  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()
  }

  /**
   * Holds the one required module until build(). Every build() call creates a new, independent
   * SingletonCImpl with its own memoized services, so two builds never share Prefs, the HTTP
   * client or the trackers.
   */
  class Builder {
    var applicationContextModule: ApplicationContextModule? = null

    fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder = apply {
      // checkNotNull throws NullPointerException at once when given null, so a missing module is
      // reported where it is passed in rather than later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
    }

    fun build(): `DrabetorApplication_HiltComponents$SingletonC` {
      // Throws IllegalStateException when the module was never set; once this check passes, the !!
      // below cannot fail.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
      return SingletonCImpl(applicationContextModule!!)
    }
  }

  /**
   * Collects the Activity for one activity component. The retained and singleton parents are fixed
   * when ActivityRetainedCImpl.activityComponentBuilder() creates this builder.
   */
  class ActivityCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ActivityComponentBuilder {
    var activity: Activity? = null

    public override fun activity(activity: Activity): ActivityCBuilder = apply {
      this.activity = Preconditions.checkNotNull(activity)
    }

    public override fun build(): `DrabetorApplication_HiltComponents$ActivityC` {
      // Calling build() before activity(...) throws IllegalStateException here, so activity(...)
      // must be called first.
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
    }
  }

  /**
   * Scope for one activity: it passes its parents on to fragment components and hands out the
   * view-model factory.
   */
  class ActivityCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity
  ) : `DrabetorApplication_HiltComponents$ActivityC`() {
    /**
     * Self reference handed to each FragmentCBuilder, so that fragments can delegate
     * getHiltInternalFactoryFactory back to this activity.
     */
    val activityCImpl: ActivityCImpl = this

    /**
     * The activity inject methods have empty bodies because nothing from this graph is assigned to
     * these activities. Giving one of them an injected field means filling in its method here.
     */
    public override fun injectAuthActivity(authActivity: AuthActivity) {
    }

    public override fun injectCheckoutActivity(checkoutActivity: CheckoutActivity) {
    }

    public override fun injectCouponActivity(couponActivity: CouponActivity) {
    }

    public override fun injectDealDetailActivity(dealDetailActivity: DealDetailActivity) {
    }

    public override fun injectFavouritesActivity(favouritesActivity: FavouritesActivity) {
    }

    public override fun injectMainActivity(mainActivity: MainActivity) {
    }

    public override fun injectSearchActivity(searchActivity: SearchActivity) {
    }

    public override
        fun injectProfileEditActivity(profileEditActivity: ProfileEditActivity) {
    }

    public override fun injectQuickTourActivity(quickTourActivity: QuickTourActivity) {
    }

    public override
        fun injectSelectionProviderActivity(selectionProviderActivity: SelectionProviderActivity) {
    }

    /**
     * Each call returns a fresh builder tied to this activity, so every fragment gets its own
     * FragmentCImpl with the same three parents.
     */
    public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)

    /**
     * Builds a new factory on every call from the application, the set of view-model class names
     * this graph can create, and a ViewModelCBuilder that shares this activity's singleton and
     * retained parents.
     */
    public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      // The Application is recovered from the context held by the singleton's module, not from the
      // activity.
      val application =
          Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
      // Throws NullPointerException with this message when no Application can be reached from that
      // context.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
      // Keys of view models without a key module are added by class name.
      val viewModelKeys = SetBuilder.newSetBuilder<String>(16)
      // The set is presized for 16 names and receives exactly 16. Each name must also be a key in
      // ViewModelCImpl.getHiltViewModelMap, otherwise that view model cannot be built through this
      // graph.
      viewModelKeys.add(AddEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(AddPhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(AddPhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(CheckoutPaymentMethodsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(CheckoutSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(CheckoutStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(CheckoutSuccessBankViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(CheckoutSuccessTerminalViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      // A literal class name, so it must stay equal to FavouritesListViewModel's fully qualified
      // name. Moving or renaming that class without editing this string and the matching map key
      // breaks the lookup.
      viewModelKeys.add("ua.drabetor.app.ui.viewmodel.FavouritesListViewModel")
      viewModelKeys.add(PhoneConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      // Literal name as well; it has to match the key used for the ProfileEditViewModel entry in
      // getHiltViewModelMap.
      viewModelKeys.add("ua.drabetor.app.v2.presentation.profile.edit.ProfileEditViewModel")
      viewModelKeys.add(RestorePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      // Literal name as well; it has to match the SelectionProviderViewModel map key.
      viewModelKeys.add("ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderViewModel")
      viewModelKeys.add(SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      viewModelKeys.add(SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      // The ViewModelCBuilder passed here is the object that later receives each view model's
      // SavedStateHandle and builds a ViewModelCImpl for it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys.build(),
          ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))
    }
  }

  /**
   * Needs no input beyond the singleton parent, so its build() has no requirement check and cannot
   * fail on a missing value.
   */
  class ActivityRetainedCBuilder(
    val singletonCImpl: SingletonCImpl
  ) : ActivityRetainedComponentBuilder {
    public override fun build(): `DrabetorApplication_HiltComponents$ActivityRetainedC` =
        ActivityRetainedCImpl(singletonCImpl)
  }

  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl
  ) : `DrabetorApplication_HiltComponents$ActivityRetainedC`() {
    /**
     * Declared before lifecycleProvider because that initializer passes it on. Kotlin initializes
     * properties top to bottom, so moving this line below would hand the provider a null
     * reference.
     */
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * DoubleCheck keeps the first result, so every getActivityRetainedLifecycle() call on this
     * component returns the same lifecycle object.
     */
    val lifecycleProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl,
        activityRetainedCImpl, 0))

    public override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        lifecycleProvider.get()

    /**
     * Every activity component built from here shares this retained component and therefore sees
     * the same lifecycle object.
     */
    public override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    // The lifecycle is the only binding here, so the id is not consulted.
    class SwitchingProvider<T>(
      singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      id: Int
    ) : Provider<T> {
      // Creates a new lifecycle on each call; the DoubleCheck wrapper in lifecycleProvider is what
      // limits it to one per retained component.
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
    }
  }

  /**
   * Collects the Fragment for one fragment component; the activity parent it carries is the one
   * whose fragmentComponentBuilder() made it.
   */
  class FragmentCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : FragmentComponentBuilder {
    var fragment: Fragment? = null

    public override fun fragment(fragment: Fragment): FragmentCBuilder = apply {
      this.fragment = Preconditions.checkNotNull(fragment)
    }

    public override fun build(): `DrabetorApplication_HiltComponents$FragmentC` {
      // Calling build() before fragment(...) throws IllegalStateException, and fragment(null)
      // throws NullPointerException at once.
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
    }
  }

  /**
   * Scope for one fragment: it assigns singleton services to fragment fields and defers view-model
   * creation to its activity's factory.
   */
  class FragmentCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
    fragment: Fragment
  ) : `DrabetorApplication_HiltComponents$FragmentC`() {
    /**
     * An empty inject body in this class means that fragment takes nothing from this graph.
     */
    public override fun injectAddEmailFragment(addEmailFragment: AddEmailFragment) {
    }

    public override
        fun injectAddPhoneConfirmationFragment(addPhoneConfirmationFragment: AddPhoneConfirmationFragment) {
    }

    public override fun injectAuthAddPhoneFragment(authAddPhoneFragment: AuthAddPhoneFragment) {
    }

    public override fun injectCheckoutHelpFragment(checkoutHelpFragment: CheckoutHelpFragment) {
    }

    public override
        fun injectCheckoutPaymentMethodsFragment(checkoutPaymentMethodsFragment: CheckoutPaymentMethodsFragment) {
      // Prefs and analytics come from memoized singleton providers, so this fragment holds the
      // same instances as every other consumer in the app.
      CheckoutPaymentMethodsFragment_MembersInjector.injectPrefs(checkoutPaymentMethodsFragment,
          singletonCImpl.providePreferencesProvider.get())
      CheckoutPaymentMethodsFragment_MembersInjector.injectAnalytics(checkoutPaymentMethodsFragment,
          singletonCImpl.providerAnalyticsTrackerProvider.get())
    }

    public override
        fun injectCheckoutSettingsFragment(checkoutSettingsFragment: CheckoutSettingsFragment) {
      // Only the shared AnalyticsTrackers is assigned to this fragment.
      CheckoutSettingsFragment_MembersInjector.injectAnalytics(checkoutSettingsFragment,
          singletonCImpl.providerAnalyticsTrackerProvider.get())
    }

    public override
        fun injectCheckoutStatusFragment(checkoutStatusFragment: CheckoutStatusFragment) {
      // Also only the shared AnalyticsTrackers.
      CheckoutStatusFragment_MembersInjector.injectAnalytics(checkoutStatusFragment,
          singletonCImpl.providerAnalyticsTrackerProvider.get())
    }

    public override fun injectCheckoutSuccessBankFragment(checkoutSuccessBankFragment: CheckoutSuccessBankFragment
        ) {
    }

    public override
        fun injectCheckoutSuccessTerminalFragment(checkoutSuccessTerminalFragment: CheckoutSuccessTerminalFragment
        ) {
    }

    public override fun injectDealMapFragment(dealMapFragment: DealMapFragment) {
      // Assigns the property directly rather than through a members injector; the value is the
      // shared Prefs singleton.
      dealMapFragment.prefs = singletonCImpl.providePreferencesProvider.get()
    }

    public override
        fun injectFavouritesListFragment(favouritesListFragment: FavouritesListFragment) {
      // The same AnalyticsTrackers instance as every other fragment; if this is its first
      // retrieval, it also creates the Google, Firebase and Facebook objects it wraps.
      favouritesListFragment.analytics = singletonCImpl.providerAnalyticsTrackerProvider.get()
      singletonCImpl.providePreferencesProvider.get()
    }

    public override
        fun injectCitiesBottomSheetDialog(citiesBottomSheetDialog: CitiesBottomSheetDialog) {
    }

    public override
        fun injectPhoneConfirmationFragment(phoneConfirmationFragment: PhoneConfirmationFragment) {
    }

    public override
        fun injectProfileEditFragment(profileEditFragment: ProfileEditFragment) {
    }

    public override fun injectPurchaseMainFragment(purchaseMainFragment: PurchaseMainFragment) {
      // Direct property assignment of the shared AnalyticsTrackers.
      purchaseMainFragment.analytics = singletonCImpl.providerAnalyticsTrackerProvider.get()
    }

    public override
        fun injectPurchasePartMethodsFragment(purchasePartMethodsFragment: PurchasePartMethodsFragment
        ) {
    }

    public override fun injectRestorePasswordFragment(restorePasswordFragment: RestorePasswordFragment
        ) {
    }

    public override fun injectSignInFragment(signInFragment: SignInFragment) {
      // Only Prefs is assigned here, again the shared singleton.
      SignInFragment_MembersInjector.injectPrefs(signInFragment,
          singletonCImpl.providePreferencesProvider.get())
    }

    public override fun injectSignUpFragment(signUpFragment: SignUpFragment) {
    }

    /**
     * Fragments use their activity's factory, so a view model requested from a fragment uses the
     * same key set and the same retained parent as one requested from the activity.
     */
    public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()
  }

  /**
   * Root scope: it holds the application context module and the memoized services, and every other
   * component reaches shared objects through it.
   */
  class SingletonCImpl(
    val applicationContextModule: ApplicationContextModule
  ) : `DrabetorApplication_HiltComponents$SingletonC`() {
    /**
     * Must stay above the provider fields. Each SwitchingProvider below receives this reference
     * while it is constructed, and with top-to-bottom initialization a later declaration would
     * pass null.
     */
    val singletonCImpl: SingletonCImpl = this

    /**
     * The id given to each SwitchingProvider selects its branch in get(): 0 Prefs, 1 analytics, 2
     * tracker, 3 Firebase, 4 event logger, 5 partner id, 6 profile API, 7 HTTP client, 8 checkout
     * API, 9 UTM holder, 10 deals API, 11 PDF downloader, 12 auth API, 13 cities API. Ids do not
     * follow declaration order. DoubleCheck makes each branch run at most once per component.
     */
    val providePreferencesProvider: Provider<Prefs> =
        DoubleCheck.provider(SwitchingProvider<Prefs>(singletonCImpl, 0))

    val provideGoogleTrackerProvider: Provider<Tracker> =
        DoubleCheck.provider(SwitchingProvider<Tracker>(singletonCImpl, 2))

    val provideFirebaseAnalyticsProvider: Provider<FirebaseAnalytics> =
        DoubleCheck.provider(SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 3))

    val provideAppEventsLoggerProvider: Provider<AppEventsLogger> =
        DoubleCheck.provider(SwitchingProvider<AppEventsLogger>(singletonCImpl, 4))

    /**
     * Because this String binding is memoized, Prefs is read for it only on the first get(); later
     * changes in Prefs do not alter the partner id.
     */
    val partnerIdProvider: Provider<String> =
        DoubleCheck.provider(SwitchingProvider<String>(singletonCImpl, 5))

    /**
     * Declared after the four providers it depends on, though only get() order matters: nothing is
     * built until something first requests it, and by then every field is initialized.
     */
    val providerAnalyticsTrackerProvider: Provider<AnalyticsTrackers> =
        DoubleCheck.provider(SwitchingProvider<AnalyticsTrackers>(singletonCImpl, 1))

    /**
     * A single OkHttpClient is shared by all API interfaces, since each retrofit() call reads this
     * memoized provider.
     */
    val provideOkHttpClientProvider: Provider<OkHttpClient> =
        DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonCImpl, 7))

    /**
     * The first get() here runs retrofit(), which pulls the OkHttpClient (id 7), which in turn
     * pulls Prefs (id 0). One request can therefore initialize three services.
     */
    val provideProfileApiProvider: Provider<ProfileApi> =
        DoubleCheck.provider(SwitchingProvider<ProfileApi>(singletonCImpl, 6))

    val provideCheckoutApiProvider: Provider<CheckoutApi> =
        DoubleCheck.provider(SwitchingProvider<CheckoutApi>(singletonCImpl, 8))

    /**
     * Memoized like the others, although branch 9 returns the same object on every call anyway.
     */
    val provideUTMHolderProvider: Provider<UTMHolder> =
        DoubleCheck.provider(SwitchingProvider<UTMHolder>(singletonCImpl, 9))

    val provideDealsApiProvider: Provider<DealsApi> =
        DoubleCheck.provider(SwitchingProvider<DealsApi>(singletonCImpl, 10))

    val providePdfDownloaderProvider: Provider<PdfDownloader> =
        DoubleCheck.provider(SwitchingProvider<PdfDownloader>(singletonCImpl, 11))

    val provideAuthApiProvider: Provider<AuthApi> =
        DoubleCheck.provider(SwitchingProvider<AuthApi>(singletonCImpl, 12))

    val provideCitiesApiProvider: Provider<CitiesApi> =
        DoubleCheck.provider(SwitchingProvider<CitiesApi>(singletonCImpl, 13))

    /**
     * Returns a new repository and data source on every call; only the ProfileApi underneath is
     * shared. For example, AddPhoneConfirmationViewModel (id 1) calls this twice and so holds two
     * repositories over one API.
     */
    fun defaultProfileRepository(): DefaultProfileRepository =
        DefaultProfileRepository(DefaultProfileRemoteDataSource(provideProfileApiProvider.get()))

    /**
     * Three of the four inputs are memoized. The UTM holder is fetched twice, once for
     * GPayRequestFactory and once for the repository, and both fetches return the same instance.
     * The remote data source and the request factory are new per call.
     */
    fun defaultCheckoutRepository(): DefaultCheckoutRepository =
        DefaultCheckoutRepository(DefaultCheckoutRemoteDataSource(provideCheckoutApiProvider.get()),
        providePreferencesProvider.get(), GPayRequestFactory(provideUTMHolderProvider.get()),
        provideUTMHolderProvider.get())

    /**
     * The remote source gets the auth API and the UTM holder, the local source gets Prefs. Both
     * sources and the repository are new on each call.
     */
    fun defaultAuthRepository(): DefaultAuthRepository =
        DefaultAuthRepository(DefaultAuthRemoteDataSource(provideAuthApiProvider.get(),
        provideUTMHolderProvider.get()),
        DefaultAuthLocalDataSource(providePreferencesProvider.get()))

    /**
     * The repository, remote source and CityMapper are all constructed fresh each time over the
     * shared Prefs and cities API.
     */
    fun defaultCitiesRepository(): DefaultCitiesRepository =
        DefaultCitiesRepository(providePreferencesProvider.get(),
        RetrofitCitiesRemoteDataSource(provideCitiesApiProvider.get()), CityMapper())

    /**
     * Builds a new Retrofit on every call, and each API provider (ids 6, 8, 10, 12, 13) calls it
     * once. The base URL is read from Prefs at that moment, so an API created before the stored
     * value changes keeps the earlier base URL for the life of this component.
     */
    fun retrofit(): Retrofit {
      val okHttpClient = provideOkHttpClientProvider.get()
      val prefs = providePreferencesProvider.get()
      val builder = Retrofit.Builder()
      // A new default Gson is created for each Retrofit; no custom type adapters are registered
      // here.
      builder.addConverterFactory(GsonConverterFactory.create(Gson()))
      builder.client(okHttpClient)
      // Base URL of the selected provider, or the default API host when none is stored.
      val baseUrl = prefs.getString("currentProvider", "drabetor")
      // The fallback applies only when getString returns null. Retrofit throws
      // IllegalArgumentException for a base URL that is not an absolute http or https URL or whose
      // path does not end in a slash, so any value stored under this key must have that form.
      builder.baseUrl(baseUrl ?: "https://api.shop-one.example/")
      return builder.build()
    }

    /**
     * Nothing from this graph is assigned to the application object itself.
     */
    public override fun injectDrabetorApplication(drabetorApplication: DrabetorApplication) {
    }

    /**
     * A new empty set is returned on each call, so no value is contributed for this flag.
     */
    public override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()

    /**
     * Each call yields a new builder, and each build() on it yields a new retained component with
     * its own lifecycle.
     */
    public override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    /**
     * Not memoized: each call creates a RetrofitService from the application context and the
     * shared Prefs, so FavouritesListViewModel (id 9) ends up holding two of them.
     */
    fun retrofitService(): RetrofitService =
        RetrofitService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        providePreferencesProvider.get())

    /**
     * Chooses what to build by id when get() is called. Branches reach sibling services through
     * singletonCImpl's memoized providers, so dependencies are the same instances that other
     * consumers receive.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T = when (id) {
        // Prefs needs only the application context, and most other branches depend on it, directly
        // or through retrofit().
        0 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          Prefs(context) as T
        }
        1 -> {
          // Needs the Application itself rather than a plain Context; requireNonNull below throws
          // if none is found.
          val application =
              Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
          // Pulls ids 2 to 5 in turn, so the first request for analytics creates the Google
          // tracker, Firebase, the event logger and the partner id as well.
          val tracker = singletonCImpl.provideGoogleTrackerProvider.get()
          val firebaseAnalytics = singletonCImpl.provideFirebaseAnalyticsProvider.get()
          val facebookLogger = singletonCImpl.provideAppEventsLoggerProvider.get()
          val partnerId = singletonCImpl.partnerIdProvider.get()
          AnalyticsTrackers(application, tracker, firebaseAnalytics, facebookLogger, partnerId) as T
        }
        2 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          // newTracker is called once per component because this branch is memoized; later
          // requests reuse the same tracker.
          GoogleAnalytics.getInstance(context).newTracker("UA-XXXXXXXX-X") as T
        }
        // FirebaseAnalytics.getInstance hands back a process-wide instance; memoizing it here only
        // saves the lookup.
        3 -> FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as
            T
        4 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          // The event logger is created from the application context and, being memoized, shared
          // by the analytics wrapper.
          AppEventsLogger.newLogger(context) as T
        }
        5 -> {
          // Only whether getString returns null decides the branch; the stored text itself never
          // becomes part of the id. The result is memoized, so this test runs once.
          val prefs = singletonCImpl.providePreferencesProvider.get()
          // The partner id depends on whether a partner number is stored.
          (if (prefs.getString("partnerNumber", "drabetor") != null) "YOUR_PARTNER_ID"
          else "YOUR_FALLBACK_PARTNER_ID") as T
        }
        // Each API branch builds its own Retrofit through retrofit(); all of them share the client
        // from id 7.
        6 -> singletonCImpl.retrofit().create(ProfileApi::class.java) as T
        7 -> {
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          // Prefs is fetched here so that PrefsInterceptor can read it on each request.
          val prefs = singletonCImpl.providePreferencesProvider.get()
          val builder = OkHttpClient.Builder()
          // Connect, read and write each time out after 15 seconds; an exceeded limit fails the
          // call with an IOException.
          builder.connectTimeout(15L, TimeUnit.SECONDS)
          builder.readTimeout(15L, TimeUnit.SECONDS)
          builder.writeTimeout(15L, TimeUnit.SECONDS)
          // Application interceptors run in the order they were added, so the logger below records
          // each request after PrefsInterceptor has handled it.
          builder.addInterceptor(PrefsInterceptor(prefs))
          // Only request and response lines are logged; headers and bodies may carry credentials.
          val loggingInterceptor = HttpLoggingInterceptor()
          loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
          builder.addInterceptor(loggingInterceptor)
          builder.build() as T
        }
        8 -> singletonCImpl.retrofit().create(CheckoutApi::class.java) as T
        // Returns the UTMHolder object itself instead of constructing one, so every consumer
        // shares a single instance.
        9 -> UTMHolder as T
        10 -> singletonCImpl.retrofit().create(DealsApi::class.java) as T
        11 -> {
          val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
          val prefs = singletonCImpl.providePreferencesProvider.get()
          // The downloader gets the application context and the shared Prefs; memoization makes it
          // one per component.
          PdfDownloader(context, prefs) as T
        }
        12 -> singletonCImpl.retrofit().create(AuthApi::class.java) as T
        // The cities API follows the same path as the other API branches: a fresh Retrofit over
        // the shared client.
        13 -> singletonCImpl.retrofit().create(CitiesApi::class.java) as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Builder for one view model's component, created by the activity's factory; savedStateHandle
   * must be set before build().
   */
  class ViewModelCBuilder(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    public override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelCBuilder =
        apply {
      // A null handle throws NullPointerException here, before build() is reached.
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle)
    }

    public override fun build(): `DrabetorApplication_HiltComponents$ViewModelC` {
      // Calling build() without a handle throws IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
    }
  }

  /**
   * One instance per view-model creation request, holding that view model's SavedStateHandle. Its
   * providers are not memoized, so each get() builds a new view model with new use cases and
   * repositories.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle
  ) : `DrabetorApplication_HiltComponents$ViewModelC`() {
    /**
     * Must precede the provider fields, which pass it to their SwitchingProvider while they are
     * initialized; declared later it would be null inside those providers.
     */
    val viewModelCImpl: ViewModelCImpl = this

    /**
     * The id selects the branch in SwitchingProvider.get(). Adding a view model needs a new id and
     * branch, a provider field, a map entry below and a key in
     * ActivityCImpl.getHiltInternalFactoryFactory.
     */
    val addEmailViewModelProvider: Provider<AddEmailViewModel> =
        SwitchingProvider<AddEmailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0)

    private val addPhoneConfirmationViewModelProvider: Provider<AddPhoneConfirmationViewModel> =
        SwitchingProvider<AddPhoneConfirmationViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 1)

    val addPhoneViewModelProvider: Provider<AddPhoneViewModel> =
        SwitchingProvider<AddPhoneViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
        2)

    val authViewModelProvider: Provider<AuthViewModel> =
        SwitchingProvider<AuthViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3)

    val checkoutPaymentMethodsViewModelProvider: Provider<CheckoutPaymentMethodsViewModel> =
        SwitchingProvider<CheckoutPaymentMethodsViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 4)

    val checkoutSettingsViewModelProvider: Provider<CheckoutSettingsViewModel> =
        SwitchingProvider<CheckoutSettingsViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 5)

    private val checkoutStatusViewModelProvider: Provider<CheckoutStatusViewModel> =
        SwitchingProvider<CheckoutStatusViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 6)

    val checkoutSuccessBankViewModelProvider:
        Provider<CheckoutSuccessBankViewModel> =
        SwitchingProvider<CheckoutSuccessBankViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 7)

    val checkoutSuccessTerminalViewModelProvider:
        Provider<CheckoutSuccessTerminalViewModel> =
        SwitchingProvider<CheckoutSuccessTerminalViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 8)

    val favouritesListViewModelProvider: Provider<FavouritesListViewModel> =
        SwitchingProvider<FavouritesListViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 9)

    val phoneConfirmationViewModelProvider: Provider<PhoneConfirmationViewModel> =
        SwitchingProvider<PhoneConfirmationViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 10)

    val profileEditViewModelProvider: Provider<ProfileEditViewModel> =
        SwitchingProvider<ProfileEditViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 11)

    val restorePasswordViewModelProvider: Provider<RestorePasswordViewModel> =
        SwitchingProvider<RestorePasswordViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 12)

    val selectionProviderViewModelProvider: Provider<SelectionProviderViewModel> =
        SwitchingProvider<SelectionProviderViewModel>(singletonCImpl, activityRetainedCImpl,
        viewModelCImpl, 13)

    private val signInViewModelProvider: Provider<SignInViewModel> =
        SwitchingProvider<SignInViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14)

    private val signUpViewModelProvider: Provider<SignUpViewModel> =
        SwitchingProvider<SignUpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15)

    /**
     * Keys are fully qualified class names and match the 16 names in ActivityCImpl's key set; the
     * builder is presized for 16. Each provider is cast to Provider<ViewModel>, a cast the runtime
     * does not check, so a wrong branch for an id would surface only when the returned object is
     * used as the requested class.
     */
    public override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        MapBuilder.newMapBuilder<String,
        Provider<ViewModel>>(16).put("ua.drabetor.app.feature.auth.presentation.addemail.AddEmailViewModel",
        (addEmailViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.auth.presentation.addphone.confirmation.AddPhoneConfirmationViewModel",
        (addPhoneConfirmationViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.auth.presentation.addphone.AddPhoneViewModel",
        (addPhoneViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.auth.presentation.AuthViewModel",
        (authViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.checkout.presentation.methods.CheckoutPaymentMethodsViewModel",
        (checkoutPaymentMethodsViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.checkout.presentation.settings.CheckoutSettingsViewModel",
        (checkoutSettingsViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.checkout.presentation.status.CheckoutStatusViewModel",
        (checkoutStatusViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.checkout.presentation.success.bank.CheckoutSuccessBankViewModel",
        (checkoutSuccessBankViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.checkout.presentation.success.terminal.CheckoutSuccessTerminalViewModel",
        (checkoutSuccessTerminalViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.ui.viewmodel.FavouritesListViewModel",
        (favouritesListViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationViewModel",
        (phoneConfirmationViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.v2.presentation.profile.edit.ProfileEditViewModel",
        (profileEditViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.auth.presentation.forgotpassword.RestorePasswordViewModel",
        (restorePasswordViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.selectionprovider.presentation.SelectionProviderViewModel",
        (selectionProviderViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.auth.presentation.signin.SignInViewModel",
        (signInViewModelProvider as Provider<ViewModel>)).put("ua.drabetor.app.feature.auth.presentation.signup.SignUpViewModel",
        (signUpViewModelProvider as Provider<ViewModel>)).build()

    /**
     * Builds a fresh view model for its id on every get(), taking the handle from viewModelCImpl
     * and shared services from singletonCImpl.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      activityRetainedCImpl: ActivityRetainedCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T = when (id) {
        // viewModelCImpl.singletonCImpl and singletonCImpl are the same object, so the branches
        // below get identical services whichever path they use.
        0 -> {
          val addProfileEmailUseCase = AddProfileEmailUseCase(viewModelCImpl.singletonCImpl.defaultProfileRepository())
          AddEmailViewModel(addProfileEmailUseCase) as T
        }
        1 -> {
          // Two use cases, two separate DefaultProfileRepository instances, both over the single
          // memoized ProfileApi.
          val getCodeUseCase = GetCodeForChangePhoneNumberUseCase(viewModelCImpl.singletonCImpl.defaultProfileRepository())
          val sendCodeUseCase = SendCodeForChangePhoneNumberUseCase(viewModelCImpl.singletonCImpl.defaultProfileRepository())
          AddPhoneConfirmationViewModel(getCodeUseCase, sendCodeUseCase) as T
        }
        2 -> {
          val getCodeUseCase = GetCodeForChangePhoneNumberUseCase(viewModelCImpl.singletonCImpl.defaultProfileRepository())
          AddPhoneViewModel(getCodeUseCase) as T
        }
        // AuthViewModel takes no constructor arguments from this graph.
        3 -> AuthViewModel() as T
        4 -> {
          val savedStateHandle = viewModelCImpl.savedStateHandle
          // Each checkout use case gets its own DefaultCheckoutRepository, built by a separate
          // defaultCheckoutRepository() call.
          val getAvailablePaymentMethodsUseCase =
              GetAvailablePaymentMethodsUseCase(viewModelCImpl.singletonCImpl.defaultCheckoutRepository())
          val checkPhoneForMonoPartsUseCase =
              CheckPhoneForMonoPartsUseCase(viewModelCImpl.singletonCImpl.defaultCheckoutRepository())
          // The error generator is made from the application context on every creation rather than
          // memoized.
          val errorGenerator =
              CheckoutUtilsModule_ProvideCheckoutErrorGenerateFactory.provideCheckoutErrorGenerate(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          CheckoutPaymentMethodsViewModel(savedStateHandle, getAvailablePaymentMethodsUseCase,
              checkPhoneForMonoPartsUseCase, errorGenerator) as T
        }
        5 -> {
          val savedStateHandle = viewModelCImpl.savedStateHandle
          // A new Google Pay manager is built for each view model from the shared Prefs.
          val googlePayManager =
              CheckoutUtilsModule_ProvideGooglePayManagerFactory.provideGooglePayManager(singletonCImpl.providePreferencesProvider.get())
          val prefs = viewModelCImpl.singletonCImpl.providePreferencesProvider.get()
          val dealsApi = viewModelCImpl.singletonCImpl.provideDealsApiProvider.get()
          // The deal repository is assembled inline over the memoized DealsApi and shared Prefs,
          // and is new for each view model.
          val dealRepository = DefaultDealRepository(prefs, DefaultDealRemoteDataSource(dealsApi))
          val getDealDetailedByIdUseCase = GetDealDetailedByIdUseCase(dealRepository)
          // This branch creates three DefaultCheckoutRepository instances (default methods,
          // promocode, order attempt) and one DefaultProfileRepository; they share the checkout
          // and profile APIs underneath.
          val getDefaultAvailablePaymentMethodsUseCase =
              GetDefaultAvailablePaymentMethodsUseCase(viewModelCImpl.singletonCImpl.defaultCheckoutRepository())
          val getProfileUseCase = GetProfileUseCase(viewModelCImpl.singletonCImpl.defaultProfileRepository())
          val applyPromocodeUseCase = ApplyPromocodeUseCase(viewModelCImpl.singletonCImpl.defaultCheckoutRepository())
          val sendOrderAttemptUseCase = SendOrderAttemptUseCase(viewModelCImpl.singletonCImpl.defaultCheckoutRepository())
          CheckoutSettingsViewModel(savedStateHandle, googlePayManager, getDealDetailedByIdUseCase,
              getDefaultAvailablePaymentMethodsUseCase, getProfileUseCase, applyPromocodeUseCase,
              sendOrderAttemptUseCase) as T
        }
        6 -> {
          val savedStateHandle = viewModelCImpl.savedStateHandle
          // Two more checkout repositories, one for each use case, over the same CheckoutApi.
          val checkTransactionStatusUseCase =
              CheckTransactionStatusUseCase(viewModelCImpl.singletonCImpl.defaultCheckoutRepository())
          val orderWithTransactionUseCase =
              OrderWithTransactionUseCase(viewModelCImpl.singletonCImpl.defaultCheckoutRepository())
          CheckoutStatusViewModel(savedStateHandle, checkTransactionStatusUseCase, orderWithTransactionUseCase) as T
        }
        // Combines this view model's handle with the shared PdfDownloader and Prefs.
        7 -> CheckoutSuccessBankViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.providePdfDownloaderProvider.get(), singletonCImpl.providePreferencesProvider.get()) as
            T
        // Needs only its own SavedStateHandle.
        8 -> CheckoutSuccessTerminalViewModel(viewModelCImpl.savedStateHandle) as
            T
        // Calls retrofitService() twice, so the favourite and deal repositories each hold their
        // own RetrofitService while sharing one Prefs.
        9 -> FavouritesListViewModel(FavouriteRepository(singletonCImpl.retrofitService(), singletonCImpl.providePreferencesProvider.get()), DealRepository(singletonCImpl.retrofitService(), singletonCImpl.providePreferencesProvider.get())) as
            T
        10 -> {
          // Three use cases mean three DefaultAuthRepository instances, each with its own remote
          // and local data sources.
          val checkPhoneNumberUseCase = CheckPhoneNumberUseCase(viewModelCImpl.singletonCImpl.defaultAuthRepository())
          val checkPhoneConfirmationUseCase =
              CheckPhoneConfirmationUseCase(viewModelCImpl.singletonCImpl.defaultAuthRepository())
          val sendCodeUseCase = SendCodeUseCase(viewModelCImpl.singletonCImpl.defaultAuthRepository())
          // Analytics is the shared singleton, unlike the repositories above.
          val analytics = singletonCImpl.providerAnalyticsTrackerProvider.get()
          PhoneConfirmationViewModel(checkPhoneNumberUseCase, checkPhoneConfirmationUseCase, sendCodeUseCase,
              analytics) as T
        }
        // Prefs is fetched twice, for the repository and for the view model, and both fetches
        // return the same instance; the repository and its RetrofitService are new.
        11 -> ProfileEditViewModel(ProfileRepository(singletonCImpl.retrofitService(), singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideUTMHolderProvider.get()), singletonCImpl.providePreferencesProvider.get()) as
            T
        12 -> {
          val restorePasswordUseCase = RestorePasswordUseCase(viewModelCImpl.singletonCImpl.defaultAuthRepository())
          RestorePasswordViewModel(restorePasswordUseCase) as T
        }
        13 -> {
          // Four DefaultCitiesRepository instances are created in this branch, one per use case
          // including SaveNearestCityUseCase.
          val loadCitiesUseCase = LoadCitiesUseCase(viewModelCImpl.singletonCImpl.defaultCitiesRepository())
          val loadSelectedCityUseCase = LoadSelectedCityUseCase(viewModelCImpl.singletonCImpl.defaultCitiesRepository())
          val saveCityUseCase = SaveCityUseCase(viewModelCImpl.singletonCImpl.defaultCitiesRepository())
          val context =
              ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule)
          // LocationService is new for each view model, built from the application context and the
          // shared Prefs.
          val locationService = LocationService(context, viewModelCImpl.singletonCImpl.providePreferencesProvider.get())
          val saveNearestCityUseCase =
              SaveNearestCityUseCase(locationService, viewModelCImpl.singletonCImpl.defaultCitiesRepository())
          // The provider storage handed to SaveProviderUseCase is the shared Prefs instance.
          val providerStorage = viewModelCImpl.singletonCImpl.providePreferencesProvider.get()
          val saveProviderUseCase = SaveProviderUseCase(providerStorage)
          val analytics = singletonCImpl.providerAnalyticsTrackerProvider.get()
          SelectionProviderViewModel(loadCitiesUseCase, loadSelectedCityUseCase, saveCityUseCase,
              saveNearestCityUseCase, saveProviderUseCase, analytics) as T
        }
        14 -> {
          // Three auth repositories again, one for each of login, phone check and social sign-in.
          val loginUseCase = LoginUseCase(viewModelCImpl.singletonCImpl.defaultAuthRepository())
          val checkPhoneNumberUseCase = CheckPhoneNumberUseCase(viewModelCImpl.singletonCImpl.defaultAuthRepository())
          val socialSignInUseCase = SocialSignInUseCase(viewModelCImpl.singletonCImpl.defaultAuthRepository())
          val analytics = singletonCImpl.providerAnalyticsTrackerProvider.get()
          SignInViewModel(loginUseCase, checkPhoneNumberUseCase, socialSignInUseCase, analytics) as T
        }
        15 -> {
          // Sign-up uses one auth repository and the shared analytics.
          val signUpUseCase = SignUpUseCase(viewModelCImpl.singletonCImpl.defaultAuthRepository())
          val analytics = singletonCImpl.providerAnalyticsTrackerProvider.get()
          SignUpViewModel(signUpUseCase, analytics) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }
}
