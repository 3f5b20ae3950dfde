/*
 * Shows an HTML description inside a collapsible drop-down view, with a "more" link that opens the
 * full text in MoreDetailsActivity. setup hides the reload and no-internet widgets, sets the
 * title, passes the text to setDescriptionText and can open the drop-down. A description
 * containing a tbody tag is flattened from table rows into HTML lines with a grey first cell and
 * given a tab stop. Any other description goes through formatDescription. After layout, the more
 * link is shown only when the text runs past ten lines.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.TabStopSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import org.jsoup.Jsoup
import ua.drabetor.app.databinding.ViewDropDownDescriptionBinding
import ua.drabetor.app.setVisibility
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.ui.activity.MoreDetailsActivity
import ua.drabetor.app.utils.EmptyImageGetter
import ua.drabetor.app.utils.LiTagHanlder
import ua.drabetor.app.utils.formatDescription

class DropDownDescriptionView(context: Context, attrs: AttributeSet) :
    BaseDropDownView(context, attrs) {

    /**
     * Assigned in initContent; setup and setDescriptionText read it, so they need initContent to
     * have run first.
     */
    private lateinit var viewBinding: ViewDropDownDescriptionBinding
    /**
     * Becomes true once a non-empty description has been applied; empty input leaves it as it was.
     */
    var descriptionIsSet: Boolean = false

    override fun initContent(parent: LinearLayout) {
        viewBinding = ViewDropDownDescriptionBinding.inflate(LayoutInflater.from(context), parent, true)
    }

    @Suppress("DEPRECATION")
    fun setDescriptionText(description: String) {
        // Empty input returns at once, keeping any earlier text, listeners and flag.
        if (description.isEmpty()) {
            return
        }

        // The presence of a tbody tag alone picks the table-flattening path.
        val isFormatterView = description.contains("<tbody>")

        val descWithImages: CharSequence = if (isFormatterView) {
            try {
                val ctx = context
                var formatedDescription = ""
                description.replace("<tbody>", "")
                description.replace("</tbody>", "")
                val parser = Jsoup.parse(description)
                val tables = parser.select("table")

                val tempStr = mutableListOf<String>()

                // Holds one row; when the next row starts, the finished row is stored and this
                // restarts as "<br>". For rows A and B, tempStr ends as "A", "<br>B", "<br>".
                var currentLine = ""
                for (el1 in tables) {
                    val tr = el1.select("tr")
                    for (el2 in tr) {
                        if (currentLine.isNotEmpty()) {
                            tempStr.add(currentLine)
                            currentLine = "<br>"
                        }

                        val td = el2.select("td")
                        var tdCounter = 0
                        // Only the cell with index 0 gets the grey font; the counter grows even
                        // for empty cells.
                        for (el3 in td) {
                            val str = el3.outerHtml()
                            if (str.isNotEmpty()) {
                                str.replace("&nbsp;", " ")
                                currentLine += if (tdCounter == 0) "<font color='#808080'>" else ""
                                // Interpolating the Spanned keeps only its plain text, so markup
                                // inside a cell is dropped.
                                currentLine += "${HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)}${if (tdCounter == 0) "</font>" else ""}"
                            }
                            tdCounter++
                        }
                    }
                }

                if (currentLine.isNotEmpty()) {
                    tempStr.add(currentLine)
                    tempStr.add("<br>")
                }

                for (el in tempStr) {
                    formatedDescription += "$el\n"
                }

                val list: Spanned =
                    HtmlCompat.fromHtml(formatedDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val ssb = SpannableStringBuilder(list)
                val firstTabStopProportion = 0.4f
                // The tab stop sits at 40% of the screen width, for example 432 px on a 1080 px
                // wide display.
                val firstTabStopLocation = (ctx.resources.displayMetrics.widthPixels * firstTabStopProportion).toInt()
                ssb.setSpan(TabStopSpan.Standard(firstTabStopLocation), 0, 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ssb
            } catch (e: Exception) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlCompat.fromHtml(
                        description,
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                        EmptyImageGetter,
                        LiTagHanlder()
                    )
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(description, EmptyImageGetter, LiTagHanlder())
                }
            }
        } else {
            description.formatDescription()
        }

        viewBinding?.apply {
            val popupView = txtDescription
            val seeAll = txtMore
            // Runs after layout, when lineCount is known; 11 lines shows the more link, 10 hides
            // it.
            val moreListener = ViewTreeObserver.OnGlobalLayoutListener {
                seeAll?.setVisibility(popupView.lineCount > 10)
                popupView.viewTreeObserver?.removeOnGlobalLayoutListener(
                    ViewTreeObserver.OnGlobalLayoutListener {

                    }
                )
            }
            popupView?.viewTreeObserver?.addOnGlobalLayoutListener(moreListener)
        }

        // The text is set after the listener is added, so the next layout pass measures the new
        // text.
        viewBinding?.txtDescription?.text = descWithImages
        // LinkMovementMethod makes links in the description clickable.
        viewBinding?.txtDescription?.movementMethod = LinkMovementMethod.getInstance()

        descriptionIsSet = true

        // The handler casts the context to DealDetailActivity, so it needs that host. A non-zero
        // selectedChildId takes prices from the matching child deal; otherwise they come from the
        // parent deal, with 0F when a value is missing.
        viewBinding?.txtMore?.setOnClickListener {
            val ctx = this@DropDownDescriptionView.context
            val intent = Intent(this@DropDownDescriptionView.context, MoreDetailsActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("text", descWithImages)
            val selectedId = (this@DropDownDescriptionView.context as DealDetailActivity).selectedChildId
            intent.putExtra("oldPrice",
                if (selectedId != 0L) (this@DropDownDescriptionView.context as DealDetailActivity).deal?.childDeals?.first { it.id == selectedId }?.fullPrice ?: 0F
                else (this@DropDownDescriptionView.context as DealDetailActivity).deal?.fullPrice ?: 0F)
            intent.putExtra("price",
                if (selectedId != 0L) (this@DropDownDescriptionView.context as DealDetailActivity).deal?.childDeals?.first { it.id == selectedId }?.price ?: 0F
                else (this@DropDownDescriptionView.context as DealDetailActivity).deal?.price ?: 0F)
            intent.putExtra("deal", (this@DropDownDescriptionView.context as DealDetailActivity).deal)
            intent.putExtra("selectedOption", selectedId)
            // firstOrNull yields null when no child deal matches the selected id.
            intent.putExtra("selectedOptionPrice", (this@DropDownDescriptionView.context as DealDetailActivity).deal?.childDeals?.firstOrNull { it.id == (this@DropDownDescriptionView.context as DealDetailActivity).selectedChildId }?.price)
            intent.putExtra("shouldShowOptions", (this@DropDownDescriptionView.context as DealDetailActivity).deal?.childDeals?.isNotEmpty())
            ctx.startActivity(intent)
        }
    }

    /**
     * @param title заголовок выпадающего вью
     * @param text текст
     * @param openOnCreated Boolean - открыт ли
     * @param isDetailsAvailable Boolean - отображается ли bookingInfo
     */
    fun setup(title: String?, text: String?, openOnCreated: Boolean? = false, isDetailsAvailable: Boolean = false) {
        // Every call hides the no-internet message, progress and reload button, and shows
        // bookingInfo only when isDetailsAvailable is true.
        viewBinding?.txtNoInternet?.setVisibility(false)
        viewBinding?.progressInternet?.setVisibility(false)
        viewBinding?.btnReload?.setVisibility(false)
        viewBinding?.bookingInfo?.setVisibility(isDetailsAvailable)

        // A null title keeps the current one, and a null text leaves the description as it is.
        title?.let {
            this.title = title
        }
        text?.let {
            setDescriptionText(text)
        }
        setVisibility(true)
        // openOnCreated is nullable; only an explicit true calls switchOpenCloseState.
        if (openOnCreated == true) {
            switchOpenCloseState()
        }
    }
}
