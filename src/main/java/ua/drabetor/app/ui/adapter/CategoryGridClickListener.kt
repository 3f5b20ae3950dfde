/*
 * Passes the grid item at a fixed position to the adapter's onClicked callback on each click.
 */
package ua.drabetor.app.ui.adapter

import android.view.View

class CategoryGridClickListener(
    private val adapter: CategoryGridRecyclerAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClicked.invoke(adapter.items[position])
    }
}
