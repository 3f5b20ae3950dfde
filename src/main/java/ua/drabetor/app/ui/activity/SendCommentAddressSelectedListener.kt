package ua.drabetor.app.ui.activity

import android.view.View
import android.widget.AdapterView
import ua.drabetor.app.model.deal.DealAddress
import ua.drabetor.app.v2.presentation.comments.SendCommentActivity

/**
 * The address picked in the review form's selector is the one the review is sent for.
 */
class SendCommentAddressSelectedListener(private val activity: SendCommentActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        (parent.getItemAtPosition(position) as? DealAddress)?.let { activity.viewModel.selectAddress(it.id) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
