/*
 * Base fragment that asks the subclass to inflate its view binding, keeps it from onCreateView
 * until onDestroy, and returns its root as the fragment's view. Reading binding outside that span
 * throws IllegalStateException.
 */
package ua.drabetor.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<VB: ViewBinding>: Fragment() {

  private var _binding: VB? = null

  abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

  val binding: VB
    get() = _binding ?: throw IllegalStateException("".toString())

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = inflateBinding(inflater, container)
    // Reads through binding so that the root comes from the value just stored.
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }
}
