/*
 * Shows a bottom sheet dialog whose grid list is backed by ChatChooserAdapter. onCreate applies
 * the bottom sheet theme before the dialog is built. onCreateView inflates
 * fragment_chat_list_dialog, requires its R.id.list RecyclerView and wraps both in a
 * ViewPokuponContactBinding. onViewCreated then gives the list a three-column grid layout and its
 * adapter.
 */
package ua.drabetor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import androidx.viewbinding.ViewBindings

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewPokuponContactBinding
import ua.drabetor.app.ui.adapter.ChatChooserAdapter

class ChatChooserDialogFragment : BottomSheetDialogFragment() {

	lateinit var binding: ViewPokuponContactBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val view = LayoutInflater.from(context).inflate(R.layout.fragment_chat_list_dialog, container, false)
		// A missing list view fails at once with a NullPointerException that names the resource.
		val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
		// The cast throws ClassCastException unless the inflated layout's root is a LinearLayout.
		binding = ViewPokuponContactBinding(view as LinearLayout, list)
        return binding.root_2
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(binding.supportCenterLabel as RecyclerView).layoutManager = GridLayoutManager(context, 3)
		(binding.supportCenterLabel as RecyclerView).adapter = ChatChooserAdapter(context!!)
	}
}
