/*
 * Routes one View.OnClickListener implementation to one of fourteen screen-specific click actions.
 * Each public constructor accepts one screen type, or a view callback, and pairs it with a fixed
 * number. The private primary constructor stores both, so the number always matches the stored
 * object's type. On a click, onClick switches on that number, casts the object back to its type
 * and runs a local extension function that acts through that screen's view model, binding or
 * intents. No other state is kept, so each listener instance serves exactly one screen.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import ua.drabetor.app.R
import ua.drabetor.app.feature.auth.presentation.addphone.AuthAddPhoneFragment
import ua.drabetor.app.common.hideKeyboardFrom
import ua.drabetor.app.feature.auth.presentation.addphone.AddPhoneEvent
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.presentation.purchase.PurchaseSuccessActivity
import ua.drabetor.app.ui.activity.AboutCompanyActivity
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.ui.activity.FeedbackActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.activity.SearchActivity
import ua.drabetor.app.ui.views.ProfileHeaderView
import ua.drabetor.app.isProviderPokupon
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.v2.presentation.comments.SendCommentActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.news.NewsActivity
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment

/**
 * Click listener shared by several screens; [classId] selects which screen's action runs on [target].
 */
class MainFragmentClickListener private constructor(private val target: Any, private val classId: Int) : View.OnClickListener {
    /**
     * Only the numbers 0 to 13 are ever stored, and each has a branch; any other number would pass
     * through the when with no effect.
     */
    override fun onClick(clickedView: View) {
        when (classId) {
            0 -> {
                // Opens the system notification settings for this app. Up to O_MR1 it passes the
                // package name and uid under plain string keys; above that it passes the package
                // under Settings.EXTRA_APP_PACKAGE. The two conditions cover every SDK value, so
                // exactly one branch runs.
                fun MainFragment.handleClick(view: View) {
                    val notificationIntent = Intent()
                    notificationIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    when {
                        Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 -> {
                            notificationIntent.putExtra("app_package", requireContext().packageName)
                            notificationIntent.putExtra("app_uid", requireContext().applicationInfo.uid)
                        }

                        Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 -> {
                            notificationIntent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                        }
                    }
                    // The analytics event is reported before the settings screen launches, so it
                    // is counted even if the user changes nothing there.
                    analytics.reportEvent("visit_to_system_push")
                    startActivityForResult(notificationIntent, 123)
                }

                // This cast cannot fail, because only the MainFragment constructor stores number
                // 0; the same pairing holds for every branch below.
                target as MainFragment
                target.handleClick(clickedView)
            }

            1 -> {
                // The screen sends its phone through its view model's approve event.
                fun AuthAddPhoneFragment.handleClick(view: View) {
                    viewModel.setEvent(AddPhoneEvent.OnApproveClick)
                    // The keyboard is hidden after the approve event has been sent, with the phone
                    // input field passed as the reference view.
                    requireContext().hideKeyboardFrom(binding.inputNumber)
                }

                target as AuthAddPhoneFragment
                target.handleClick(clickedView)
            }

            2 -> {
                // SignInFragment handles its own clicks (SignInFragment.handleClick).
                target as SignInFragment
                target.handleClick(clickedView)
            }

            3 -> {
                // Unlike the other branches, this one uses the clicked view and passes it straight
                // to the stored callback.
                fun ((View) -> Unit).handleClick(view: View) =
                    invoke(view)

                target as (View) -> Unit
                target.handleClick(clickedView)
            }

            4 -> {
                fun PurchaseSuccessActivity.handleClick(view: View) {
                    val intent = Intent(this, MainActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                    // Back from MainActivity does not return to the purchase success screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }

                target as PurchaseSuccessActivity
                target.handleClick(clickedView)
            }

            5 -> {
                fun AboutCompanyActivity.handleClick(view: View) {
                    // The link comes from a string resource chosen by provider: terms_pk when
                    // isProviderPokupon() is true, otherwise terms_sd. It is parsed as a URI and
                    // opened with ACTION_VIEW.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                getString(
                                    if (isProviderPokupon()) {
                                        R.string.terms_pk
                                    } else R.string.terms_sd
                                )
                            )
                        )
                    )
                }

                target as AboutCompanyActivity
                target.handleClick(clickedView)
            }

            6 -> {
                fun DealDetailActivity.handleClick(view: View) {
                    // Reloads the deal whose id arrived in the launching intent under "dealId"; an
                    // intent without that extra loads id 0.
                    viewModel.loadDeal(intent.getLongExtra("dealId", 0))
                }

                target as DealDetailActivity
                target.handleClick(clickedView)
            }

            7 -> {
                fun ProfileActivity.handleClick(view: View) {
                    startActivity(Intent(this, FeedbackActivity::class.java))
                }

                target as ProfileActivity
                target.handleClick(clickedView)
            }

            8 -> {
                fun SearchActivity.handleClick(view: View) = finish()

                target as SearchActivity
                target.handleClick(clickedView)
            }

            9 -> {
                fun ProfileHeaderView.handleClick(view: View) {
                    // Only a switch from the Pokupon view to the Sd view starts here, and only
                    // while no switch is running. Setting switchInProgress before the animation
                    // makes repeated taps ignored until it is cleared.
                    if (currentProviderIsPokupon && !switchInProgress) {
                        currentProviderIsPokupon = false
                        switchInProgress = true
                        (viewBinding.profileDetailViewPk as View).visibility = View.INVISIBLE
                        (viewBinding.profileDetailViewSd as View).visibility = View.INVISIBLE
                        (viewBinding.progressSd as View).setVisibility(true)
                        animateSwitchToSd(true)
                    }
                }

                target as ProfileHeaderView
                target.handleClick(clickedView)
            }

            10 -> {
                fun SendCommentActivity.handleClick(view: View) {
                    with(binding) {
                        // Name and review are trimmed, so spaces-only input counts as empty. A
                        // missing editText yields null, which the isNullOrEmpty checks treat like
                        // empty.
                        val userName = edtName.editText?.text?.trim()?.toString()
                        val reviewMessage = edtReview.editText?.text?.trim()?.toString()
                        // This local value shadows the binding's rating view, so the checks below
                        // compare the numeric star value.
                        val rating = rating.rating

                        // Checks run in this order: rating, then name, then review. Only the first
                        // failing check shows a message, and a rating of 0 is rejected with a
                        // toast.
                        if (rating == 0f) {
                            toast(R.string.send_review_rating_error)
                        } else if (userName.isNullOrEmpty()) {
                            edtName.error = getString(R.string.field_must_be_filled)
                        } else if (userName.length > 100) {
                        } else if (reviewMessage.isNullOrEmpty()) {
                            edtReview.error = getString(R.string.field_must_be_filled)
                        } else if (reviewMessage.length <= 1000) {
                            // Example: rating 4, name "Ann" and review "Great" pass every check,
                            // so postComment receives the trimmed strings.
                            viewModel.postComment(
                                reviewMessage = reviewMessage,
                                userName = userName,
                                rating = rating
                            )
                        }
                    }
                }

                target as SendCommentActivity
                target.handleClick(clickedView)
            }

            11 -> {
                fun ReservationFragment.handleClick(view: View) {
                    // A missing count is treated as 1, so the count never goes below 1. For
                    // example, 3 posts 2, while 1 or null posts nothing.
                    val count = viewModel.roomCount.value ?: 1
                    if (count > 1) {
                        // postValue hands the new value to the main thread asynchronously instead
                        // of setting it immediately.
                        viewModel._roomCount.postValue(count - 1)
                    }
                }

                target as ReservationFragment
                target.handleClick(clickedView)
            }

            12 -> {
                fun NewsActivity.handleClick(view: View) {
                    viewModel.readAll()
                }

                target as NewsActivity
                target.handleClick(clickedView)
            }

            13 -> {
                fun PurchaseMainFragment.handleClick(view: View) {
                    // The promo code is sent exactly as typed, without trimming.
                    val code = binding.promoCode.editText?.text.toString()
                    // If no deal is loaded, the handler returns before any request is made; a
                    // missing price count defaults to 1.
                    viewModel.loadPromoCodeDiscount(
                            viewModel.deal.value?.id ?: return,
                            viewModel.dealPrice.value?.count ?: 1,
                            code
                    )
                }

                target as PurchaseMainFragment
                target.handleClick(clickedView)
            }
        }
    }

    /**
     * Each overload fixes the number for its own type, which keeps the cast in onClick consistent.
     * This one accepts any one-argument function returning Unit, which branch 3 then calls with
     * the clicked view.
     */
    constructor(f: Function1 <*, Unit>) : this(f, 3)
    constructor(r: AuthAddPhoneFragment) : this(r, 1)
    constructor(r: SignInFragment) : this(r, 2)
    constructor(r: PurchaseSuccessActivity) : this(r, 4)
    constructor(r: AboutCompanyActivity) : this(r, 5)
    constructor(r: DealDetailActivity) : this(r, 6)
    constructor(r: ProfileActivity) : this(r, 7)
    constructor(r: SearchActivity) : this(r, 8)
    constructor(r: MainFragment) : this(r, 0)
    constructor(r: ProfileHeaderView) : this(r, 9)
    constructor(r: SendCommentActivity) : this(r, 10)
    constructor(r: ReservationFragment) : this(r, 11)
    constructor(r: NewsActivity) : this(r, 12)
    constructor(r: PurchaseMainFragment) : this(r, 13)
}
