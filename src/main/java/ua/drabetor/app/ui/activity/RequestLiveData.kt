package ua.drabetor.app.ui.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import retrofit2.HttpException
import ua.drabetor.app.R
import java.io.IOException

/**
 * LiveData of one request's progress: an InProgress event when it starts, then Success with the
 * loaded data or Error with the cause.
 */
class RequestLiveData<T> : MutableLiveData<RequestLiveData.Event<T>>() {

    enum class Status {
        IN_PROGRESS, SUCCESS, ERROR;

        fun isInProgress() = this == IN_PROGRESS
    }

    sealed class Event<out T>(val status: Status) {
        class InProgress<T> : Event<T>(Status.IN_PROGRESS)
        class Success<T>(val data: T?) : Event<T>(Status.SUCCESS)
        class Error<T>(val throwable: Throwable?) : Event<T>(Status.ERROR)

        /**
         * The message to show for an Error event: the cause's message, or a generic loading error
         * (a network failure gets the no-connection text); null for the other events.
         */
        fun getMessageOrNull(context: Context): String? = when (this) {
            is Error -> when (throwable) {
                is IOException -> context.getString(R.string.internet_connection_is_not_available)
                is HttpException, null -> context.getString(R.string.error_loading_data)
                else -> throwable.message ?: context.getString(R.string.error_loading_data)
            }
            else -> null
        }
    }

    fun postInProgress() = postValue(Event.InProgress())

    fun postSuccess(data: T?) = postValue(Event.Success(data))

    fun postError(throwable: Throwable?) = postValue(Event.Error(throwable))
}
