/*
 * Download progress: INIT until clicked, LOADING while fetching, then SUCCESS or ERROR.
 */
package ua.drabetor.app.feature.checkout.presentation.success.bank

enum class CheckoutSuccessBankState { INIT, LOADING, SUCCESS, ERROR }
