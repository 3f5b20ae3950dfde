/*
 * Builds the JSON request that the Google Pay API needs to take one card payment, then turns it
 * into a PaymentDataRequest. getPaymentDataRequest starts from a copy of baseRequest. It adds the
 * card method from cardPaymentMethod, the fixed UAH transaction info, merchantInfo and the
 * shipping rules, and then parses the result. The card method picks its gateway merchant id from
 * the provider saved in prefs, and it reads that provider again on every request.
 */
package ua.drabetor.app.feature.checkout.presentation.utils

import com.google.android.gms.wallet.PaymentDataRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ua.drabetor.app.log
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getCurrentProvider

class GooglePayManager(
    private val prefs: Prefs
) {
    private val allowedCardNetworks =
        JSONArray(listOf("MASTERCARD", "VISA"))

    private val allowedCardAuthMethods =
        JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    /**
     * Holds only the version fields. getPaymentDataRequest copies it through its string form, so
     * keys added there never change this shared object.
     */
    val baseRequest =
        JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
        }

    val merchantInfo = JSONObject().put("merchantName", "WayForPay")


    fun cardPaymentMethod(): JSONObject {
        val json = JSONObject()
        val cardPaymentMethod =
            JSONObject().apply {
                put(
                    "allowedAuthMethods", allowedCardAuthMethods
                )
                put(
                    "allowedCardNetworks",
                    allowedCardNetworks
                )
                put("billingAddressRequired", true)
                val billingAddressParameters = JSONObject()
                billingAddressParameters.put("format", "FULL")
                billingAddressParameters.put("phoneNumberRequired", true)
                put("billingAddressParameters", billingAddressParameters)
            }
        json.put("type", "CARD")
        json.put("parameters", cardPaymentMethod)

        // Read on every call, so a provider switch in prefs shows up on the next request. Any
        // value other than the one compared below gets the second merchant id.
        val currentProvider = prefs.getCurrentProvider()
        log("provider $currentProvider")
        log("token ${if (currentProvider == "https://api.shop-one.example/") "YOUR_GATEWAY_MERCHANT_ID_A" else "YOUR_GATEWAY_MERCHANT_ID_B"}")

        // Tells Google Pay to hand the card token to the named payment gateway under the chosen
        // merchant id, rather than returning the card data directly.
        val tokenizationSpecification =
            JSONObject(
                mapOf(
                    "type" to "PAYMENT_GATEWAY",
                    "parameters" to JSONObject(
                        mapOf(
                            "gateway" to "wayforpay",
                            "gatewayMerchantId" to if (currentProvider != "https://api.shop-one.example/") "YOUR_GATEWAY_MERCHANT_ID_B" else "YOUR_GATEWAY_MERCHANT_ID_A"
                        )
                    )
                )
            )
        json.put("tokenizationSpecification", tokenizationSpecification)
        return json
    }

    /**
     * The full Google Pay request for one purchase of priceString UAH: card payments through
     * WayForPay, with the buyer's phone asked for. Null when the JSON cannot be built.
     */
    fun getPaymentDataRequest(priceString: String): PaymentDataRequest? = try {
        // Example: a priceString of "125.50" goes unchanged into totalPrice. The caller must pass
        // the decimal string form that Google Pay expects, because it is not parsed or checked
        // here.
        val requestJson = JSONObject(baseRequest.toString()).apply {
            put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
            put("transactionInfo", JSONObject().apply {
                put("totalPrice", priceString)
                put("totalPriceStatus", "FINAL")
                put("countryCode", "UA")
                put("currencyCode", "UAH")
            })
            put("merchantInfo", merchantInfo)
            put("shippingAddressParameters", JSONObject().apply {
                put("phoneNumberRequired", true)
                put("allowedCountryCodes", JSONArray(listOf("UA")))
            })
            put("shippingAddressRequired", true)
        }
        PaymentDataRequest.fromJson(requestJson.toString())
    } catch (e: JSONException) {
        null
    }
}
