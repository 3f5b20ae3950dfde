/*
 * User actions the add-email screen sends to its view model.
 */
package ua.drabetor.app.feature.auth.presentation.addemail

sealed class AddEmailEvent {
    data class OnEmailInputValue(val value: String) : AddEmailEvent()
    object OnApproveClick : AddEmailEvent()
}
