/*
 * Encodes text into a barcode of the requested ZXing format and size and paints the bit matrix as
 * a black-on-white ARGB bitmap. It returns null for null text, an unsupported format or an
 * encoding failure.
 */
package ua.drabetor.app.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import java.util.EnumMap

object CodeUtils {

    @JvmStatic
    fun createQrFromLink(text: String?, format : BarcodeFormat, width: Int, height: Int) : Bitmap? {

        if (text == null) {
            return null
        }

        var charset: String? = null
        run {
            // Any character above 0xFF switches the hint to UTF-8. Otherwise no hints are passed
            // and the writer uses its default character set.
            for (i in text.indices) {
                if (text[i].code > 0xFF) {
                    charset = "UTF-8"
                    break
                }
            }
        }

        var hints: MutableMap<EncodeHintType, Any?>? = null

        // Use UTF-8 only when the text has characters outside Latin-1
        if (charset != null) {
            hints = EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = charset
        }
        val writer = MultiFormatWriter()
        lateinit var result: BitMatrix
        try {
            result = writer.encode(text, format, width, height, hints)
        } catch (ex: IllegalArgumentException) {
            // Unsupported format
            return null
        } catch (ex: WriterException) {
            ex.printStackTrace()
            return null
        }

        // The matrix size can differ from the requested width and height, so the bitmap uses the
        // matrix's own dimensions.
        val width2 = result.getWidth()
        val height2 = result.getHeight()
        val pixels = IntArray(width2 * height2)
        for (y in 0 until height2) {
            val offset = y * width2
            // Pixels are stored row by row: in a 3-wide matrix, (x=1, y=1) lands at index 1*3+1 =
            // 4, matching the stride given to setPixels.
            for (x in 0 until width2) {
                pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2)
        return bitmap
    }
}
