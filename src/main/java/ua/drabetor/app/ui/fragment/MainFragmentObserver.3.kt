/*
 * Routes one LiveData-style observer to many screens, and each update runs UI code for whichever
 * screen owns it. Each constructor stores its argument in target. onChanged then picks a branch by
 * the runtime type of target. Each branch casts the incoming value to the type that screen
 * expects: Category, Boolean, Coupon, Response, User, Int, List or Pair. A value of any other type
 * fails the cast with an exception. So each observer must be attached only to a source that emits
 * the type its branch reads.
 */
package ua.drabetor.app.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Response
import ua.drabetor.app.R
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.model.User
import ua.drabetor.app.model.category.Category
import ua.drabetor.app.presentation.favorites.FavouritesListFragment
import ua.drabetor.app.ui.activity.ActivityWithToolbar
import ua.drabetor.app.ui.activity.CouponActivity
import ua.drabetor.app.ui.activity.FeedbackActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.showOkDialog
import ua.drabetor.app.ui.viewmodel.LoadMode
import ua.drabetor.app.utils.CodeUtils
import ua.drabetor.app.utils.Utils
import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment
import ua.drabetor.app.dpToPx
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast

class MainFragmentObserver : Observer<Any?> {
    /**
     * Set once by whichever constructor ran and never reassigned; its runtime class alone decides
     * which branch of onChanged runs.
     */
    val target: Any

    constructor(fragment: MainFragment) {
        target = fragment
    }

    constructor(fragment: FavouritesListFragment) {
        target = fragment
    }

    constructor(activity: CouponActivity) {
        target = activity
    }

    constructor(activity: FeedbackActivity) {
        target = activity
    }

    constructor(activity: ProfileActivity) {
        target = activity
    }

    constructor(fragment: DateFilterFragment) {
        target = fragment
    }

    constructor(fragment: DealListFragment) {
        target = fragment
    }

    constructor(activity: DealAddressesActivity) {
        target = activity
    }

    constructor(fragment: ReservationFragment) {
        target = fragment
    }

    constructor(button: MaterialButton) {
        target = button
    }

    constructor(purchaseMainFragment: PurchaseMainFragment) {
        target = purchaseMainFragment
    }

    override fun onChanged(value: Any?) {
        when (target) {
            is MainFragment -> with(target) {
                // The value is cast as nullable, so a null category leaves the header untouched,
                // but any non-Category value throws.
                val topDeals: Category? = value as Category?
                if (topDeals != null) {
                    (binding.topDealsHeader.divider as TextView).text =
                        getString(R.string.most_popular_deals)
                    val checkbox = binding.topDealsHeader.imgCheck as TextView
                    checkbox.text = topDeals.title

                    // Starts loading the top deals for the fragment's current pageToLoad and keeps
                    // the returned disposable in compositeDisposable.
                    compositeDisposable.add(viewModel.getTopDeals(pageToLoad))
                    binding.topDealsHeader.txtCity.setOnClickListener {
                        // The label is read from the view when the click happens, not captured
                        // here, so any later change to that text is what gets passed along.
                        showCategoryDeals(topDeals, checkbox.text.toString())
                    }
                }
            }
            is FavouritesListFragment -> with(target) {
                // A null or non-Boolean value fails this cast, unlike the nullable casts in the
                // MainFragment and ProfileActivity branches.
                allDataLoaded = value as Boolean
            }
            is CouponActivity -> with(target) {
                val coupon = value as Coupon
                // Hides the error views and shows the content, since a coupon has arrived.
                binding.errorGroup.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.textName.text = coupon.deal?.title
                binding.textCode.text = coupon.fullCode

                // A single formatter serves the created date and every active time frame, so all
                // dates show as day.month.year.
                val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                binding.createdAt.text = getString(R.string.label_coupon_created_time)
                    .format(simpleDateFormat.format(Utils.iso8601.parse(coupon.createdAt)))
                // Builds one spannable line per active time frame. The first line uses the plain
                // template and later lines use the "and" template. Two frames give two lines, and
                // an empty list gives empty text.
                val activeTimeText =
                    coupon.activeTimeFrames.foldIndexed(SpannableStringBuilder()) { idx, acc, timeFrame ->
                        val fromDate = Utils.iso8601.parse(timeFrame.activeFrom)
                            ?.let { simpleDateFormat.format(it) }
                            .orEmpty()
                        val untilDate = Utils.iso8601.parse(timeFrame.activeUntil)
                            ?.let { simpleDateFormat.format(it) }
                            .orEmpty()

                        acc.apply {
                            append(
                                getString(
                                    if (idx == 0) R.string.label_coupon_active_time_template
                                    else R.string.label_coupon_active_time_template_and,
                                    fromDate,
                                    untilDate
                                )
                            ).appendLine()
                            // the dates are shown in bold
                            acc.indexOf(fromDate).takeIf { it > 0 }?.let { startIndex ->
                                acc.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    startIndex,
                                    startIndex + fromDate.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            // indexOf searches the whole builder, so it finds the first place this
                            // date text occurs so far. An empty date string matches at index 0,
                            // and takeIf drops it along with a miss (-1), so no bold span is set.
                            acc.indexOf(untilDate).takeIf { it > 0 }?.let { startIndex ->
                                acc.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    startIndex,
                                    startIndex + untilDate.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                binding.activeTime.setText(activeTimeText, TextView.BufferType.SPANNABLE)

                // The QR image is made only when there is a scan URL; otherwise imgQrCode is left
                // as it was.
                if (coupon.scanCouponUrl.isNotEmpty()) {
                    val size = dpToPx(100)
                    // Any encoding exception is printed and turned into a null matrix. That leads
                    // to a null bitmap being set on a view that is still made visible.
                    val bitMatrix = try {
                        val barcodeEncoder = MultiFormatWriter()
                        barcodeEncoder.encode(
                            coupon.scanCouponUrl,
                            BarcodeFormat.QR_CODE,
                            size,
                            size,
                            null
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val barcodeWriter: Bitmap? = bitMatrix?.let {
                        val width = it.width
                        val height = it.height
                        // Row-major pixel buffer: cell (x, y) lives at y * width + x. In a 3×3
                        // matrix, cell (1, 2) is index 7. Set cells are black and clear cells
                        // white.
                        val pixels = IntArray(width * height)
                        for (y in 0 until height) {
                            val offset = y * width
                            for (x in 0 until width) {
                                pixels[offset + x] = if (it[x, y]) Color.BLACK
                                else Color.WHITE
                            }
                        }

                        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        bitmap.setPixels(pixels, 0, size, 0, 0, width, height)
                        bitmap
                    }
                    binding.imgQrCode.setImageBitmap(barcodeWriter)
                    binding.imgQrCode.setVisibility(true)

                    binding.imgQrCode.setOnClickListener {
                        openQrCode()
                    }
                }

                // A barcode is drawn only when the deal has a non-empty barcode template and a
                // non-zero barcode type. A null deal makes the template check null, and
                // isNullOrEmpty then skips the block.
                if (!coupon.deal?.barcodeTemplate.isNullOrEmpty() && coupon.deal!!.barcodeInt != 0) {
                    coupon.deal!!.barcodeInt.let { code ->
                        val imgBitmap: Bitmap? = try {
                            var text = coupon.fullCode
                            var coder = BarcodeFormat.CODE_128

                            // deal barcode type codes; anything else stays CODE_128
                            when (code) {
                                2 -> coder = BarcodeFormat.CODE_39
                                4 -> coder = BarcodeFormat.CODE_93
                                8 -> coder = BarcodeFormat.CODABAR
                                32 -> coder = BarcodeFormat.EAN_13
                                64 -> coder = BarcodeFormat.EAN_8
                                128 -> coder = BarcodeFormat.ITF
                                512 -> coder = BarcodeFormat.UPC_A
                                1024 -> coder = BarcodeFormat.UPC_E
                            }

                            // append the EAN-13 check digit when the code lacks it
                            if (coder == BarcodeFormat.EAN_13 && text.length != 13) {
                                // Weights digits 1, 3, 1, 3… from the left, then takes 10 minus
                                // the sum mod 10. For 400638133393 the sum is 89, so the check
                                // digit is 10 − 9 = 1. A sum ending in 0 gives 10, which is
                                // written as 0 below.
                                val checkDigit = 10 - text
                                    .toCharArray()
                                    .mapIndexed { index, c ->
                                        Character.getNumericValue(c) * (if (index % 2 == 0) 1
                                        else 3)
                                    }
                                    .sum() % 10
                                text = StringBuilder(text)
                                    .append(if (checkDigit == 10) 0 else checkDigit)
                                    .toString()
                            }

                            // The barcode is rendered at 320×100 dp; only a WriterException is
                            // caught here and turned into a null image.
                            CodeUtils.createQrFromLink(
                                text, coder,
                                dpToPx(320),
                                dpToPx(100)
                            )
                        } catch (e: WriterException) {
                            e.printStackTrace()
                            null
                        }

                        binding.imgBarcode.setImageBitmap(imgBitmap)
                        binding.imgBarcode.setVisibility(true)
                    }
                }

                binding.buttonShare.setOnClickListener {
                    share(this, coupon)
                }

                if (coupon.deal != null) {
                    // Asks the view model for full deal details by id; coupons without a deal skip
                    // this request.
                    viewModel.getDealDetails(coupon.deal!!.id)
                }

                // The PDF path is read now, so the click opens the path from this emission even if
                // coupon is later replaced.
                val pdfPath = coupon.pdfPath
                binding.buttonPdf.setOnClickListener { openPdf(pdfPath) }
            }
            is FeedbackActivity -> with(target) {
                val response = value as Response<*>
                // Loading is cleared before either outcome so the progress state never outlives
                // the response.
                setLoading(false)
                if (response.isSuccessful) {
                    // On success the activity closes and shows a toast; any non-2xx response
                    // instead shows the generic try-later dialog and stays open.
                    finish()
                    toast(this, R.string.toast_feedback_sent)
                } else {
                    showOkDialog(
                        this,
                        R.string.app_name, R.string.message_error_try_later)
                }
            }
            is ProfileActivity -> with(target) {
                // A null user means the signed-out state. Menu options follow this flag, and the
                // title falls back to the not-registered label.
                val user: User? = value as User?
                setMenuOptionsVisibility(user != null)
                if (user != null) {
                    title = user.name
                    setCouponsCount(user.couponsCount)
                } else {
                    title = getString(R.string.title_profile_not_registered)
                    setFavouritesCount(0)
                    // Result code 7 is set only on the signed-out path, so a caller sees it only
                    // when no user was delivered.
                    setResult(7)
                }

                // The favourites-count subscription is added on every emission, whether or not a
                // user is present.
                viewModel.favouritesCount.apply { compositeDisposable.add(this) }
                binding.profileHeaderView.setupView(DrabetorApplication.BASE_URL, user)
                setupSignInOut()
            }
            is DateFilterFragment -> with(target) {
                // A null date leaves the toolbar unchanged; a set value is used as both the start
                // and end arguments of the selected-from template.
                val chosenDate: Int? = value as Int?
                if (chosenDate != null) {
                    (activity as MainActivity)
                        .setToolbarText(getString(R.string.text_chose_date),
                            if (chosenDate != null)
                                getString(R.string.selected_from_template).format(
                                    chosenDate.toString(),
                                    chosenDate.toString()
                                )
                            else null)
                }
            }
            is DealListFragment -> with(target) {
                (activity as ActivityWithToolbar<*>).setToolbarLogoVisibility(false)
                (activity as ActivityWithToolbar<*>).setToolbarContentVisibility(true)
                // The recycler view is set up before deals are requested, so results have
                // somewhere to go.
                setupRecyclerView()

                // In BONUS mode the filter menu is hidden and no filter listeners are attached;
                // other modes keep it and wire listeners.
                if (loadMode == LoadMode.BONUS) {
                    binding.filterTopMenu.setVisibility(false)
                } else {
                    setFilterListeners()
                }
                binding.filterTopMenu.setProgressSortingIsIndeterminate(true)

                // Starts loading deals after the toolbar, list and filters are prepared, with
                // false as the argument.
                viewModel.loadDeals(false)
            }
            is DealAddressesActivity -> with(target) {
                // the element type is whatever the adapter holds
                @Suppress("UNCHECKED_CAST")
                val result = value as List<Nothing>
                binding.txtOptionsCount.text = result.size.toString()
                // The layout manager and adapter are assigned again on each emission, and the
                // count text shows the list size.
                binding.listOptions.layoutManager = LinearLayoutManager(
                    this,
                    RecyclerView.VERTICAL,
                    false
                )
                binding.listOptions.adapter = adapter
                adapter.submitList(result)
            }
            is ReservationFragment -> with(target) {
                val eventualSuccessfulReservation = value as Boolean
                // Only true navigates to the success destination; false does nothing, so the user
                // stays on the reservation screen.
                if (eventualSuccessfulReservation)
                    findNavController()
                        .navigate(
                            ActionOnlyNavDirections(R.id.navigate_to_success)
                        )
            }
            is MaterialButton -> with(target) {
                // The emitted Boolean directly drives whether the button can be pressed.
                isEnabled = value as Boolean
            }
            is PurchaseMainFragment -> with(target) {
                @Suppress("UNCHECKED_CAST")
                (value as Pair<String, Boolean>?)?.let { state ->
                    val promoCode = state.first
                    val hasDiscount = state.second

                    binding.promoCode.editText?.setText(promoCode)
                    // Moves the cursor to the end of the restored code and clears any earlier
                    // error message.
                    binding.promoCode.editText?.setSelection(promoCode.length)
                    binding.promoCode.error = null

                    // With no discount, a non-blank code shows the apply-discount suffix and a
                    // blank code removes it. When a discount exists, the suffix is left unchanged.
                    if (hasDiscount.not() && promoCode.isNotBlank()) {
                        binding.promoCode.suffixText = getString(R.string.apply_discount)
                    } else if (hasDiscount.not() && promoCode.isBlank()) {
                        binding.promoCode.suffixText = null
                    }
                }
            }
        }
    }
}
