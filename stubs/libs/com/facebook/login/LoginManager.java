// Stand-in for an unserved library (Facebook Login, com.facebook.android:facebook-login; only
// facebook-core is served): only the members the app calls. No Facebook screen is opened: a login
// succeeds at once with an access token for the user in userId and an authentication token whose
// claims hold that user's email (no Graph request is needed for it).
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    /** Facebook user id a login hands back. */
    private static final String userId = "200000000000000000002";
    /** Access token a login hands back. */
    private static final String token = "facebook-access-token";
    /** Email of the Facebook user the next login hands back; a test may change it. */
    public static String email = "facebook.user@example.com";
    /** Facebook app id put in the access token. */
    private static final String applicationId = "facebook-app-id";

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    /** Delivers a successful login, granting the permissions asked for, to the manager's callback. */
    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager,
            Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        // With no callback registered for this manager, the login is silently dropped.
        if (callback == null) {
            return;
        }
        AccessToken accessToken = new AccessToken(token, applicationId, userId, permissions,
                Collections.emptyList(), Collections.emptyList(), null, null, null, null);
        // The callback runs inside this call, while the real manager reports only after its login
        // activity returns through CallbackManager.onActivityResult.
        callback.onSuccess(new LoginResult(accessToken, authenticationToken()));
    }

    /** The token Facebook hands with a login: header, and claims naming the user and their email. */
    private static AuthenticationToken authenticationToken() {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject claims = new JSONObject().put("jti", "jti-" + userId).put("iss", "https://facebook.com")
                    .put("aud", applicationId).put("nonce", "nonce").put("exp", now + 3600).put("iat", now)
                    .put("sub", userId).put("email", email);
            JSONObject header = new JSONObject().put("alg", "RS256").put("typ", "JWT").put("kid", "stand-in");
            return new AuthenticationToken(new JSONObject().put("token_string", "stand-in." + userId + ".token")
                    .put("expected_nonce", "nonce").put("signature", "stand-in").put("header", header).put("claims", claims));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
