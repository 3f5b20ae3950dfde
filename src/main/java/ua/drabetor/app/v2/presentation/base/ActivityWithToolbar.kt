/*
 * Adds nothing to BaseActivityVM; subclasses supply the view model and binding types.
 */
package ua.drabetor.app.v2.presentation.base

import androidx.viewbinding.ViewBinding

abstract class ActivityWithToolbar<VM: BaseViewModel, VB: ViewBinding> : BaseActivityVM<VM, VB>() {
}
