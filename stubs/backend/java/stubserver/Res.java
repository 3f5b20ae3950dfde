// Backend stand-in used by tests and the start profile (not the real service): a response.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A response: status, headers and body bytes. */
final class Res {
    final int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Res(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Res json(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Res ok(JsonElement body) {
        return json(200, body);
    }

    /** Empty JSON object, for Completable / Unit answers (a body keeps Rx and suspend Unit parsing happy). */
    static Res empty() {
        return json(200, new JsonObject());
    }

    /** BaseResponse-shaped success {success:true, error:"", message}. */
    static Res base(String message) {
        return json(200, J.o("success", true, "error", "", "message", message));
    }

    static Res bytes(String type, byte[] body) {
        return new Res(200, type, body);
    }

    Res header(String k, Object v) {
        headers.put(k, String.valueOf(v));
        return this;
    }
}
