package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.text.SimpleDateFormat
import java.util.Locale
import ua.drabetor.app.DrabetorApplication
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityProfile2Binding
import ua.drabetor.app.dpToPx
import ua.drabetor.app.model.Coupon
import ua.drabetor.app.feature.quicktour.QuickTourActivity
import ua.drabetor.app.log
import ua.drabetor.app.model.StartupInfoSettings
import ua.drabetor.app.model.User
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.refund.RefundMethod
import ua.drabetor.app.setVisibility
import ua.drabetor.app.toast
import ua.drabetor.app.ui.activity.CommentsListActivity
import ua.drabetor.app.ui.activity.CouponActivity
import ua.drabetor.app.ui.activity.CouponActivityExternalSyntheticLambda2
import ua.drabetor.app.ui.activity.CouponActivityExternalSyntheticLambda3
import ua.drabetor.app.ui.activity.DealOptionsActivity
import ua.drabetor.app.ui.activity.DealOptionsActivityInitObservers
import ua.drabetor.app.ui.activity.InviteFriendActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.ui.activity.RefundActivity
import ua.drabetor.app.ui.adapter.DealOptionsAdapter
import ua.drabetor.app.ui.viewmodel.LoadMode
import ua.drabetor.app.utils.CodeUtils
import ua.drabetor.app.utils.Utils
import ua.drabetor.app.v2.presentation.base.ErrorMsg
import ua.drabetor.app.v2.presentation.comments.SendCommentActivity
import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesActivity
import ua.drabetor.app.v2.presentation.deal.booking.ReservationFragment
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import ua.drabetor.app.v2.presentation.profile.edit.UserSettingsUi
import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountFragment
import ua.drabetor.app.v2.presentation.purchase.PurchaseMainFragment
import ua.drabetor.app.v2.presentation.purchase.model.OrderWithTransaction

/**
 * One observer class serves several screens; each public constructor fixes a numeric tag that
 * selects which branch of onChanged runs and which type the stored owner is cast back to.
 */
class MainFragmentObserver private constructor(
    private val classId: Int,
    private val clazz: Any
) : Observer<Any?> {

    constructor(clazz: MainFragment) : this(0, clazz)

    constructor(clazz: CommentsListActivity) : this(1, clazz)

    constructor(clazz: DealOptionsActivity) : this(2, clazz)

    constructor(clazz: InviteFriendActivity) : this(3, clazz)

    constructor(clazz: RefundActivity) : this(4, clazz)

    constructor(clazz: CouponsListFragment) : this(5, clazz)

    constructor(clazz: DealListFragment) : this(6, clazz)

    constructor(clazz: LoadingFragment) : this(7, clazz)

    constructor(clazz: OrderListFragment) : this(8, clazz)

    constructor(clazz: SendCommentActivity) : this(9, clazz)

    constructor(clazz: ReservationFragment) : this(10, clazz)

    constructor(clazz: ProfileEditFragment) : this(11, clazz)

    constructor(clazz: DeleteAccountFragment) : this(12, clazz)

    constructor(clazz: PurchaseMainFragment) : this(13, clazz)

    constructor(clazz: CouponActivity) : this(14, clazz)

    constructor(clazz: ProfileActivity) : this(15, clazz)

    constructor(clazz: DateFilterFragment) : this(16, clazz)

    constructor(clazz: DealAddressesActivity) : this(17, clazz)

    constructor(clazz: MaterialButton) : this(18, clazz)

    /**
     * The value arrives untyped, so each branch casts it to the type its owner's LiveData emits,
     * and a mismatched value throws ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // Tags 0 to 12 and 14 to 18 have their own branches; any other tag, which in practice is
        // only 13, falls through to the PurchaseMainFragment branch.
        when (classId) {
            0 -> {
                val clazz = this.clazz as MainFragment
                val recentViewedDeals = t as List<DealRec>?
                if (recentViewedDeals.isNullOrEmpty()) {
                    clazz.binding.rvLatestViewedDeals.setVisibility(false)
                    clazz.binding.lastViewedTitle.setVisibility(false)
                } else {
                    clazz.binding.rvLatestViewedDeals.setVisibility(true)
                    clazz.binding.lastViewedTitle.setVisibility(true)

                    // The adapter is cleared before adding, so each emission replaces the list
                    // rather than appending to it.
                    clazz.recentDealsAdapter.clearItems()
                    clazz.recentDealsAdapter.addItems(recentViewedDeals)
                }
            }
            1 -> {
                val clazz = this.clazz as CommentsListActivity
                clazz.isLoading = false
            }
            2 -> {
                val clazz = this.clazz as DealOptionsActivity
                val dealWithChildDeals = t as DealDetailed?

                clazz.binding.btnBuy.setVisibility(true)
                // The value must not be null here, because the options count and the adapter both
                // come from its child deals.
                clazz.binding.txtOptionsCount.text = dealWithChildDeals!!.childDeals.size.toString()
                clazz.binding.listOptions.layoutManager = LinearLayoutManager(clazz, LinearLayoutManager.VERTICAL, false)
                clazz.adapter = DealOptionsAdapter(clazz, dealWithChildDeals!!.childDeals, dealWithChildDeals.childDealsGroups, false, DealOptionsActivityInitObservers(clazz))
                // The option passed with the intent is preselected, and 0 is used when there is
                // none.
                clazz.adapter!!.setSelectedId(clazz.intent.getLongExtra("selectedOption", 0L))
                clazz.binding.listOptions.adapter = clazz.adapter
                // The listener captures the deal from this emission, so a later emission installs
                // a new listener with the newer deal.
                clazz.binding.btnBuy.setOnClickListener { clazz.openBuyBottomSheet(dealWithChildDeals) }
            }
            3 -> {
                val clazz = this.clazz as InviteFriendActivity
                val info = t as StartupInfoSettings?
                clazz.binding.inviteFriendReward.setText(String.format(
                        clazz.getString(R.string.invite_description_money),
                        info!!.bonusForSignUp
                ))
                clazz.binding.friendPurchaseReward.setText(String.format(
                        clazz.getString(R.string.invite_description_card),
                        info.bonusForFriendFirstPurchase
                ))
            }
            4 -> {
                val clazz = this.clazz as RefundActivity
                val letter = t as RefundMethod?
                letter?.let { method ->
                    when {
                        // Method 4 shows the IBAN, card number and personal code fields on top of
                        // the ones hidden by hideOtherCardFields.
                        method.value == 4 -> {
                            clazz.hideOtherCardFields()
                            clazz.binding.ibanNumber.isVisible = true
                            clazz.binding.cardNumber.isVisible = true
                            clazz.binding.personalCode.isVisible = true
                        }
                        else -> {
                            // Post fields are shown only for method 3 and hidden for every other
                            // method that reaches this branch.
                            clazz.showPostFields(method.value == 3)
                            if (method.value == 2 || method.value == 3) {
                                clazz.binding.ibanNumber.isVisible = method.value == 4
                                clazz.binding.cardNumber.isVisible = method.value != 2
                                // For method 2 the card number and personal code are hidden, and
                                // for method 3 they are shown; all bank detail fields are hidden
                                // for both.
                                clazz.binding.personalCode.isVisible = method.value != 2
                                clazz.binding.bankInfo.isVisible = false
                                clazz.binding.bankName.isVisible = false
                                clazz.binding.bankCode.isVisible = false
                                clazz.binding.bankMfo.isVisible = false
                                clazz.binding.bankCount.isVisible = false
                            } else {
                                clazz.hideOtherCardFields()
                            }
                        }
                    }
                }
            }
            5 -> {
                val clazz = this.clazz as CouponsListFragment
                // True means the load failed, so the error group replaces the refreshable list,
                // and false shows the list again.
                clazz.binding.errorGroup.isVisible = t as Boolean
                clazz.binding.swipeRefreshLayout.isVisible = !t
            }
            6 -> {
                val clazz = this.clazz as DealListFragment
                clazz.loadMode = t as LoadMode
            }
            // A value other than true, including null, only shows a toast and keeps the loading
            // screen in place.
            7 -> {
                val clazz = this.clazz as LoadingFragment
                if (t != true) {
                    clazz.context?.let { context ->
                        context.toast("Can`t load")
                    }
                    return
                }
                clazz.activity?.let { activity ->
                    val fm = activity.getSupportFragmentManager();
                    // State loss is allowed so the removal still goes through if the owning
                    // activity has already saved its state.
                    fm.beginTransaction().remove(clazz).commitAllowingStateLoss();
                }
                // This cast assumes the loading fragment is hosted by MainActivity and throws if
                // it is not, or if it has been detached.
                val activity = (clazz.activity as MainActivity)
                log("prefs.getBoolean(Prefs.QUICK_TOUR_VIEWED) ${activity.prefs.getBoolean("quickTourViewed")}");

                // The quick tour is shown only once; the flag is stored right after the tour is
                // started, so later loads go straight to the provider selection.
                if (!activity.prefs.getBoolean("quickTourViewed")) {
                    val intent = Intent(activity, QuickTourActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Request code 2 identifies this result in the activity's onActivityResult.
                    activity.startActivityForResult(intent, 2)
                    activity.prefs.set("quickTourViewed", true)
                } else {
                    activity.showSelectProviderIfNeeded()
                }
            }
            8 -> {
                val clazz = this.clazz as OrderListFragment
                // Any emission ends the pull-to-refresh indicator, whatever its value.
                clazz.binding.swipeRefreshLayout.isRefreshing = false
            }
            9 -> {
                val clazz = this.clazz as SendCommentActivity
                val attachments = t as List<DashboardAttachment>
                clazz.photosAdapterSend.submitList(attachments)
                // At most 10 photos can be attached; for example, with 9 attachments the button is
                // still shown, and with 10 it is hidden.
                clazz.binding.addPhoto.isVisible = attachments.size < 10
            }
            10 -> {
                val clazz = this.clazz as ReservationFragment
                // A null value disables the button, the same as false.
                clazz.binding.book.setEnabled(t as Boolean? ?: false)

            }
            11 -> {
                val clazz = this.clazz as ProfileEditFragment
                // A null settings value leaves every field unchanged.
                val settings = t as UserSettingsUi? ?: return
                // Only theme values 1 and 2 select a button; any other value, or null, leaves the
                // current choice.
                settings.theme?.let { theme ->
                    when (theme) {
                        1 -> clazz.binding.editProfileLight.isChecked = true
                        2 -> clazz.binding.editProfileDark.isChecked = true
                    }
                }
                val langeCode = settings.lang
                val langes = clazz.getResources().getStringArray(R.array.lang_name)

                langeCode?.let { code ->
                    val codes = clazz.getResources().getStringArray(R.array.lang_code)
                    val position = codes.indexOf(code)
                    if (langes.isNotEmpty() && langes.size > position) {
                        clazz.binding.editProfileLang.selectItemByIndex(position)
                    }
                }

                // Sex is compared with the enum's string form, and any other value, including
                // null, clears both buttons.
                when (settings.sex) {
                    User.Sex.MALE.toString() -> clazz.binding.editProfileMale.isChecked = true
                    User.Sex.FEMALE.toString() -> clazz.binding.editProfileFemale.isChecked = true
                    else -> {
                        clazz.binding.editProfileMale.isChecked = false
                        clazz.binding.editProfileFemale.isChecked = false
                    }
                }
                clazz.binding.editProfileName.editText?.setText(settings.firstName)
                clazz.binding.editProfileLastName.editText?.setText(settings.lastName)
                clazz.binding.editProfileEmail.editText?.setText(settings.email)
                clazz.binding.editProfilePhone.editText?.setText(settings.phone)

                // The click handler is only attached when no phone is known, so an existing number
                // is never replaced by the phone request.
                if (settings.phone.isNullOrBlank()) {
                    clazz.binding.editProfilePhone.editText?.setOnClickListener {
                        clazz.requestPhone()
                    }
                }
            }
            12 -> {
                val clazz = this.clazz as DeleteAccountFragment
                val error = t as ErrorMsg
                clazz.toast(error.localizedMessage)
            }
            14 -> with(clazz as CouponActivity) {
                val coupon = t as Coupon
                binding.errorGroup.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.textName.text = coupon.deal?.title
                binding.textCode.text = coupon.fullCode

                // One formatter, in the device locale, is used for the creation date and for every
                // active time frame.
                val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                binding.createdAt.text = getString(R.string.label_coupon_created_time)
                    .format(simpleDateFormat.format(Utils.iso8601.parse(coupon.createdAt)))
                // Each frame adds one line. The first line uses the plain template and later lines
                // use the "and" template, so the text reads as one list.
                val activeTimeText =
                    coupon.activeTimeFrames.foldIndexed(SpannableStringBuilder()) { idx, acc, timeFrame ->
                        val fromDate = Utils.iso8601.parse(timeFrame.activeFrom)
                            ?.let { simpleDateFormat.format(it) }
                            .orEmpty()
                        // A date that does not parse becomes an empty string. indexOf then returns
                        // 0, and the takeIf check below skips the span for it.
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
                            // indexOf searches the whole accumulated text, so the span falls on
                            // the first place this date string appears.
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
                // SPANNABLE keeps the bold spans applied to the builder above.
                binding.activeTime.setText(activeTimeText, TextView.BufferType.SPANNABLE)

                // The QR image is only built and shown when a scan URL exists. Otherwise the view
                // keeps its existing visibility.
                if (coupon.scanCouponUrl.isNotEmpty()) {
                    val size = dpToPx(100)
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
                        // An encoding failure leaves bitMatrix null, so a null bitmap is set and
                        // the view is still made visible.
                        e.printStackTrace()
                        null
                    }
                    val barcodeWriter: Bitmap? = bitMatrix?.let {
                        val width = it.width
                        val height = it.height
                        val pixels = IntArray(width * height)
                        for (y in 0 until height) {
                            // Pixels are stored row by row, so cell (x, y) lands at y * width + x.
                            val offset = y * width
                            for (x in 0 until width) {
                                // Set cells are drawn black on a white background.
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
                        MainFragmentExternalSyntheticLambda8(this).showQrCode(coupon.scanCouponUrl)
                    }
                }

                // A barcode is drawn only when the deal has a non-empty template and a non-zero
                // type code.
                if (!coupon.deal?.barcodeTemplate.isNullOrEmpty() && coupon.deal!!.barcodeInt != 0) {
                    coupon.deal!!.barcodeInt.let { code ->
                        val imgBitmap: Bitmap? = try {
                            // The full coupon code is what gets encoded, not the template.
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
                                // Digits are weighted 1, 3, 1, 3 and so on from the left, and the
                                // digit completes the sum to a multiple of 10. For example,
                                // 400638133393 gives a weighted sum of 89, and 89 % 10 = 9, so the
                                // digit is 10 - 9 = 1, giving 4006381333931.
                                val checkDigit = 10 - text
                                    .toCharArray()
                                    .mapIndexed { index, c ->
                                        Character.getNumericValue(c) * (if (index % 2 == 0) 1
                                        else 3)
                                    }
                                    .sum() % 10
                                // A remainder of 0 yields 10, which is written as the digit 0.
                                text = StringBuilder(text)
                                    .append(if (checkDigit == 10) 0 else checkDigit)
                                    .toString()
                            }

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

                binding.buttonShare.setOnClickListener(CouponActivityExternalSyntheticLambda3(this, coupon))

                if (coupon.deal != null) {
                    // Details are requested only when the coupon carries a deal.
                    viewModel.getDealDetails(coupon.deal!!.id)
                }

                // The path is captured now, so a later click opens this coupon's PDF.
                val pdfPath = coupon.pdfPath
                binding.buttonPdf.setOnClickListener(CouponActivityExternalSyntheticLambda2(this, pdfPath))
            }
            15 -> with(clazz as ProfileActivity) {
                // A null user means the profile is not signed in.
                val user: User? = t as User?
                setMenuOptionsVisibility(user != null)
                if (user != null) {
                    title = user.getName()
                    setCouponsCount(user.couponsCount)
                } else {
                    title = getString(R.string.title_profile_not_registered)
                    setFavouritesCount(0)
                    // Result code 7 is returned to the caller only when no user is present.
                    setResult(7)
                }

                // The favourites count is subscribed to for both signed-in and signed-out states.
                viewModel.getFavouritesCount().apply { compositeDisposable.add(this) }
                (binding as ActivityProfile2Binding).profileHeaderView.setupView(DrabetorApplication.BASE_URL, user)
                setupSignInOut()
            }
            16 -> with(clazz as DateFilterFragment) {
                // A null date leaves the toolbar text unchanged.
                val chosenDate: Int? = t as Int?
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
            17 -> with(clazz as DealAddressesActivity) {
                // the element type is whatever the adapter holds
                @Suppress("UNCHECKED_CAST")
                val result = t as List<Nothing>
                // The count shown is the number of items in the submitted list.
                binding.txtOptionsCount.text = result.size.toString()
                binding.listOptions.layoutManager = LinearLayoutManager(
                    this,
                    RecyclerView.VERTICAL,
                    false
                )
                // The layout manager and adapter are set again on every change. The adapter's
                // submitList then diffs against the previous list.
                binding.listOptions.adapter = adapter
                adapter.submitList(result)
            }
            18 -> with(clazz as MaterialButton) {
                // The button is enabled exactly when the value is true.
                isEnabled = t as Boolean
            }
            else -> {
                val clazz = this.clazz as PurchaseMainFragment;
                val obj = t as OrderWithTransaction?
                // A non-null transaction always ends in a NullPointerException here
                if (obj != null) {
                    throw NullPointerException()
                }
            }
        }
    }
}
