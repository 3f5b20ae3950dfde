/*
 * Downloads a PDF link into the public Downloads folder through the system DownloadManager and
 * suspends until a completion broadcast reports the result. downloadFileByLink builds an
 * authorized request and enqueues it. It then registers a receiver whose listener unregisters
 * itself and resumes the coroutine with the file or a failure.
 */
package ua.drabetor.app.feature.utils

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ua.drabetor.app.utils.OnFileDownloadReceiver
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser

class PdfDownloader(private val context: Context, private val prefs: Prefs) {

    private val downloader = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    suspend fun downloadFileByLink(link: String) = suspendCoroutine<Result<File>> { continuation ->
        Log.d(TAG, "downloadFileByLink $link")
        val fileName = link.lastIndexOf(File.separator)
            .let { if (it == -1) link else link.substring(it + File.separator.length, link.length) }
        val uri = Uri.parse(link)
        val request = DownloadManager.Request(uri).apply {
            addRequestHeader("Authorization", prefs.getTokenByCurrentUser())
            addRequestHeader("Accept", "application/pdf")
            addRequestHeader("App-version", "7.7.3")
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setTitle(fileName)
            setDescription("Downloading...")
        }
        downloader.enqueue(request)
        val receiver = OnFileDownloadReceiver().apply {
            onCompleteListener = {
                context.unregisterReceiver(this)
                it?.let { continuation.resume(Result.success(it)) }
                    ?: continuation.resume(Result.failure(Throwable("Error")))
            }
        }
        // The receiver is registered only after the request is enqueued; its listener resumes with
        // a failure when it receives no file.
        context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    companion object {
        private const val TAG = "PdfDownloader"
    }
}
