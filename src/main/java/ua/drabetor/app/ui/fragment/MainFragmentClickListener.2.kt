/*
 * Routes taps from several unrelated screens through one View.OnClickListener: the integer given
 * at construction picks a branch, and the untyped target is cast to the type that branch expects.
 * Most branches reset or update state on that target, while three pass the click and view to a
 * static handleClick on another class. Only the code that builds the listener keeps the id and
 * target type matched; a mismatch throws ClassCastException on the first tap.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.disposables.Disposable
import ua.drabetor.app.databinding.ActivitySearchBinding
import ua.drabetor.app.databinding.FragmentFilterDateBinding
import ua.drabetor.app.feature.auth.presentation.addemail.AddEmailFragment
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.feature.checkout.presentation.settings.uihandler.PaymentMethodViewStateUIHandler
import ua.drabetor.app.model.SearchKeyword
import ua.drabetor.app.presentation.purchase.PurchaseSuccessActivity
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.activity.CouponActivity
import ua.drabetor.app.ui.activity.CouponsListActivity
import ua.drabetor.app.ui.activity.SearchActivity
import ua.drabetor.app.ui.adapter.KeywordListAdapter
import ua.drabetor.app.ui.adapter.SubwayFilterAdapter
import ua.drabetor.app.ui.viewmodel.DealListViewModel
import ua.drabetor.app.ui.views.ProfileDetailsView
import ua.drabetor.app.ui.views.ProfileHeaderView
import ua.drabetor.app.v2.presentation.comments.SendCommentActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.deal.booking.ReservationViewModel
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment

/**
 * Shared click listener for several screens; [classId] selects which action runs on [target].
 */
class MainFragmentClickListener(private val classId: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                val target: MainFragment = target as MainFragment
                // Registers the banners Disposable with the fragment's composite so it is released
                // when that composite is cleared or disposed.
                val disposable: Disposable = target.viewModel.mainPageBanners
                target.compositeDisposable.add(disposable)
            }

            1 -> AddEmailFragment.`handleClick`(target as AddEmailFragment, v)
            2 -> SignInFragment.`handleClick`(target as SignInFragment, v)
            // Here the target is a Function1 rather than a screen, passed on unchanged with the
            // clicked view.
            3 -> PaymentMethodViewStateUIHandler.`handleClick`(target as Function1<*, *>, v)

            4 -> {
                val target: PurchaseSuccessActivity = target as PurchaseSuccessActivity
                target.startActivity(Intent(target, CouponsListActivity::class.java))
                // Finishing after starting the coupons list removes this screen from the back
                // stack, so Back does not return to it.
                target.finish()
            }

            5 -> {
                val target: CouponActivity = target as CouponActivity
                target.copyCouponCode()
            }

            6 -> {
                val target: SearchActivity = target as SearchActivity
                (target.binding as ActivitySearchBinding).searchInput.setText("")
                target.dealFilter.q = null
                target.SCREEN_MODE = SearchActivity.SearchScreenModes.KEYWORDS
                val keywordAdapter: KeywordListAdapter? = target.keywordAdapter
                // A null adapter or item list is skipped, and any non-null adapter is still
                // notified so the emptied list is redrawn.
                if (keywordAdapter != null) {
                    val items: MutableList<SearchKeyword>? = keywordAdapter.items
                    if (items != null) {
                        items.clear()
                    }
                }
                val keywordAdapter2: KeywordListAdapter? = target.keywordAdapter
                keywordAdapter2?.notifyDataSetChanged()
                target.updateVisibility()
                target.clear()
            }

            7 -> {
                val target: SubwayFilterAdapter = target as SubwayFilterAdapter
                // The sort key is a fixed string, the same on every tap.
                target.sortStations("\u0437\u0435\u043b\u0435\u043d\u0430\u044f")
            }

            8 -> {
                val target: DateFilterFragment = target as DateFilterFragment
                target.resetFilter()
                target.clearDecorators()
                (target.binding as FragmentFilterDateBinding).calendarView.clearSelection()
                target.highlightCards(true, false)
            }

            9 -> {
                val target: DealListFragment = target as DealListFragment
                target.clearUi()
                val viewModel: DealListViewModel = target.viewModel
                // Feeds the view model's current filter value back into setFilter right after the
                // list UI is cleared.
                viewModel.setFilter(viewModel._filterData.value)
            }

            10 -> {
                val target: SubCategoryFilterFragment = target as SubCategoryFilterFragment
                // If the fragment is detached, activity is null and the tap does nothing.
                target.activity?.onBackPressed()
            }

            11 -> {
                val target: ProfileHeaderView = target as ProfileHeaderView
                // Both flags are set together, so a tap while already on this provider or during a
                // running switch is ignored.
                if (!target.currentProviderIsPokupon && !target.switchInProgress) {
                    target.currentProviderIsPokupon = true
                    target.switchInProgress = true
                    (target.viewBinding.profileDetailViewPk as ProfileDetailsView).visibility = 4
                    (target.viewBinding.profileDetailViewSd as ProfileDetailsView).visibility = 4
                    val lottieAnimationView: LottieAnimationView = target.viewBinding.progressPk as LottieAnimationView
                    lottieAnimationView.setVisibility(true)
                    target.animateSwitchToPk(true)
                }
            }

            12 -> {
                val target: SendCommentActivity = target as SendCommentActivity
                val currentPermission: String =
                    if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
                // 0 is PackageManager.PERMISSION_GRANTED; otherwise the permission is requested
                // and the method returns without opening the picker.
                if (ContextCompat.checkSelfPermission(target, currentPermission) != 0) {
                    target.getReadStoragePermission.launch(currentPermission, null)
                    return
                }
                target.getPhotosLauncher.launch("image/*", null)
            }

            13 -> {
                val value: ReservationFragment = target as ReservationFragment
                val viewModel: ReservationViewModel = value.viewModel
                val number: Int? = viewModel.adultsCount.value
                // A missing count is treated as 1 and only grows while below 10: null posts 2, 9
                // posts 10, and 10 posts nothing. postValue applies the value later on the main
                // thread, so an immediate read may still return the old count.
                val adultsCount: Int = number ?: 1
                if (adultsCount < 10) {
                    viewModel._adultsCount.postValue(adultsCount + 1)
                }
            }

            else -> {
                // Every id other than 0 to 13 lands here, so those targets must be a
                // PurchaseMainFragment.
                val target = target as PurchaseMainFragment
                target.viewModel
                    .decreaseDealCount()
            }
        }
    }
}
