/*
 * Holds the state behind a comment form for one deal: the loaded deal, the photo list the user
 * builds up, the chosen address id and the comment returned after posting. loadDeal fills
 * dealData, and postComment depends on that value being present. postComment turns the stored
 * photo URIs into files through the file manager, then hands everything to the profile repository
 * with progress shown. The result is published to postedCommentData.
 */
package ua.drabetor.app.v2.presentation.comments

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.FileManager
import ua.drabetor.app.v2.presentation.base.BaseViewModel

class SendCommentViewModel(
    private val dealRepository: IDealRepository,
    private val profileRepository: IProfileRepository,
    private val fileManger: FileManager
) : BaseViewModel() {

    private val _dealData = MutableLiveData<DealDetailed?>()
    val dealData: LiveData<DealDetailed?> = _dealData

    private val _postedCommentData = MutableLiveData<Comment?>()
    val postedCommentData: LiveData<Comment?> = _postedCommentData

    private val _photos = MutableLiveData<List<Uri?>?>()
    val photos: LiveData<List<Uri?>?> = _photos

    private val _selectedAddressId = MutableLiveData<Long?>()

    /**
     * Photos are uploaded first, then the comment is posted with them, for the selected address
     * (0 when the deal has none). Needs loadDeal to have delivered the deal.
     */
    fun postComment(
        reviewMessage: String,
        userName: String,
        rating: Float
    ) {
        // Without a delivered deal the call returns silently and nothing is posted.
        val deal = dealData.value ?: return
        // Null URIs are dropped, and so is any URI the file manager maps to null, so three URIs
        // with one unresolvable yield two files.
        val files = _photos.value.orEmpty().filterNotNull().mapNotNull(fileManger::toFile)
        loadDataWithProgress(
            profileRepository.postComment(
                deal.id,
                reviewMessage,
                userName,
                rating,
                _selectedAddressId.value ?: 0L,
                files
            ),
            { _postedCommentData.postValue(it) }
        )
    }

    fun selectAddress(addressId: Long?) {
        _selectedAddressId.value = addressId
    }

    fun addPhotos(uris: List<Uri>) {
        // A null list counts as empty, and duplicates are kept, so adding a URI twice stores it
        // twice.
        _photos.value = _photos.value.orEmpty() + uris
    }

    fun removePhoto(uri: Uri) {
        // List minus removes only the first occurrence of the URI, so one copy of a duplicate
        // remains.
        _photos.value = _photos.value.orEmpty() - uri
    }

    fun loadDeal(dealId: Long) {
        // postValue lets the repository callback publish from any thread.
        loadData(dealRepository.getDealDetail(dealId), { _dealData.postValue(it) })
    }
}
