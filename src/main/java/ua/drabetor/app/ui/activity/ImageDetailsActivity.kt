/*
 * Displays the image URLs passed in the intent as a swipeable horizontal pager, with a second
 * horizontal strip of preview images kept in step with it. Both lists start at the "photoIndex"
 * extra, defaulting to 0. Swiping the pager records the selected index and scrolls the preview
 * strip to match, while tapping a preview records that index and scrolls the pager. The share menu
 * item loads the selected image as a bitmap and hands it to shareImage. Leaving the activity
 * returns the last selected index to the caller.
 */
package ua.drabetor.app.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityImageDetailsBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.shareImage
import ua.drabetor.app.ui.adapter.DealImagesAdapter
import ua.drabetor.app.ui.adapter.util.PagerSnapHelperVerbose
import ua.drabetor.app.ui.adapter.util.PagerSnapScrollListener
import ua.drabetor.app.ui.adapter.util.RVPageScrollState
import ua.drabetor.app.ui.adapter.util.RVPagerStateListener
import ua.drabetor.app.ui.adapter.util.VisiblePageState
import ua.drabetor.app.ui.viewmodel.BaseViewModel
import ua.drabetor.app.ui.viewmodel.DealDetailViewModel

class ImageDetailsActivity : BaseActivity<ViewBinding>() {

    private val dealDetailViewModel: DealDetailViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(DealDetailViewModel::class.java)
    }

    /**
     * Stays -1 until onPageSelected or a preview tap sets it; while it is -1 sharing does nothing
     * and back returns -1.
     */
    var selectedImageIndex = -1
    var images: List<String>? = null

    override val viewModel: BaseViewModel
        get() = dealDetailViewModel

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityImageDetailsBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the "images" extra is absent; the pager then gets no adapter and sharing is
        // skipped.
        images = intent.getStringArrayExtra("images")?.toList()

        // The toolbar with up navigation is shown only in portrait and hidden in landscape.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setSupportActionBar((binding as ActivityImageDetailsBinding).toolbarActionbar.root)
            title = getString(R.string.photo)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        } else {
            (binding as ActivityImageDetailsBinding).toolbarActionbar.root.setVisibility(false)
        }

        (binding as ActivityImageDetailsBinding).rvImages.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Zoom is enabled only for the full-size pager, not for the preview strip.
        images?.let {
            (binding as ActivityImageDetailsBinding).rvImages.adapter = DealImagesAdapter(
                this,
                it,
                requestManager,
                ImageView.ScaleType.FIT_CENTER,
                zoomEnable = true
            )
        }
        val rvImages = (binding as ActivityImageDetailsBinding).rvImages
        // Only page selection is acted on; scroll progress and scroll state changes are ignored.
        val pagerStateListener = object : RVPagerStateListener {
            override fun onPageSelected(selectedPage: Int) {
                // Records the page so share and back use it, then scrolls the preview strip's
                // layout manager to the same position.
                selectedImageIndex = selectedPage
                val recyclerView =
                    (binding as ActivityImageDetailsBinding).rvImagesPreview.layoutManager as LinearLayoutManager
                recyclerView.smoothScrollToPosition(
                    (binding as ActivityImageDetailsBinding).rvImages,
                    null,
                    selectedPage
                )
            }

            override fun onPageScroll(pagesState: List<VisiblePageState>) {

            }

            override fun onScrollStateChanged(state: RVPageScrollState) {

            }
        }
        // Page snapping only works with a horizontal LinearLayoutManager
        if (rvImages.layoutManager !is LinearLayoutManager) {
            throw IllegalArgumentException("RVPagerSnapHelperListenable can only work with a linear layout manager")
        }
        // The layout manager was set to horizontal just above, so these checks pass for the setup
        // in this method.
        if ((rvImages.layoutManager as LinearLayoutManager).orientation != LinearLayoutManager.HORIZONTAL) {
            throw IllegalArgumentException("RVPagerSnapHelperListenable can only work with a horizontal orientation")
        }
        PagerSnapHelperVerbose(rvImages, pagerStateListener).attachToRecyclerView(rvImages)
        PagerSnapScrollListener(rvImages, pagerStateListener, 3)

        (binding as ActivityImageDetailsBinding).rvImagesPreview.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Unlike "images", the "imagePreviews" extra is required: the !! throws a
        // NullPointerException if it is missing.
        val dealImagesAdapter = DealImagesAdapter(
            this,
            intent.getStringArrayExtra("imagePreviews")!!.toList(),
            requestManager,
            ImageView.ScaleType.FIT_CENTER,
            isPreview = true
        )
        // Sets the index directly instead of waiting for the pager to report the page, so a share
        // right after a tap uses the tapped image.
        dealImagesAdapter.setOnClickListener { _, position: Int ->
            selectedImageIndex = position
            ((binding as ActivityImageDetailsBinding).rvImages.layoutManager as LinearLayoutManager).smoothScrollToPosition(
                (binding as ActivityImageDetailsBinding).rvImages,
                null,
                position
            )
        }

        (binding as ActivityImageDetailsBinding).rvImagesPreview.adapter = dealImagesAdapter
        (binding as ActivityImageDetailsBinding).rvImagesPreview.scrollToPosition(
            intent.getIntExtra("photoIndex", 0)
        )
        (binding as ActivityImageDetailsBinding).rvImages.scrollToPosition(
            intent.getIntExtra("photoIndex", 0)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_image_details, menu)
        return true
    }

    /**
     * Returns true for every item, including ones it does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Up navigation goes through onBackPressed so it also returns the selected index.
            android.R.id.home -> onBackPressed()

            R.id.action_share -> {
                images?.let { images ->
                    if (selectedImageIndex < 0 || images.size <= selectedImageIndex) {
                        return@let
                    }

                    // Loads the URL as a Bitmap through Glide; shareImage runs only once the
                    // bitmap is ready, so nothing is shared if the load never completes.
                    requestManager.asBitmap()
                        .load(images[selectedImageIndex])
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                shareImage(resource, this@ImageDetailsActivity)
                            }
                        })
                }
            }
        }
        return true
    }


    override fun onBackPressed() {
        val resultIntent = Intent()
        // Sends back the current index, or -1 if no page was ever selected, under the same key the
        // caller used to pick the start image.
        resultIntent.putExtra("photoIndex", selectedImageIndex)
        // The result is set before super.onBackPressed() finishes the activity, so the caller
        // receives code 13 with this intent.
        setResult(13, resultIntent)
        super.onBackPressed()
    }
}
