// Stand-in for an unserved library (play-services-wallet, Google Pay): only the members the app calls.
package com.google.android.gms.wallet;

/** A Google Pay request, kept as its JSON text. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
