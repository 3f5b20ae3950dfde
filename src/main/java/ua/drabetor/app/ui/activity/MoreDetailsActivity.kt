/*
 * Shows a deal's extra-details screen, taking its title and text from intent extras and making
 * links in the text clickable. When a serialized DealDetailed extra is present, a buy panel shows
 * the price, a struck-through old price and a buy button that hands the deal and this activity's
 * DealDetailViewModel to DealHeaderView's confirmation-or-auth flow.
 */
package ua.drabetor.app.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.direct
import org.kodein.di.generic.instance

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityMoreDetailsBinding
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel
import ua.drabetor.app.ui.views.deal.DealHeaderView

class MoreDetailsActivity : BaseActivity<ActivityMoreDetailsBinding>() {

    override val viewModel: DealDetailViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(DealDetailViewModel::class.java)
    }

    /**
     * Read from the "selectedOption" extra; it stays 0 when the extra is absent.
     */
    var selectedChildId: Long = 0

    /**
     * Read from the "oldPrice" extra; 0 means no old price, which hides that label.
     */
    var oldPrice: Float = 0f

    override fun inflateBinding(inflater: LayoutInflater): ActivityMoreDetailsBinding {
        return ActivityMoreDetailsBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarActionbar.rootView)

        val price = intent.getFloatExtra("price", 0f)
        oldPrice = intent.getFloatExtra("oldPrice", 0f)
        val selectedOptionPrice = intent.getFloatExtra("selectedOptionPrice", 0f)
        selectedChildId = intent.getLongExtra("selectedOption", 0)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(intent.getStringExtra("title"))

        binding.feedTextInfo.setText(intent.getCharSequenceExtra("text"))
        binding.feedTextInfo.movementMethod = LinkMovementMethod.getInstance()

        val deal = intent.getSerializableExtra("deal") as? DealDetailed

        // Without a deal the buy panel is hidden and the method returns, so no prices or buy click
        // listener are set.
        if (deal == null) {
            binding.containerBuy.root.setVisibility(View.GONE)
            return
        }

        // A zero old price only hides the label; its text and strike-through are still set below.
        if (oldPrice == 0f) {
            binding.containerBuy.textOldPrice.setVisibility(false)
        }

        // Prices are cut to whole numbers by toInt before formatting, so 199.9 shows as 199.
        binding.containerBuy.textOldPrice.text =
            String.format(getString(R.string.label_price_template_int), oldPrice.toInt())
        binding.containerBuy.textOldPrice.paintFlags =
            binding.containerBuy.textOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.containerBuy.textPrice.text =
            String.format(getString(R.string.label_price_template_int), intent.getFloatExtra("price", 0f).toInt())
        binding.containerBuy.buttonBuy.setOnClickListener {
            DealHeaderView.showConfirmationOrAuthFlow(this@MoreDetailsActivity, deal, viewModel)
        }
    }
}
