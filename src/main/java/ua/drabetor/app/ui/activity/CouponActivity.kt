/*
 * Shows one coupon screen: it reads a coupon id and an order id from the launching intent, asks
 * CouponsListViewModel to fetch them, and renders what its LiveData streams emit. The Rx
 * subscriptions from those fetches are added to compositeDisposable, while merchant details are
 * set inside lifecycleScope. An error state swaps the content scroll view for an error group, and
 * tapping the error text repeats the same fetch. Tapping the coupon code copies it to the
 * clipboard and confirms with a snackbar.
 */
package ua.drabetor.app.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxkotlin.addTo

import kotlinx.coroutines.launch

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityCouponBinding
import ua.drabetor.app.isProviderPokupon
import ua.drabetor.app.ui.adapter.ChatChooserAdapter
import ua.drabetor.app.ui.fragment.MainFragmentExternalSyntheticLambda11
import ua.drabetor.app.ui.fragment.MainFragmentExternalSyntheticLambda8
import ua.drabetor.app.ui.viewmodel.CouponsListViewModel

@AndroidEntryPoint
class CouponActivity : Hilt_CouponActivity<ActivityCouponBinding>() {

    /**
     * Built lazily, with its factory taken from the Kodein container, so it is first created on
     * first access; ViewModelProviders returns the same instance across configuration changes.
     */
    override val viewModel: CouponsListViewModel by lazy {
        ViewModelProviders.of(this, direct.instance())
            .get(CouponsListViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCouponBinding =
        ActivityCouponBinding.inflate(inflater)

    override fun initObservers() {
        super.initObservers()
        // The error flag shows exactly one of errorGroup and scrollView: true hides the content,
        // and false hides the error.
        viewModel.couponErrorLiveData.observe(this) {
            binding.errorGroup.isVisible = it
            binding.scrollView.isVisible = !it
        }
        viewModel.couponLiveData.observe(this, MainFragmentExternalSyntheticLambda8(this))
        viewModel.orderLiveData.observe(this, MainFragmentExternalSyntheticLambda11(this))
        viewModel.merchantLiveData.observe(this) { merchant ->
            lifecycleScope.launch {
                binding.companyDetails.setUpMerchantDetails(merchant)
            }
        }
        viewModel.dealLiveData.observe(this, MainActivityExternalSyntheticLambda3(this))
    }

    /**
     * Also called from CouponActivityExternalSyntheticLambda1, so it must stay non-private.
     */
    fun loadData() {
        // A missing extra reads as 0, which counts as "not given". When both ids are present, both
        // requests run. For example, couponId 42 with orderId 0 fetches only the coupon.
        val couponId = intent.getLongExtra("couponId", 0)
        val orderId = intent.getLongExtra("orderId", 0)
        if (couponId != 0L) {
            viewModel.getCoupon(couponId).addTo(compositeDisposable)
        }
        if (orderId != 0L) {
            viewModel.getOrder(orderId).addTo(compositeDisposable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarActionbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        title = getString(R.string.title_coupon)
        loadData()

        // Lays out the messenger choices in three columns.
        binding.messengerList.layoutManager = GridLayoutManager(this, 3)
        binding.messengerList.adapter = ChatChooserAdapter(this)
        (binding.contact.supportCenterLabel as TextView).text = getString(
            if (isProviderPokupon()) {
                R.string.label_contact_title_pk
            } else {
                R.string.label_contact_title_sd
            }
        )

        // ============ init listeners ============
        binding.textCode.setOnClickListener {
            copyCouponCode()
        }

        // Retries with the same intent ids, so a failed fetch can be repeated without reopening
        // the screen.
        binding.errorText.setOnClickListener {
            loadData()
        }
    }

    /**
     * Also called from CouponActivityExternalSyntheticLambda0, so it must stay non-private.
     */
    fun copyCouponCode(){
        // Null or empty text skips both the copy and the snackbar, so nothing is placed on the
        // clipboard.
        if (binding.textCode.text?.length ?: 0 > 0) {
            val clipboard =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

            val clip = ClipData.newPlainText(
                getString(R.string.title_coupon),
                binding.textCode.text.toString()
            )

            clipboard.setPrimaryClip(clip)

            Snackbar.make(
                binding.root,
                getString(R.string.coupon_code_copied),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    // ============ override functions ============
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns true for every item, so every menu selection is reported as consumed, even
        // though only home does anything (it acts like Back).
        return true
    }
}
