// Stand-in for an unserved library (play-services-wallet, Google Pay): only the members the app calls.
// Billing is not rebuilt: there is no payment sheet, so loading payment data always fails
// (Google Pay unavailable) and nothing gets paid.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    public PaymentsClient(Activity activity, Wallet.WalletOptions options) {
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
