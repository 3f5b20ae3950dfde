/*
 * One click listener class serving two roles, fixed by the constructor that builds it. The kind
 * field records the role, while target and payload are stored as Any and cast back in onClick
 * according to kind, so each kind must stay paired with the argument types of its constructor.
 */
package ua.drabetor.app.ui.views

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ua.drabetor.app.model.comment.Comment
import ua.drabetor.app.ui.activity.CommentsListActivity

/**
 * Kind 0 opens the comments list of a deal, kind 1 forwards an item click to a listener.
 */
class DropDownReviewClickListener : View.OnClickListener {

    /**
     * 0 from the DropDownReviewView constructor, 1 from the lambda constructor; onClick treats any
     * value other than 0 as the lambda case.
     */
    val kind: Int
    val target: Any
    val payload: Any
    /**
     * For kind 0 the comment count put into the intent; for kind 1 the position handed to the
     * listener.
     */
    val number: Int


    constructor(target: DropDownReviewView, payload: List<Comment>, number: Int) {
        kind = 0
        this.target = target
        this.payload = payload
        this.number = number
    }

    constructor(target: (View, Int) -> Unit, payload: RecyclerView.ViewHolder, number: Int) {
        kind = 1
        this.target = target
        this.payload = payload
        this.number = number
    }

    override fun onClick(view: View) {
        return when (kind) {
            0 -> {
                val dropDownReviewView = target as DropDownReviewView
                val list = payload as List<Comment>
                val context = dropDownReviewView.context
                val intent = Intent(dropDownReviewView.context, CommentsListActivity::class.java)
                // Only the first comment's dealId is read, so the list needs at least one element
                // or get throws IndexOutOfBoundsException.
                intent.putExtra("dealId", list[0].dealId)
                intent.putExtra("commentsCount", number)
                context.startActivity(intent)
            }
            else -> {
                val listener = target as (View, Int) -> Unit
                val holder = payload as RecyclerView.ViewHolder
                // The clicked view argument is not passed on; the listener receives the holder's
                // itemView instead.
                listener.invoke(holder.itemView, number)
            }
        }
    }
}
