/*
 * Routes observed data changes into one of fourteen screens from a single observer class. Each
 * public constructor pairs the screen with a fixed integer id. onChanged switches on that id and
 * casts both the stored screen and the incoming value to the types that screen expects. It then
 * writes into that screen's binding, adapter or state fields. The value's runtime type must match
 * the id, because a mismatched observable ends in a ClassCastException or a failed `!!`.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ua.drabetor.app.R
import ua.drabetor.app.feature.quicktour.QuickTourActivity
import ua.drabetor.app.log
import ua.drabetor.app.model.StartupInfoSettings
import ua.drabetor.app.model.User
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.refund.RefundMethod
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.ui.activity.CommentsListActivity
import ua.drabetor.app.ui.activity.DealOptionsActivity
import ua.drabetor.app.ui.activity.DealOptionsActivityInitObservers
import ua.drabetor.app.ui.activity.InviteFriendActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.activity.RefundActivity
import ua.drabetor.app.ui.adapter.DealOptionsAdapter
import ua.drabetor.app.ui.viewmodel.LoadMode
import ua.drabetor.app.v2.presentation.base.ErrorMsg
import ua.drabetor.app.v2.presentation.comments.SendCommentActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import ua.drabetor.app.v2.presentation.profile.edit.UserSettingsUi
import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment
import ua.drabetor.app.v2.presentation.purchase.model.OrderWithTransaction

/**
 * The primary constructor is private, so every instance gets its id from one of the public
 * overloads below, and the id always matches the type of clazz; onChanged relies on that pairing
 * for its casts.
 */
class MainFragmentObserver private constructor(
    private val classId: Int,
    private val clazz: Any
) : Observer<Any?> {

    /**
     * Id 0 expects a nullable list of DealRec, the recently viewed deals.
     */
    constructor(clazz: MainFragment) : this(0, clazz)

    constructor(clazz: CommentsListActivity) : this(1, clazz)

    constructor(clazz: DealOptionsActivity) : this(2, clazz)

    constructor(clazz: InviteFriendActivity) : this(3, clazz)

    constructor(clazz: RefundActivity) : this(4, clazz)

    constructor(clazz: CouponsListFragment) : this(5, clazz)

    constructor(clazz: DealListFragment) : this(6, clazz)

    constructor(clazz: LoadingFragment) : this(7, clazz)

    constructor(clazz: OrderListFragment) : this(8, clazz)

    constructor(clazz: SendCommentActivity) : this(9, clazz)

    constructor(clazz: ReservationFragment) : this(10, clazz)

    constructor(clazz: ProfileEditFragment) : this(11, clazz)

    constructor(clazz: DeleteAccountFragment) : this(12, clazz)

    constructor(clazz: PurchaseMainFragment) : this(13, clazz)

    /**
     * The unchecked suppression covers the generic List casts; element types are erased at
     * runtime, so a list of the wrong element type passes the cast and fails only when an item is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Ids 0 to 12 have their own branch, and every other id falls to the final else.
        when (classId) {
            0 -> {
                val clazz = this.clazz as MainFragment
                // A null list and an empty list are handled alike: both hide the section and its
                // title.
                val recentViewedDeals = t as List<DealRec>?
                if (recentViewedDeals.isNullOrEmpty()) {
                    clazz.binding.rvLatestViewedDeals.setVisibility(false)
                    clazz.binding.lastViewedTitle.setVisibility(false)
                } else {
                    clazz.binding.rvLatestViewedDeals.setVisibility(true)
                    clazz.binding.lastViewedTitle.setVisibility(true)

                    // Clearing before adding replaces the adapter contents; without it, each
                    // emission would append the same deals again.
                    clazz.recentDealsAdapter.clearItems()
                    clazz.recentDealsAdapter.addItems(recentViewedDeals)
                }
            }
            1 -> {
                val clazz = this.clazz as CommentsListActivity
                // The value is ignored, so any emission, even null, ends the loading state.
                clazz.isLoading = false
            }
            2 -> {
                val clazz = this.clazz as DealOptionsActivity
                val dealWithChildDeals = t as DealDetailed?

                clazz.binding.btnBuy.setVisibility(true)
                // The value must be non-null here, and the counter shows the number of child
                // deals.
                clazz.binding.txtOptionsCount.text = dealWithChildDeals!!.childDeals.size.toString()
                clazz.binding.listOptions.layoutManager = LinearLayoutManager(clazz, LinearLayoutManager.VERTICAL, false)
                clazz.adapter = DealOptionsAdapter(clazz, dealWithChildDeals!!.childDeals, dealWithChildDeals.childDealsGroups, false, DealOptionsActivityInitObservers(clazz))
                // Preselects the option passed in the "selectedOption" intent extra; when the
                // extra is absent, 0L is used.
                clazz.adapter!!.setSelectedId(clazz.intent.getLongExtra("selectedOption", 0L))
                clazz.binding.listOptions.adapter = clazz.adapter
                // The listener captures this emission's deal, so each new emission replaces it and
                // the bottom sheet opens with the latest deal.
                clazz.binding.btnBuy.setOnClickListener { clazz.openBuyBottomSheet(dealWithChildDeals) }
            }
            3 -> {
                val clazz = this.clazz as InviteFriendActivity
                // Both bonus values fill the placeholders of their format strings, so info must be
                // non-null.
                val info = t as StartupInfoSettings?
                clazz.binding.inviteFriendReward.setText(String.format(
                        clazz.getString(R.string.invite_description_money),
                        info!!.bonusForSignUp
                ))
                clazz.binding.friendPurchaseReward.setText(String.format(
                        clazz.getString(R.string.invite_description_card),
                        info.bonusForFriendFirstPurchase
                ))
            }
            4 -> {
                val clazz = this.clazz as RefundActivity
                // A null method leaves every field as it was.
                val letter = t as RefundMethod?
                letter?.let { method ->
                    when {
                        // Value 4 first hides the other card fields, then shows the IBAN, card
                        // number and personal code fields.
                        method.value == 4 -> {
                            clazz.hideOtherCardFields()
                            clazz.binding.ibanNumber.isVisible = true
                            clazz.binding.cardNumber.isVisible = true
                            clazz.binding.personalCode.isVisible = true
                        }
                        else -> {
                            // Post fields are shown only for value 3 and hidden for every other
                            // value reaching here.
                            clazz.showPostFields(method.value == 3)
                            // Tracing the branch: for 2 the IBAN, card and personal code fields
                            // are all hidden; for 3 the IBAN field is hidden while card and
                            // personal code are shown; all bank fields are hidden in both cases.
                            if (method.value == 2 || method.value == 3) {
                                clazz.binding.ibanNumber.isVisible = method.value == 4
                                clazz.binding.cardNumber.isVisible = method.value != 2
                                clazz.binding.personalCode.isVisible = method.value != 2
                                clazz.binding.bankInfo.isVisible = false
                                clazz.binding.bankName.isVisible = false
                                clazz.binding.bankCode.isVisible = false
                                clazz.binding.bankMfo.isVisible = false
                                clazz.binding.bankCount.isVisible = false
                            } else {
                                // Any other value, such as 1, hides the card fields, with post
                                // fields already hidden above.
                                clazz.hideOtherCardFields()
                            }
                        }
                    }
                }
            }
            5 -> {
                val clazz = this.clazz as CouponsListFragment
                // True shows the error group and hides the list; the value must be a non-null
                // Boolean.
                clazz.binding.errorGroup.isVisible = t as Boolean
                clazz.binding.swipeRefreshLayout.isVisible = !t
            }
            6 -> {
                val clazz = this.clazz as DealListFragment
                // Only stores the mode; the fragment reacts to it elsewhere.
                clazz.loadMode = t as LoadMode
            }
            7 -> {
                val clazz = this.clazz as LoadingFragment
                // Any value but true, including null, shows a toast and returns, so the loading
                // fragment stays in place.
                if (t != true) {
                    clazz.context?.let { context ->
                        context.toast("Can`t load")
                    }
                    return
                }
                clazz.activity?.let { activity ->
                    val fm = activity.getSupportFragmentManager();
                    // commitAllowingStateLoss lets the removal run even after the activity has
                    // saved its state, accepting that the change may not survive a restore.
                    fm.beginTransaction().remove(clazz).commitAllowingStateLoss();
                }
                // The cast requires the host activity to be a MainActivity.
                val activity = (clazz.activity as MainActivity)
                log("prefs.getBoolean(Prefs.QUICK_TOUR_VIEWED) ${activity.prefs.getBoolean("quickTourViewed")}");

                // On the first load the quick tour starts with request code 2; otherwise the
                // provider selection check runs instead.
                if (!activity.prefs.getBoolean("quickTourViewed")) {
                    val intent = Intent(activity, QuickTourActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivityForResult(intent, 2)
                    // The flag is saved right after launching the tour, without waiting for its
                    // result, so later loads skip the tour.
                    activity.prefs.set("quickTourViewed", true)
                } else {
                    activity.showSelectProviderIfNeeded()
                }
            }
            8 -> {
                val clazz = this.clazz as OrderListFragment
                // Any emission stops the refresh indicator, whatever its value.
                clazz.binding.swipeRefreshLayout.isRefreshing = false
            }
            9 -> {
                val clazz = this.clazz as SendCommentActivity
                val attachments = t as List<DashboardAttachment>
                clazz.photosAdapterSend.submitList(attachments)
                // The add button shows only while fewer than ten attachments exist: nine keeps it,
                // ten hides it.
                clazz.binding.addPhoto.isVisible = attachments.size < 10
            }
            10 -> {
                val clazz = this.clazz as ReservationFragment
                // A null value counts as false and disables booking.
                clazz.binding.book.setEnabled(t as Boolean? ?: false)

            }
            11 -> {
                val clazz = this.clazz as ProfileEditFragment
                // Null settings return at once without touching the form.
                val settings = t as UserSettingsUi? ?: return
                settings.theme?.let { theme ->
                    when (theme) {
                        // Theme values other than 1 and 2 leave both theme options as they were.
                        1 -> clazz.binding.editProfileLight.isChecked = true
                        2 -> clazz.binding.editProfileDark.isChecked = true
                    }
                }
                val langeCode = settings.lang
                val langes = clazz.getResources().getStringArray(R.array.lang_name)

                langeCode?.let { code ->
                    val codes = clazz.getResources().getStringArray(R.array.lang_code)
                    // The index found in the codes array is used in the names list, so the two
                    // resource arrays must share the same order.
                    val position = codes.indexOf(code)
                    if (langes.isNotEmpty() && langes.size > position) {
                        clazz.binding.editProfileLang.selectItemByIndex(position)
                    }
                }

                // The sex string is compared with the enum's toString; any other value, null
                // included, clears both options.
                when (settings.sex) {
                    User.Sex.MALE.toString() -> clazz.binding.editProfileMale.isChecked = true
                    User.Sex.FEMALE.toString() -> clazz.binding.editProfileFemale.isChecked = true
                    else -> {
                        clazz.binding.editProfileMale.isChecked = false
                        clazz.binding.editProfileFemale.isChecked = false
                    }
                }
                clazz.binding.editProfileName.editText?.setText(settings.firstName)
                clazz.binding.editProfileLastName.editText?.setText(settings.lastName)
                clazz.binding.editProfileEmail.editText?.setText(settings.email)
                clazz.binding.editProfilePhone.editText?.setText(settings.phone)

                // A listener set here is not cleared by later emissions, so it stays on the field
                // even after a phone number arrives.
                if (settings.phone.isNullOrBlank()) {
                    clazz.binding.editProfilePhone.editText?.setOnClickListener {
                        clazz.requestPhone()
                    }
                }
            }
            12 -> {
                val clazz = this.clazz as DeleteAccountFragment
                // The value must be a non-null ErrorMsg, and its localized message is shown as a
                // toast.
                val error = t as ErrorMsg
                clazz.toast(error.localizedMessage)
            }
            else -> {
                // Only id 13 reaches this branch, since every other constructor yields an id from
                // 0 to 12.
                val clazz = this.clazz as PurchaseMainFragment;
                val obj = t as OrderWithTransaction?
                // A non-null transaction always ends in a NullPointerException here
                if (obj != null) {
                    throw NullPointerException()
                }
            }
        }
    }
}
