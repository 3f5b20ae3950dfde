package ua.drabetor.app.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.text.SimpleDateFormat
import java.util.Locale
import ua.drabetor.app.R
import ua.drabetor.app.dpToPx
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.activity.CouponActivity
import ua.drabetor.app.ui.activity.CouponActivityExternalSyntheticLambda2
import ua.drabetor.app.ui.activity.CouponActivityExternalSyntheticLambda3
import ua.drabetor.app.utils.CodeUtils
import ua.drabetor.app.utils.Utils

/**
 * Shows a coupon on the coupon screen: name, code, creation date, active periods (dates in bold),
 * the QR code of its scan URL (tap to enlarge), the barcode of its code when the deal has a
 * barcode template, and the share and PDF buttons; then asks for the deal's details.
 */
class MainFragmentExternalSyntheticLambda8(private val activity: CouponActivity) : Observer<Coupon> {

    override fun onChanged(value: Coupon) = with(activity) {
        val coupon = value
        binding.errorGroup.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        binding.textName.text = coupon.deal?.title
        binding.textCode.text = coupon.fullCode

        // One formatter, in the device locale, for the creation date and every active period.
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        Utils.iso8601.parse(coupon.createdAt)?.let { created ->
            binding.createdAt.text = getString(R.string.label_coupon_created_time).format(simpleDateFormat.format(created))
        }
        // One line per period; later lines use the "and" template so the text reads as one list.
        val activeTimeText = coupon.activeTimeFrames.foldIndexed(SpannableStringBuilder()) { idx, acc, timeFrame ->
            val fromDate = Utils.iso8601.parse(timeFrame.activeFrom)?.let { simpleDateFormat.format(it) }.orEmpty()
            val untilDate = Utils.iso8601.parse(timeFrame.activeUntil)?.let { simpleDateFormat.format(it) }.orEmpty()
            acc.append(
                getString(
                    if (idx == 0) R.string.label_coupon_active_time_template
                    else R.string.label_coupon_active_time_template_and,
                    fromDate,
                    untilDate
                )
            ).appendLine()
            listOf(fromDate, untilDate).forEach { date ->
                acc.indexOf(date).takeIf { date.isNotEmpty() && it >= 0 }?.let { start ->
                    acc.setSpan(StyleSpan(Typeface.BOLD), start, start + date.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            acc
        }
        binding.activeTime.setText(activeTimeText, TextView.BufferType.SPANNABLE)

        if (coupon.scanCouponUrl.isNotEmpty()) {
            val qrCode = qrCode(coupon.scanCouponUrl, dpToPx(100))
            binding.imgQrCode.setImageBitmap(qrCode)
            binding.imgQrCode.setVisibility(true)
            binding.imgQrCode.setOnClickListener { showQrCode(coupon.scanCouponUrl) }
        }

        // A barcode is drawn only for a deal with a barcode template of a known type.
        val deal = coupon.deal
        if (deal != null && deal.barcodeTemplate.isNotEmpty() && deal.barcodeInt != 0) {
            val barcode: Bitmap? = try {
                var text = coupon.fullCode
                val format = when (deal.barcodeInt) {
                    2 -> BarcodeFormat.CODE_39
                    4 -> BarcodeFormat.CODE_93
                    8 -> BarcodeFormat.CODABAR
                    32 -> BarcodeFormat.EAN_13
                    64 -> BarcodeFormat.EAN_8
                    128 -> BarcodeFormat.ITF
                    512 -> BarcodeFormat.UPC_A
                    1024 -> BarcodeFormat.UPC_E
                    else -> BarcodeFormat.CODE_128
                }
                // A 12-digit EAN-13 code gets its check digit: digits weighted 1, 3, 1, 3 ... and
                // the digit that completes the sum to a multiple of 10.
                if (format == BarcodeFormat.EAN_13 && text.length != 13) {
                    val checkDigit = 10 - text.mapIndexed { index, c ->
                        Character.getNumericValue(c) * (if (index % 2 == 0) 1 else 3)
                    }.sum() % 10
                    text += if (checkDigit == 10) 0 else checkDigit
                }
                CodeUtils.createQrFromLink(text, format, dpToPx(320), dpToPx(100))
            } catch (e: WriterException) {
                e.printStackTrace()
                null
            }
            binding.imgBarcode.setImageBitmap(barcode)
            binding.imgBarcode.setVisibility(true)
        }

        binding.buttonShare.setOnClickListener(CouponActivityExternalSyntheticLambda3(this, coupon))
        binding.buttonPdf.setOnClickListener(CouponActivityExternalSyntheticLambda2(this, coupon.pdfPath))

        // Details are asked for only when the coupon carries a deal.
        deal?.let { compositeDisposable.add(viewModel.getDealDetails(it.id)) }
        Unit
    }

    // The QR code enlarged in a dialog, for scanning from the screen.
    private fun showQrCode(url: String) {
        val size = activity.resources.displayMetrics.widthPixels * 3 / 4
        AlertDialog.Builder(activity)
            .setView(ImageView(activity).apply { setImageBitmap(qrCode(url, size)) })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun qrCode(text: String, size: Int): Bitmap? = try {
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, size, size, null)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix[i % matrix.width, i / matrix.width]) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
