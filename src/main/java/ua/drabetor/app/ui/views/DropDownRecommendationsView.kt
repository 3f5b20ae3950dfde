/*
 * Drop-down view whose content is a recommendations layout with a progress animation and a
 * recycler list. initContent overrides the base class hook: it inflates the layout into the given
 * container and binds the two required children into viewBinding, throwing if either is absent.
 */
package ua.drabetor.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewSortItemBinding

class DropDownRecommendationsView(context: Context, attrs: AttributeSet) :
    BaseDropDownView(context, attrs) {

    /**
     * Set only by a successful initContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ViewSortItemBinding

    override fun initContent(layoutContent: LinearLayout) {
        // attachToRoot is false, so the layout root is returned rather than the container, and
        // addView attaches it on the next line.
        val view =
            LayoutInflater.from(context).inflate(R.layout.fragment_recommendations, layoutContent, false)
        layoutContent.addView(view)
        // Tracks which view is looked up, so a missing one can be named in the error
        var missingId = R.id.progress
        val progress: LottieAnimationView? = ViewBindings.findChildViewById(view, R.id.progress)
        if (progress != null) {
            missingId = R.id.rv_recommendations
            val rvRecommendations: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_recommendations)
            if (rvRecommendations != null) {
                // The root is cast to FrameLayout; a layout with another root type fails here with
                // ClassCastException.
                viewBinding = ViewSortItemBinding(view as FrameLayout, progress, rvRecommendations)
                return
            }
        }
        // Reached only when a lookup returns null; missingId then holds the ID looked up last,
        // e.g. rv_recommendations when progress was found but the list was not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
