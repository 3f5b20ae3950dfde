// Stand-in for an unserved library (play-services-wallet, Google Pay): only the members the app calls.
package com.google.android.gms.wallet;

import android.content.Intent;

/** The Google Pay answer, carried as its JSON text in the result intent. */
public final class PaymentData {
    /** Intent extra holding the JSON, as the payment sheet would return it. */
    public static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
