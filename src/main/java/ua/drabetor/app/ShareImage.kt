/*
 * Writes the bitmap as a JPEG at quality 90 to a new millisecond-stamped file. It turns that file
 * into a content URI through the provider whose authority is the package name plus
 * ".fileprovider", then opens a chooser for an ACTION_SEND carrying that URI.
 */
package ua.drabetor.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * Offers a loaded image to the share sheet. The JPEG goes to the app's own Download/coupons folder,
 * the one the file provider serves and the app empties on its next start.
 */
fun shareImage(bitmap: Bitmap, activity: Activity) {
    val directory = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "coupons")
    directory.mkdirs()
    val file = File(directory, "image_${System.currentTimeMillis()}.jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    // The read grant lets whichever app the user picks open the content URI.
    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/jpeg")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)))
}
