/*
 * Declares an empty class with no fields or behavior.
 */
package ua.drabetor.app.feature.checkout.presentation.model

class CheckoutProcessingLiqpayData
