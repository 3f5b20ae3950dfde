// Stand-in for an unserved library (play-services-wallet, Google Pay): only the members the app calls.
// Billing is not rebuilt: the payment sheet is a plain stand-in that at once hands back a test card
// (Visa 1111, billing phone +380501112233) tokenized for the request's gateway. The token pays for
// nothing: the shop's backend creates the order and its transaction stays unpaid.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentsClient {
    public PaymentsClient(Activity activity, Wallet.WalletOptions options) {
    }

    /**
     * Unlike Google Pay, which shows a payment sheet and resolves with the user's choice, this
     * returns an already completed task with a fixed test card whose token pays for nothing; a
     * request without apiVersion or first-method gateway parameters fails the task.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        try {
            JSONObject in = new JSONObject(request.toJson());
            JSONObject gateway = in.getJSONArray("allowedPaymentMethods").getJSONObject(0)
                    .getJSONObject("tokenizationSpecification").getJSONObject("parameters");
            JSONObject billing = new JSONObject().put("name", "Test Card").put("countryCode", "UA")
                    .put("phoneNumber", "+380501112233");
            JSONObject out = new JSONObject()
                    .put("apiVersion", in.getInt("apiVersion"))
                    .put("apiVersionMinor", in.getInt("apiVersionMinor"))
                    .put("paymentMethodData", new JSONObject()
                            .put("description", "Visa •••• 1111")
                            .put("type", "CARD")
                            .put("info", new JSONObject().put("cardNetwork", "VISA").put("cardDetails", "1111")
                                    .put("billingAddress", billing))
                            .put("tokenizationData", new JSONObject().put("type", "PAYMENT_GATEWAY")
                                    .put("token", "stand-in-token:" + gateway.optString("gateway") + ":"
                                            + gateway.optString("gatewayMerchantId"))));
            return Tasks.forResult(PaymentData.fromJson(out.toString()));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
