/*
 * Routes LiveData updates to one of six screens. The constructor records the target and a classId,
 * and onChanged casts both the target and the value according to that id. The branches update a
 * news counter, switch forgot-password steps, show a reservation count, close the profile editor,
 * toggle a button and react to purchase transaction status. Each instance should observe a single
 * LiveData whose value type matches its branch's cast.
 */
package ua.drabetor.app.ui.activity

import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import ua.drabetor.app.databinding.FragmentReservationBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.fragment.MainFragment
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment
import ua.drabetor.app.v2.presentation.purchase.TransactionStatus
import ua.drabetor.app.v2.presentation.purchase.model.TransactionCheckType

/** Observer shared by several screens; [classId] selects which one [target] belongs to. */
class MainActivityLambda2 : Observer<Any?> {
    /**
     * Set only by the constructors: 0 MainActivity, 1 ForgotPasswordActivity, 2
     * ReservationFragment, 3 ProfileEditFragment, 4 MaterialButton, 5 PurchaseMainFragment.
     */
    val classId: Int
    val target: Any

    constructor(materialButton: MaterialButton) {
        this.classId = 4
        this.target = materialButton
    }

    constructor(forgotPasswordActivity: ForgotPasswordActivity) {
        this.classId = 1
        this.target = forgotPasswordActivity
    }

    constructor(mainActivity: MainActivity) {
        this.classId = 0
        this.target = mainActivity
    }

    constructor(reservationFragment: ReservationFragment) {
        this.classId = 2
        this.target = reservationFragment
    }

    constructor(profileEditFragment: ProfileEditFragment) {
        this.classId = 3
        this.target = profileEditFragment
    }

    constructor(purchaseMainFragment: PurchaseMainFragment) {
        this.classId = 5
        this.target = purchaseMainFragment
    }

    override fun onChanged(o: Any?) {
        when (this.classId) {
            0 -> {
                val mainActivity = this.target as MainActivity
                val num = o as Int
                // The count is stored even when mainFragment is null; only the indicator refresh
                // depends on the fragment existing.
                mainActivity.newsCount = num
                val mainFragment: MainFragment? = mainActivity.mainFragment
                if (mainFragment != null) {
                    mainFragment.setNotificationsIndicator()
                }
            }
            1 -> {
                val forgotPasswordActivity = this.target as ForgotPasswordActivity
                val bool = o as Boolean
                // Only true advances from the code step to the new-password step; false leaves
                // both containers as they are.
                if (bool) {
                    val containerEnterCode: LinearLayout = forgotPasswordActivity.binding.containerEnterCode
                    containerEnterCode.setVisibility(false)
                    val containerEnterPassword: LinearLayout = forgotPasswordActivity.binding.containerEnterPassword
                    containerEnterPassword.setVisibility(true)
                }
            }
            2 -> {
                val reservationFragment = this.target as ReservationFragment
                val num2 = o as Int?
                val fragmentReservationBinding: FragmentReservationBinding = reservationFragment.binding
                // The adult count is shown as the integer's text, so 2 becomes "2".
                fragmentReservationBinding.adultCount.setText(num2.toString())
            }
            3 -> {
                val profileEditFragment = this.target as ProfileEditFragment
                val it = o as Boolean
                if (it) {
                    // True finishes the hosting activity, not just the fragment; false does
                    // nothing.
                    profileEditFragment.requireActivity().finish()
                }
            }
            4 -> (this.target as MaterialButton).setEnabled(o as Boolean)
            else -> {
                // The else branch serves classId 5.
                val purchaseMainFragment = this.target as PurchaseMainFragment
                val transactionStatus = o as TransactionStatus?
                if (transactionStatus != null) {
                    val type = transactionStatus.type
                    // LIQPAY and PRIVAT_PARTS transactions count as successful as soon as a status
                    // arrives; every other type needs a matching reason code.
                    if (type != TransactionCheckType.LIQPAY && type != TransactionCheckType.PRIVAT_PARTS) {
                        val status = transactionStatus.status
                        val orderWithTransaction = transactionStatus.orderWithTransaction
                        try {
                            // 1100 and 1134 are the reason codes treated as a successful payment
                            val reasonCode = status.reasonCode
                            // With reasonCode 1100, both checks are skipped and success is shown;
                            // 1134 fails the first check but passes the second. Null or any other
                            // value, such as 1101, returns without showing anything.
                            if (reasonCode == null || reasonCode != 1100) {
                                val reasonCode1 = status.reasonCode
                                if (reasonCode1 == null || reasonCode1 != 1134) {
                                    return
                                }
                            }
                            purchaseMainFragment.showSuccess(orderWithTransaction)
                        } catch (e: Exception) {
                            // Any exception from reading the status or from showSuccess is logged
                            // here and not rethrown.
                            Log.i("PurchaseWayForPayActivity", e.stackTrace.toString())
                        }
                    } else {
                        purchaseMainFragment.showSuccess(transactionStatus.orderWithTransaction)
                    }
                }
            }
        }
    }
}
