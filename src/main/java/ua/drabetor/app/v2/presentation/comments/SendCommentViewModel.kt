package ua.drabetor.app.v2.presentation.comments

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.repository.IDealRepository
import ua.drabetor.app.repository.IProfileRepository
import ua.drabetor.app.v2.presentation.FileManager
import ua.drabetor.app.v2.presentation.base.BaseViewModel

/**
 * Holds the deal being reviewed and the picked photos, and posts a comment built from them;
 * results arrive through LiveData.
 */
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

    fun postComment(
        userId: String,
        comment: String?,
        rating: Int,
        contacts: String?
    ) = viewModelScope.launch {
        val uris: MutableList<Uri>
        var photos = _photos.photos()
        // An empty photo list is folded into null so both cases end up as the same empty upload
        // list below.
        photos = if (photos.isNullOrEmpty()) null else photos
        uris = photos?.filterNotNull()?.toMutableList() ?: mutableListOf()
        // A null reply from the repository is turned into an exception so onSuccess only ever
        // receives a posted comment.
        executor.safeExecute(
            task = {
                profileRepository.sendCommentAndLoadToGetName(
                    commentData = createSendCommentModel(userId, comment, rating, contacts),
                    photos = uris
                ) ?: throw Exception()
            },
            onSuccess = { _postedCommentData.postValue(it) }
        )
    }

    /**
     * Requires loadDeal to have delivered a deal first; otherwise the non-null assertion on
     * dealData throws.
     */
    private fun createSendCommentModel(
        userId: String,
        comment: String?,
        rating: Int,
        contacts: String?
    ) = SendComment(
        dealId = dealData.value!!.id,
        addressId = _selectedAddressId.value,
        userId = userId,
        text = comment,
        rating = rating,
        contacts = contacts ?: "",
        photoName = ""
    )

    private fun MutableLiveData<List<Uri?>?>.photos() = value

    fun loadDeal(dealId: Long) = viewModelScope.launch {
        executor.safeExecute(
            task = { dealRepository.queryDetailed(dealId) ?: throw Exception() },
            onSuccess = { _dealData.postValue(it) }
        )
    }
}
