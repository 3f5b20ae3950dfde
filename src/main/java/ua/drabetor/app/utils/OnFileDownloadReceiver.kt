/*
 * Looks up the broadcast's download id in DownloadManager and turns the row's local URI into a
 * File only when its status is successful. Every other case leaves file null. The listener, when
 * set, is called once per broadcast.
 */
package ua.drabetor.app.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * Hands the downloaded file to onCompleteListener when DownloadManager reports a finished
 * download; a failed or unknown download gives null.
 */
class OnFileDownloadReceiver : BroadcastReceiver() {

    var onCompleteListener: ((File?) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        // -1 when the extra is missing; no row matches that id, so null is reported.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        var file: File? = null
        // use closes the cursor even if a column lookup throws.
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                file = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                    ?.let { Uri.parse(it).path }?.let(::File)
            }
        }
        onCompleteListener?.invoke(file)
    }
}
