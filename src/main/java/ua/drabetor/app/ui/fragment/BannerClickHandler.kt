/*
 * Handles a banner tap by first logging a view_promotion event tagged with the tap position, then
 * acting on every target carried by the banner at that position. A nonzero deal id opens the deal
 * screen, a nonzero category id navigates the main fragment there, and a non-empty link opens
 * through a view intent. The checks are independent, so one banner can start several screens.
 */
package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ua.drabetor.app.model.MainPageBanner
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.ui.adapter.DealImagesAdapter

class BannerClickHandler(
    private val mainFragment: MainFragment,
    private val banners: List<MainPageBanner>,
    private val adapter: DealImagesAdapter
) : (View, Int) -> Unit {

    override fun invoke(view: View, position: Int) {
        val bundle = Bundle()
        bundle.putString("creative_name", "banner_mobile_$position")
        mainFragment.analytics.reportEvent("view_promotion", bundle)
        // An out-of-range position yields null, so only the analytics event is sent.
        val banner = banners.getOrNull(position)
        banner?.also { bannerData ->
            if (bannerData.dealId != 0L) {
                mainFragment.startActivity(
                    Intent(adapter.context, DealDetailActivity::class.java)
                        .putExtra("dealId", bannerData.dealId)
                )
            }
            if (bannerData.categoryId != 0L) {
                Category().apply {
                    this.id = bannerData.categoryId
                    mainFragment.navigateToCategory(this)
                }
            }
            val link = bannerData.link
            if (!link.isNullOrEmpty()) {
                mainFragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(bannerData.link))
                )
            }
        }
    }
}
