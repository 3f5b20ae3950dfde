/*
 * Lists the states a phone confirmation check can report.
 */
package ua.drabetor.app.feature.auth.domain.model

enum class PhoneConfirmationStatusType {
    WAITING, AUTHORIZED, DECLINED
}
