/*
 * Lists search keywords as rows, each inflated from the keyword item layout and checked for its
 * divider and text views before being wrapped in a KeywordViewHolder. Binding puts a keyword's
 * value in the row text, and a tap on the row passes that value to onKeywordClicked.
 */
package ua.drabetor.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewSortItemBinding
import ua.drabetor.app.model.SearchKeyword

class KeywordListAdapter(
    private val context: Context,
    private val onKeywordClicked: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by callers; the adapter sends no change notifications of its own.
     */
    val items = ArrayList<SearchKeyword>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.keyword_item_view,
                parent,
                false
            )
        // Look up the item's child views; the id of the first missing one is reported
        val missingId: Int = run {
            val divider: View = ViewBindings.findChildViewById(view, R.id.divider)
                ?: return@run R.id.divider
            val keywordText: TextView = ViewBindings.findChildViewById(view, R.id.keyword_text)
                ?: return@run R.id.keyword_text
            // This return exits onCreateViewHolder with the holder, so the throw below runs only
            // after a return@run supplied a missing id; the root must be a LinearLayout for the
            // cast.
            return KeywordViewHolder(
                ViewSortItemBinding(view as LinearLayout, divider, keywordText)
            )
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val keywordViewHolder = holder as KeywordViewHolder
        (keywordViewHolder.binding.txtSortValue as TextView).text = items[position].value
        // The position captured at bind is looked up again when the tap happens, so the value
        // passed is whatever items holds at that index then.
        keywordViewHolder.itemView.setOnClickListener {
            onKeywordClicked.invoke(items[position].value)
        }
    }

    class KeywordViewHolder(val binding: ViewSortItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
