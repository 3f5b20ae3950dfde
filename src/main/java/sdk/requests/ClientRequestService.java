/*
 * Runs client requests on the IntentService worker thread, one intent at a time. Each intent
 * carries a parcelled AClientRequest and a ResultReceiver under fixed extra keys, so callers must
 * use the same key strings. The service calls request() and then saveResult(), and reports through
 * the receiver: code 0 with the filled bundle, or code 1 with an empty one. @SneakyThrows lets
 * checked exceptions escape onHandleIntent without a throws clause.
 */
package sdk.requests;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import lombok.SneakyThrows;

public class ClientRequestService extends IntentService {

    public ClientRequestService() {
        super("ClientRequestService");
    }

    @Override
    @SneakyThrows
    public void onHandleIntent(Intent intent) {
        // A null intent is ignored, and no result is sent for it.
        if (intent != null) {
            ResultReceiver resultReceiver = intent.getParcelableExtra("nit.livetex.mymodule.sdk.async.extra.RECIEVER");
            Bundle resultSuccess = new Bundle();
            // If this extra is missing, request is null and the call below throws
            // NullPointerException inside the try, so the caller gets code 1.
            AClientRequest request = intent.getParcelableExtra("nit.livetex.mymodule.sdk.async.extra.REQUEST");
            try {
                request.request();
                // saveResult runs only after request() returns normally; an exception it throws
                // also lands in the catch, so a half-filled bundle is never sent with code 0.
                request.saveResult(resultSuccess);
            } catch (Exception e) {
                // An exception from request() is reported with result code 1 and an empty bundle.
                resultReceiver.send(1, new Bundle());
                return;
            }
            resultSuccess.getSerializable("key_result_obj");
            // Result code 0 goes back with the filled bundle.
            resultReceiver.send(0, resultSuccess);
        }
    }
}
