package ua.drabetor.app.ui.viewmodel

/**
 * Passes a null context to the base class, so no context reaches it from here.
 */
abstract class PhoneActivationViewModel : BaseViewModel(context = null)
