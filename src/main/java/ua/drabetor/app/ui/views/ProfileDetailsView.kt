/*
 * Frame layout showing a profile header that switches between two states depending on whether a
 * user is given. During construction the header layout is inflated, attached and bound:
 * bindContent checks ten child views in turn and returns the binding or throws naming the missing
 * one. The remaining methods set text, click listeners and visibility through fields of that
 * binding, each cast to a concrete widget type. setProfile chooses which of two constraint layouts
 * is visible.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textview.MaterialTextView

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewProfileHeaderBinding
import ua.drabetor.app.model.User

class ProfileDetailsView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * Assigned in init from bindContent, so it exists once construction finishes; every method
     * below reads its fields.
     */
    val viewBinding: ViewProfileHeaderBinding

    init {
        // Inflated with attachToRoot false, so the header root is returned and added to this frame
        // next, with layout params taken from this frame.
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_profile_detail_header,
            this,
            false
        )
        addView(view)
        viewBinding = bindContent(view)

    }

    /**
     * Looks up the child views of the inflated layout and throws if one of them is missing.
     */
    private fun bindContent(view: View): ViewProfileHeaderBinding {
        // Lookups follow the argument order of the binding constructor, and missingId moves to
        // each ID before its lookup, so the message names the first child absent from the layout.
        var missingId = R.id.authorization
        val authorization: Button? = ViewBindings.findChildViewById(view, R.id.authorization)
        if (authorization != null) {
            missingId = R.id.cl_authorized
            val clAuthorized: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.cl_authorized)
            if (clAuthorized != null) {
                missingId = R.id.cl_non_authorized
                val clNonAuthorized: ConstraintLayout? = ViewBindings.findChildViewById(view, R.id.cl_non_authorized)
                if (clNonAuthorized != null) {
                    missingId = R.id.divider_1
                    // divider_1 is typed as plain View, so a widget of any type with that ID
                    // passes the check.
                    val divider: View? = ViewBindings.findChildViewById(view, R.id.divider_1)
                    if (divider != null) {
                        missingId = R.id.spend_bonus
                        val spendBonus: Button? = ViewBindings.findChildViewById(view, R.id.spend_bonus)
                        if (spendBonus != null) {
                            missingId = R.id.textView2
                            val textView2: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.textView2)
                            if (textView2 != null) {
                                missingId = R.id.txt_hrn
                                val txtHrn: MaterialTextView? = ViewBindings.findChildViewById(view, R.id.txt_hrn)
                                if (txtHrn != null) {
                                    missingId = R.id.txt_no_reg_info
                                    val txtNoRegInfo: MaterialTextView? =
                                        ViewBindings.findChildViewById(view, R.id.txt_no_reg_info)
                                    if (txtNoRegInfo != null) {
                                        missingId = R.id.user_number
                                        val userNumber: MaterialTextView? =
                                            ViewBindings.findChildViewById(view, R.id.user_number)
                                        if (userNumber != null) {
                                            missingId = R.id.user_number_title
                                            val userNumberTitle: MaterialTextView? =
                                                ViewBindings.findChildViewById(view, R.id.user_number_title)
                                            if (userNumberTitle != null) {
                                                // The root must be a RelativeLayout for this cast to
                                                // succeed; the ten found children are passed in
                                                // lookup order.
                                                return ViewProfileHeaderBinding(
                                                    view as RelativeLayout,
                                                    authorization,
                                                    clAuthorized,
                                                    clNonAuthorized,
                                                    divider,
                                                    spendBonus,
                                                    textView2,
                                                    txtHrn,
                                                    txtNoRegInfo,
                                                    userNumber,
                                                    userNumberTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; with cl_authorized missing, for example, the message
        // ends in the full resource name of cl_authorized.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Sets the text of the binding's progressSd field after casting it to MaterialTextView; the
     * cast throws ClassCastException if that field holds another widget type.
     */
    fun setNoRegInfoText(text: String) {
        (viewBinding.progressSd as MaterialTextView).setText(text)
    }

    /**
     * Attaches the given listener to the binding's rlPkContainer field after casting it to Button,
     * replacing any listener set before.
     */
    fun setOnClickListenerAuth(onClickListenerAuth: OnClickListener) {
        (viewBinding.rlPkContainer as Button).setOnClickListener(onClickListenerAuth)
    }

    /**
     * Same pattern for profileDetailViewPk, cast to Button; each call replaces the previous
     * listener.
     */
    fun setOnClickListenerDeals(onClickListenerBonuses: OnClickListener) {
        (viewBinding.profileDetailViewPk as Button).setOnClickListener(onClickListenerBonuses)
    }

    /**
     * With a user, progressPk shows realBalance with no decimals and a hryvnia sign, rounded half
     * up, so 1234.5 gives "1235 ₴", and txtGoToPk shows the id. rlSdContainer is then shown and
     * imgLogoPk hidden. With null the two visibilities swap and both texts keep whatever they
     * showed before.
     */
    fun setProfile(user: User?) {
        if (user != null) {
            (viewBinding.progressPk as MaterialTextView).text = String.format("%.0f ₴", user.realBalance)
            (viewBinding.txtGoToPk as MaterialTextView).text = user.id.toString()
            (viewBinding.rlSdContainer as ConstraintLayout).visibility = View.VISIBLE
            (viewBinding.imgLogoPk as ConstraintLayout).visibility = View.GONE
        } else {
            (viewBinding.rlSdContainer as ConstraintLayout).visibility = View.GONE
            (viewBinding.imgLogoPk as ConstraintLayout).visibility = View.VISIBLE
        }
    }
}
