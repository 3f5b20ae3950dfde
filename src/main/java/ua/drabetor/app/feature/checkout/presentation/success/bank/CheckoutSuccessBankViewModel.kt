/*
 * Drives the bank success screen: a close click emits the Close effect, and a download click
 * builds an invoice PDF link from the stored provider URL and the transaction id, then downloads
 * it on the IO dispatcher. Progress is exposed through state, moving from INIT to LOADING and then
 * to SUCCESS or ERROR. An invalid id goes straight to ERROR without any request.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.common.BaseViewModel
import ua.drabetor.app.common.isInvalidId
import ua.drabetor.app.common.orInvalidId
import ua.drabetor.app.feature.utils.PdfDownloader
import ua.drabetor.app.utils.Prefs

class CheckoutSuccessBankViewModel constructor(
    private val savedStateHandle: SavedStateHandle,
    private val pdfDownloader: PdfDownloader,
    private val prefs: Prefs
) : BaseViewModel<CheckoutSuccessBankEvent, CheckoutSuccessBankEffect>() {

    private val _viewState = MutableStateFlow(CheckoutSuccessBankState.INIT)
    val state: StateFlow<CheckoutSuccessBankState> = _viewState.asStateFlow()

    /**
     * Read again on every access; a null value passes through orInvalidId, whose result
     * isInvalidId then checks.
     */
    private val transactionId: Long
        get() = savedStateHandle.get<Long>(TRANSACTION_ID).orInvalidId()

    private fun handleDownload() {
        if (transactionId.isInvalidId()) {
            _viewState.update { CheckoutSuccessBankState.ERROR }
            return
        }
        _viewState.update { CheckoutSuccessBankState.LOADING }
        viewModelScope.launch(Dispatchers.IO) {
            // BASE_URL is used only when getString returns null.
            var baseUrl = prefs.getString("currentProvider", "drabetor") ?: DrabetorApplication.BASE_URL
            // Strip the API subdomain prefix from the host
            if (baseUrl.contains("api.")) {
                // replace removes every occurrence, not just a leading one, and only one of the
                // two prefixes is ever stripped.
                baseUrl = baseUrl.replace("api.", "")
            } else if (baseUrl.contains("apistage.")) {
                baseUrl = baseUrl.replace("apistage.", "")
            }
            // The trailing slash is dropped so the format's own slash is not doubled; with id 42
            // the path ends in /transactions/42/download_invoice.pdf.
            val downloadLink = DOWNLOAD_LINK.format(baseUrl.removeSuffix("/"), transactionId)

            val result = pdfDownloader.downloadFileByLink(downloadLink)

            if (result.isSuccess) {
                _viewState.update { CheckoutSuccessBankState.SUCCESS }
            }
            // The exception itself is discarded; only the ERROR state records the failure.
            result.exceptionOrNull()?.let {
                _viewState.update { CheckoutSuccessBankState.ERROR }
            }
        }
    }

    override fun handleEvent(event: CheckoutSuccessBankEvent) {
        when (event) {
            // Close goes out as a one-off effect rather than a state change.
            CheckoutSuccessBankEvent.OnCloseClicked -> setEffect {
                CheckoutSuccessBankEffect.Close
            }
            CheckoutSuccessBankEvent.OnDownloadClicked -> handleDownload()
        }
    }

    companion object {
        /**
         * The first placeholder takes the stripped base URL, the second the transaction id.
         */
        private const val DOWNLOAD_LINK = "%s/transactions/%d/download_invoice.pdf"
        private const val TRANSACTION_ID = "transaction_id"
    }
}
