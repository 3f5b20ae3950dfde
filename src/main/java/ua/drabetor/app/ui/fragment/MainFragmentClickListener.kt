/*
 * One click listener serves many screens. Each constructor stores a fragment, activity, adapter or
 * callback as the target and sets a matching classId. onClick switches on that id, casts the
 * target back to its type and runs that screen's action, such as opening search, dialing the
 * contact number, switching the search view, resetting the date filter, applying the main filter
 * or changing counts in a view model. Each id must stay paired with its constructor's type, or the
 * cast in onClick throws ClassCastException.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivitySearchBinding
import ua.drabetor.app.databinding.FragmentFilterDateBinding
import ua.drabetor.app.feature.auth.presentation.addemail.AddEmailFragment
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.feature.checkout.presentation.settings.uihandler.PayViewStateUIHandler
import ua.drabetor.app.feature.quicktour.QuickTourNotificationPageFragment
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.activity.SearchActivity
import ua.drabetor.app.ui.adapter.SubwayFilterAdapter
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment

class MainFragmentClickListener : View.OnClickListener {
    // Selects which of the shared click handlers runs for the captured target.
    val classId: Int
    /**
     * Held as Any? and cast back in onClick. Ids 1 to 3 pass it on as nullable; the other ids cast
     * to non-null types, so they need a non-null target.
     */
    val target: Any?

    public constructor(target: Function1<*, *>?) {
        this.classId = 3
        this.target = target
    }

    public constructor(target: AddEmailFragment?) {
        this.classId = 1
        this.target = target
    }

    public constructor(target: SignInFragment?) {
        this.classId = 2
        this.target = target
    }

    public constructor(target: QuickTourNotificationPageFragment?) {
        this.classId = 4
        this.target = target
    }

    public constructor(target: ProfileActivity?) {
        this.classId = 5
        this.target = target
    }

    public constructor(target: SearchActivity?) {
        this.classId = 6
        this.target = target
    }

    public constructor(target: SubwayFilterAdapter?) {
        this.classId = 7
        this.target = target
    }

    public constructor(target: DateFilterFragment?) {
        this.classId = 8
        this.target = target
    }

    public constructor(target: MainFilterFragment?) {
        this.classId = 9
        this.target = target
    }

    public constructor(target: MainFragment?) {
        this.classId = 0
        this.target = target
    }

    public constructor(target: ReservationFragment?) {
        this.classId = 10
        this.target = target
    }

    public constructor(target: ProfileEditChangePasswordFragment?) {
        this.classId = 11
        this.target = target
    }

    public constructor(target: PurchaseMainFragment?) {
        this.classId = 12
        this.target = target
    }

    /**
     * Constructors only set ids 0 to 12, so the else branch is reached only by id 12,
     * PurchaseMainFragment.
     */
    public override fun onClick(v: View?) {
        when(this.classId) {
            0->{
                val fragment = this.target as MainFragment
                // Uses the fragment's host activity as the Intent context.
                fragment.startActivity(Intent(fragment.activity, SearchActivity::class.java))
            }
            // Ids 1 to 3 hand the clicked view to a static handleClick, so one handler can serve
            // several views of its screen.
            1->{AddEmailFragment.handleClick(this.target as AddEmailFragment?, v)}
            2->{SignInFragment.handleClick(this.target as SignInFragment?, v)}
            3->{PayViewStateUIHandler.handleClick(this.target as Function1<*, *>?, v)}
            4->{
                val fragment = this.target as QuickTourNotificationPageFragment
                // Launches the fragment's registered launcher with its permission and no launch
                // options.
                fragment.requestNotificationPermissionLauncher.launch(fragment.permission, null)
            }
            5->{
                val activity = this.target as ProfileActivity
                // The number is substituted into the contact_phone_number_uri format string;
                // ACTION_DIAL opens the dialer with the number filled in and places no call.
                val phoneNumber = activity.getString(R.string.contact_phone_number_pokupon)
                activity.startActivity(
                    Intent(
                        "android.intent.action.DIAL",
                        Uri.parse(activity.getString(R.string.contact_phone_number_uri, phoneNumber))
                    )
                )
            }
            6->{
                val activity = this.target as SearchActivity
                val mapMode = SearchActivity.SearchScreenModes.MAP
                // Toggles between list and map only while the result panel is shown.
                if ((activity.binding as ActivitySearchBinding).searchResultPanel.visibility == View.VISIBLE) {
                    // Going from LIST to MAP also calls loadMore, while MAP to LIST only updates
                    // visibility. Any other mode is left unchanged.
                    val currentMode = activity.SCREEN_MODE
                    val listMode = SearchActivity.SearchScreenModes.LIST
                    if (currentMode == listMode) {
                        activity.SCREEN_MODE = mapMode
                        activity.updateVisibility()
                        activity.loadMore()
                    } else if (currentMode == mapMode) {
                        activity.SCREEN_MODE = listMode
                        activity.updateVisibility()
                    }
                }
            }
            7->{
                val adapter = this.target as SubwayFilterAdapter
                adapter.sortStations("\u0441\u0438\u043d\u044f\u044f")
            }
            8->{
                val fragment = this.target as DateFilterFragment
                // Clears the filter state first, then the calendar decorators and selection, then
                // updates the highlighted cards.
                fragment.resetFilter()
                fragment.clearDecorators()
                (fragment.binding as FragmentFilterDateBinding).calendarView.clearSelection()
                fragment.highlightCards(true, false)
            }
            9->{
                val fragment = this.target as MainFilterFragment
                // The current filter is copied to resultingFilter before the back press leaves the
                // screen. The host activity must be a MainActivity for the cast to succeed.
                fragment.resultingFilter = fragment.filter
                (fragment.activity as MainActivity).onBackPressed()
            }
            10->{
                val fragment = this.target as ReservationFragment
                val viewModel = fragment.viewModel
                // A missing value counts as 1, so nothing is posted. For example, 3 posts 2, while
                // 1 stays 1.
                val adultsCount = viewModel.adultsCount.value ?: 1
                // At least one adult stays in the reservation.
                if (adultsCount > 1) {
                    // postValue hands the new value to the main thread later, so it is not visible
                    // immediately after this call.
                    viewModel._adultsCount.postValue(adultsCount - 1)
                }
            }
            11->{
                val fragment = this.target as ProfileEditChangePasswordFragment
                fragment.viewModel.updatePassword()
            }
            else->{
                val fragment = this.target as PurchaseMainFragment
                fragment.viewModel.increaseDealCount()
            }
        }
    }
}
