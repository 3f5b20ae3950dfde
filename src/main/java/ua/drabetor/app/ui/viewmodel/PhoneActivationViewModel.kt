/*
 * Abstract base for phone activation view models that adds nothing to BaseViewModel.
 */
package ua.drabetor.app.ui.viewmodel

import android.content.Context

abstract class PhoneActivationViewModel(context: Context) : BaseViewModel(context)
