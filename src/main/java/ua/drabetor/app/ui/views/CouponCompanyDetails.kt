/*
 * Shows a deal's merchant block: title and type, website and phone buttons that open a contact
 * dialog, description and "contains" text, an all-addresses button, the rating, and a pager of
 * address cards tied to a map fragment. setup must run first, because it stores the deal and,
 * given a fragment manager, creates the DealMapFragment. setUpMerchantDetails later reads that
 * stored deal and hands its addresses to setupListAddresses, which fills the pager and the map
 * markers. Phones for the cards are computed on demand from the stored deal and from
 * reservationPhones, so a later setUpBookingContacts call still changes what the cards show.
 */
package ua.drabetor.app.ui.views

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.first
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.DialogDealContactBinding
import ua.drabetor.app.databinding.ViewCouponCompanyDetailsBinding
import ua.drabetor.app.getDistance
import ua.drabetor.app.model.deal.DealAddress
import ua.drabetor.app.model.deal.DealDetailed
import ua.drabetor.app.model.merchant.MerchantDetailed
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.URLSpanNoUnderline
import ua.drabetor.app.ui.activity.MoreDetailsActivity
import ua.drabetor.app.ui.adapter.MerchantContactsAdapter
import ua.drabetor.app.ui.fragment.DealMapFragment
import ua.drabetor.app.ui.map.MapItem
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.formatDescription
import ua.drabetor.app.utils.location.LocationService
import ua.drabetor.app.v2.presentation.deal.addresses.DealAddressesActivity

class CouponCompanyDetails(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), KodeinAware {

    /**
     * Resolved from the nearest Kodein container reachable through the given context; prefs and
     * locationService are pulled lazily from it.
     */
    override val kodein: Kodein by closestKodein(context)

    /**
     * Set by setup and read later by setUpMerchantDetails, marker building and the card phone
     * callback, so setup has to come first.
     */
    var deal: DealDetailed? = null
    /**
     * Created only when setup receives a fragment manager; while it is null no map markers are
     * built.
     */
    var mapFragment: DealMapFragment? = null
    /**
     * Read each time a card asks for phones, not copied at setup.
     */
    var reservationPhones: List<String>? = null

    private val compositeDisposable = CompositeDisposable()
    val viewBinding: ViewCouponCompanyDetailsBinding
    val prefs: Prefs by instance()
    val locationService: LocationService by instance()

    init {
        // Inflated with attachToRoot false and added by hand, so the inflated root is this
        // FrameLayout's single child and the binding targets it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_coupon_company_details, this, false)
        addView(view)

        viewBinding = ViewCouponCompanyDetailsBinding.bind(view)
    }

    /**
     * The container and its divider always switch together: both VISIBLE for true, both GONE for
     * false.
     */
    fun setReservationContainerVisibility(isVisible: Boolean) = with(viewBinding) {
        reservationContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        reservationDivider.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    fun setUpBookingContacts(hotelBookingContacts: List<String>) {
        this.reservationPhones = hotelBookingContacts
    }

    fun setup(
        deal: DealDetailed,
        withDescription: Boolean = true,
        needSetAddresses: Boolean = true,
        needShowReservePhones: Boolean = true,
        supportFragmentManager: FragmentManager? = null,
    ) {
        this.deal = deal

        with(viewBinding) {
            // The merchant page's name and type win; the deal's own merchant fields are used only
            // when merchantPage or that field is null.
            title.text = deal.merchantPage?.name ?: deal.merchantTitle
            subTitle.text = deal.merchantPage?.type ?: deal.merchantType

            setupWebsites(deal)
            setupPhones(deal)

            if (withDescription) {
                // Usage instructions replace the general description whenever they are non-null
                // and non-empty.
                description.text = (
                    if (deal.howToUseCertificateCorrectly.isNullOrEmpty()) {
                        deal.description
                    } else {
                        deal.howToUseCertificateCorrectly
                    }
                ).formatDescription()
                // The block and its title appear only when couponCostIncluded has text; otherwise
                // the text is set to null.
                contains.setVisibility(!deal.couponCostIncluded.isNullOrEmpty())
                containsTitle.setVisibility(!deal.couponCostIncluded.isNullOrEmpty())
                contains.text = deal.couponCostIncluded?.formatDescription()
                // Needed so links produced by formatDescription respond to taps.
                contains.movementMethod = LinkMovementMethod.getInstance()
                description.movementMethod = LinkMovementMethod.getInstance()
            } else {
                descriptionTitle.setVisibility(false)
                description.setVisibility(false)
                containsTitle.setVisibility(false)
                contains.setVisibility(false)
            }

            // With false, btnAllAddresses keeps whatever state the layout gives it.
            if (needSetAddresses) {
                setupAddresses(deal)
            }

            reservationContainer.setVisibility(needShowReservePhones)

            // Each call with a manager replaces mapContainer's content with a new DealMapFragment;
            // commit is asynchronous, so the fragment is attached later, not at once.
            if (supportFragmentManager != null) {
                val transaction = supportFragmentManager.beginTransaction()
                mapFragment = DealMapFragment()
                transaction.replace(R.id.mapContainer, mapFragment!!).commit()
            }
        }
    }

    fun openDialog(
        info: String,
        titleText: String? = null,
        imageRes: Int? = null,
        isHtmlText: Boolean = false
    ) {
        // Builds a custom AlertDialog whose header is either the image from imageRes or the text
        // title.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_deal_contact, null, false)

        with(DialogDealContactBinding.bind(dialogView)) {
            val dialog = AlertDialog.Builder(context).create()

            if (imageRes == null) {
                textTitleDialog.text = titleText
                imgTitleDialog.visibility = View.GONE
            } else {
                Glide.with(context).load(imageRes)
                    .into(imgTitleDialog)

                imgTitleDialog.visibility = View.VISIBLE
                textTitleDialog.visibility = View.GONE
            }

            var spannableText = SpannableString.valueOf(info)

            // HTML text is parsed; plain text with an image is auto-linked for web URLs and phone
            // numbers; plain text without an image, as sent by the address cards, stays unlinked.
            if (isHtmlText) {
                spannableText = SpannableString.valueOf(Html.fromHtml(info))
            } else if (imageRes != null) {
                Linkify.addLinks(spannableText, Linkify.WEB_URLS or Linkify.PHONE_NUMBERS)

                val spans = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)

                // Each link span is swapped for URLSpanNoUnderline with the same url and the same
                // start and end, so links stay tappable but lose the underline.
                for (span in spans) {
                    val start = spannableText.getSpanStart(span)
                    val end = spannableText.getSpanEnd(span)
                    val url = span.url

                    spannableText.removeSpan(span)
                    spannableText.setSpan(URLSpanNoUnderline(url), start, end, 0)
                }
            }

            textDescriptionDialog.text = spannableText
            textDescriptionDialog.movementMethod = LinkMovementMethod()
            textDescriptionDialog.setTextColor(ContextCompat.getColor(context, R.color.mainTextPrimary))

            imgCloseDialog.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setView(dialogView)
            dialog.show()
            // A transparent window background leaves only the dialog layout's own background
            // visible.
            dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
    }

    private fun setupAddresses(deal: DealDetailed) {
        // The label carries the count, e.g. three addresses formats all_addresses with 3; an empty
        // list hides the button.
        if (deal.addresses.isNotEmpty()) {
            viewBinding.btnAllAddresses.setOnClickListener {
                val context = context
                context.startActivity(
                    Intent(context, DealAddressesActivity::class.java)
                        .putExtra("dealId", deal.id)
                )
            }
            viewBinding.btnAllAddresses.text = this.context?.getString(R.string.all_addresses, deal.addresses.size)
        } else {
            viewBinding.btnAllAddresses.visibility = View.GONE
        }
    }

    /**
     * The button is hidden when phonesMappedLinks is blank; the text is shown as HTML with no
     * image, so the header is an empty text title.
     */
    private fun setupPhones(deal: DealDetailed) = with(viewBinding) {
        val phones = deal.phonesMappedLinks
        btnPhone.visibility = if (phones.isNotBlank()) View.VISIBLE else View.GONE
        btnPhone.setOnClickListener {
            openDialog(phones, isHtmlText = true)
        }
    }

    /**
     * Same as phones, but the dialog header is the planet icon instead of a text title.
     */
    private fun setupWebsites(deal: DealDetailed) = with(viewBinding) {
        val sites = deal.sitesMappedLinks
        btnWebsite.visibility = if (sites.isNotBlank()) View.VISIBLE else View.GONE
        btnWebsite.setOnClickListener {
            openDialog(sites, imageRes = R.drawable.ic_planet_filled, isHtmlText = true)
        }
    }

    /**
     * Fills the address pager and the map markers; it expects setup to have stored the deal first,
     * because marker building reads it with !!.
     */
    suspend fun setupListAddresses(
        list: List<DealAddress>,
        campaign: MerchantDetailed,
        needToShowMap: Boolean,
        locationService: LocationService
    ) {
        val adapter = MerchantContactsAdapter(
            // The adapter passes (title, text, kind); the dialog takes the text first.
            openDialog = { title: String, text: String, _: Int -> openDialog(text, title) },
            handleCardClick = { pos: Int, mapItem: MapItem ->
                viewBinding.rcContact.currentItem = pos
                mapFragment?.updateMarker(mapItem, true)
            },
            openNavigation = { lat: Float, long: Float ->
                try {
                    // Builds a maps directions URL with the coordinates as destination; any
                    // failure to start the activity, such as no app handling ACTION_VIEW, is
                    // logged instead of crashing.
                    val url = String.format(
                        "http://maps.google.com/maps?daddr=%s, %s",
                        lat,
                        long
                    )
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("CouponCompanyDetails", "Navigation failed", e)
                }
            },
            getPhones = { dealAddress: DealAddress ->
                val deal = this.deal
                val reservedPhones = this.reservationPhones
                val dealAddressPhones = dealAddress.phones
                val dealPhones = deal?.phones

                when {
                    // Priority: reservation phones when the deal has reservation on, then the
                    // address's phones, then the deal's phones, else an empty string; each list is
                    // trimmed and joined one per line, e.g. [" 111 ", "222"] gives "111\n222".
                    !reservedPhones.isNullOrEmpty() && deal?.turnOnReservation!! ->
                        reservedPhones.joinToString("\n") { it.trim() }
                    !dealAddressPhones.isNullOrEmpty() ->
                        dealAddressPhones.joinToString("\n") { it.phone.trim() }
                    !dealPhones.isNullOrEmpty() ->
                        dealPhones.joinToString("\n") { it.phone.trim() }
                    else -> ""
                }
            }
        )
        viewBinding.rcContact.apply {
            this.adapter = adapter
            clipToPadding = false
            clipChildren = false
            // Keeps up to three pages alive on each side; turning clipping off lets neighbouring
            // cards show in the padding.
            offscreenPageLimit = 3
            setPageTransformer { _, _ -> }
        }

        // Only the container is hidden; markers are still built whenever a map fragment exists.
        if (!needToShowMap) {
            viewBinding.mapContainer.visibility = View.GONE
        }

        // Each address becomes a MapItem indexed by the marker map's size before it is inserted,
        // so the first gets 0, the next 1, and so on. Each is registered with a null value before
        // allDataLoaded is set and addMarkers runs.
        val mapItems = mapFragment?.run {
            val deal = this@CouponCompanyDetails.deal!!
            list.map { value ->
                value.getMapMapItem(dealsForMapToMarker.size, deal, locationToCompare).also {
                    dealsForMapToMarker[it] = null
                }
            }.also {
                allDataLoaded = true
                addMarkers()
            }
        }

        // Addresses in the order the pager shows them
        var shownAddresses = list
        // Suspends until locations emits its first value; null means no known position, and the
        // list keeps its given order.
        val userLocations = locationService.locations.first()

        if (userLocations != null) {
            // Ascending by getDistance from the user, so the nearest address is page 0.
            val sorted = list.sortedWith(compareBy { it.position.getDistance(userLocations) })
            shownAddresses = sorted
        }
        adapter.data = shownAddresses.toMutableList()
        adapter.notifyDataSetChanged()
        // Markers are handed to the adapter whether or not a user location is known.
        adapter.markers = mapItems ?: emptyList()

        // On each page change, any marker whose pos equals that address's position is selected on
        // the map.
        mapItems?.let { mapItems ->
            viewBinding.rcContact.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Positions index shownAddresses, which is the list the adapter received.
                override fun onPageSelected(position: Int) {
                    mapItems.forEach { mapItem ->
                        if (mapItem.pos == shownAddresses[position].position) {
                            mapFragment?.markerItemClicked(mapItem, true, false)
                        }
                    }
                }
            })
        }
    }

    suspend fun setUpMerchantDetails(merchant: MerchantDetailed, withDescription: Boolean = true) {
        viewBinding.rbRating.rating = merchant.rating
        // Two decimals, e.g. 4.567 shows as "4.57" in the default locale; if no deal has been set,
        // nothing after the rating runs.
        viewBinding.txtRating.text = "%.2f".format(merchant.rating)

        deal?.let {
            setupPhones(it)

            if (merchant.shortDescription.isNotEmpty()) {
                // FROM_HTML_MODE_LEGACY on API 24 and above, the single-argument form below that.
                val description: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(merchant.shortDescription, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(merchant.shortDescription)
                }
                viewBinding.txtDescription.moreTitle = context.getString(R.string.deal_description_read_more)
                // The read-more screen receives the Spanned with its formatting, while the inline
                // view shows plain text with the markup stripped.
                viewBinding.txtDescription.onMoreClick = {
                    val intent = Intent(context, MoreDetailsActivity::class.java)
                    intent.putExtra("title", context.getString(R.string.about_company))
                    intent.putExtra("text", description)
                    context.startActivity(intent)
                }

                viewBinding.txtDescription.text = description.toString()
                viewBinding.txtDescription.visibility = View.VISIBLE
            }

            // withDescription is passed as needToShowMap, so turning off the description also
            // hides the map container.
            setupListAddresses(it.addresses ?: emptyList(), merchant, withDescription, locationService)
        }
    }

    /**
     * Disposables are cleared when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
    }
}
