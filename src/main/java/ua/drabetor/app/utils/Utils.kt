package ua.drabetor.app.utils

import android.os.Build
import java.text.SimpleDateFormat

class Utils {
    companion object {
        // The 'X' zone pattern is only available from API 24
        @JvmField
        val iso8601: SimpleDateFormat = if (Build.VERSION.SDK_INT >= 24) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        } else {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        }
    }
}
