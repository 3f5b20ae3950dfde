/*
 * Shows instructions for paying at a terminal, with the amount to pay and the transaction code
 * read from the launching intent. Two buttons lead to the coupons list or back to the main page.
 * The screen has no logic of its own and uses the plain BaseViewModel.
 */
package ua.drabetor.app.presentation.purchase

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityPurchaseTerminalBinding
import ua.drabetor.app.ui.activity.BaseActivity
import ua.drabetor.app.ui.activity.OpenCouponsClickListener
import ua.drabetor.app.ui.fragment.BackToMainClickListener
import ua.drabetor.app.ui.viewmodel.BaseViewModel

class PurchaseTerminalActivity : BaseActivity<ActivityPurchaseTerminalBinding>() {

    override val viewModel: BaseViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(BaseViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityPurchaseTerminalBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The amountToPay string is placed into the title_payment_amount resource template.
        binding.paymentAmount.text = String.format(
            getString(R.string.title_payment_amount),
            intent.getStringExtra("amountToPay"))
        // A missing transactionId extra is shown as 0 instead of failing.
        binding.textCode.text = intent.getLongExtra("transactionId", 0).toString()

        binding.buttonOpenCoupons.setOnClickListener(OpenCouponsClickListener(this))
        binding.buttonBackToMainPage.setOnClickListener(BackToMainClickListener(this))
    }
}
