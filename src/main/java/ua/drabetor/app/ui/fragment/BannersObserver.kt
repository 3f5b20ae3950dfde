package ua.drabetor.app.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import ua.drabetor.app.model.MainPageBanner
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.adapter.DealImagesAdapter

/**
 * Shows the main page banners; a tap goes through BannerClickHandler. A null or empty list changes
 * nothing.
 */
class BannersObserver(private val fragment: MainFragment) : Observer<List<MainPageBanner>?> {
    override fun onChanged(value: List<MainPageBanner>?) {
        if (value.isNullOrEmpty()) return
        with(fragment) {
            binding.bannerErrorText.visibility = View.GONE
            binding.bannerErrorAnimation.visibility = View.GONE
            binding.rvBanners.adapter = DealImagesAdapter(requireContext(), value.map { it.mainUrl }, requestManager).apply {
                // The handler gets the same list the URLs were mapped from, so a position indexes both.
                setOnClickListener(BannerClickHandler(fragment, value, this))
            }
            binding.rvBanners.setVisibility(true)
        }
    }
}
