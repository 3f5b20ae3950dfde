/*
 * Wires the review form to SendCommentViewModel. onCreate sets up the toolbar, photo strip and
 * buttons, then asks the view model for the deal. listenSubscriptions observes the deal, the photo
 * list, the posted comment and errors. Photos are picked through two activity-result launchers,
 * and the permission launcher falls through to the picker once access is granted. The view model
 * holds the form state; the activity only forwards taps and reacts to LiveData.
 */
package ua.drabetor.app.v2.presentation.comments

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.pm.PackageManager
import android.os.Build
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivitySendReviewBinding
import ua.drabetor.app.toast
import ua.drabetor.app.ui.activity.BaseActivityLambda1
import ua.drabetor.app.ui.fragment.MainFragmentClickListener
import ua.drabetor.app.ui.fragment.MainFragmentObserver
import ua.drabetor.app.v2.presentation.base.BaseActivityVM

/**
 * Writes a review of a deal (extra "dealId"): rating, name, text, the deal's address when it has
 * several, and up to 10 photos. Closes once the review is posted.
 */
class SendCommentActivity : BaseActivityVM<SendCommentViewModel, ActivitySendReviewBinding>() {

    /**
     * Lazy, so the factory is fetched from Kodein on first use. ViewModelProviders keeps the same
     * instance across configuration changes.
     */
    val viewModel: SendCommentViewModel by lazy {
        ViewModelProviders.of(this, (this as KodeinAware).direct.instance<ViewModelProvider.Factory>())
            .get(SendCommentViewModel::class.java)
    }

    /**
     * Removing a photo in the strip goes to the view model, which owns the list.
     */
    val photosAdapterSend = SendCommentPhotoAdapter { uri -> viewModel.removePhoto(uri) }

    /**
     * Registered as a field initializer, before the activity is created, as
     * registerForActivityResult requires. An empty selection, such as a cancelled picker, adds
     * nothing.
     */
    val getPhotosLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) viewModel.addPhotos(uris)
    }

    /**
     * A denied permission does nothing further.
     */
    val getReadStoragePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) getPhotosLauncher.launch("image/*")
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySendReviewBinding =
        ActivitySendReviewBinding.inflate(layoutInflater)

    override fun listenSubscriptions() {
        val dealObserver = BaseActivityLambda1(this)
        viewModel.dealData.observe(this) { deal -> dealObserver.onChanged(deal) }
        viewModel.photos.observe(this, MainFragmentObserver(this))
        viewModel.postedCommentData.observe(this) { comment ->
            if (comment != null) finish()
        }
        // A null error or message falls back to the generic loading error text.
        viewModel.errorMessage.observe(this) { error ->
            toast(error?.message ?: getString(R.string.error_loading_data))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarActionbar.rootView)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.review_send)

        binding.photos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.photos.adapter = photosAdapterSend
        binding.addPhoto.setOnClickListener {
            // From API 33 image access needs READ_MEDIA_IMAGES; older versions ask for
            // READ_EXTERNAL_STORAGE.
            val permission =
                if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
                else "android.permission.READ_EXTERNAL_STORAGE"
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                getReadStoragePermission.launch(permission)
            } else {
                getPhotosLauncher.launch("image/*")
            }
        }
        binding.btnSendReview.setOnClickListener(MainFragmentClickListener(this))

        // A missing dealId gives 0, which is still passed to loadDeal.
        viewModel.loadDeal(intent.getLongExtra("dealId", 0L))
    }
}
