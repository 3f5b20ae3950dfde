/*
 * Extends BaseFragment with one abstract update method that each subclass must implement.
 */
package ua.drabetor.app.ui.fragment

import androidx.viewbinding.ViewBinding

abstract class BaseCouponsListFragment<VB : ViewBinding> : BaseFragment<VB>() {
	abstract fun update()
}
