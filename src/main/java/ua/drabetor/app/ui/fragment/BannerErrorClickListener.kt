package ua.drabetor.app.ui.fragment

import android.view.View

/**
 * Retries loading the main page banners.
 */
class BannerErrorClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.compositeDisposable.add(fragment.viewModel.getMainPageBanners())
    }
}
