package ua.drabetor.app.ui.viewmodel

/**
 * Adds nothing, so all behaviour comes from PhoneActivationViewModel.
 */
class PurchaseViewModel : PhoneActivationViewModel()
