// Stand-in for an unserved library (Facebook Login, com.facebook.android:facebook-login; only
// facebook-core is served): only the members the app calls. No Facebook screen is opened: a login
// succeeds at once with an access token for the user in userId.
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    /** Facebook user id the next login hands back; a test may change it. */
    public static String userId = "200000000000000000002";
    /** Access token the next login hands back; a test may change it. */
    public static String token = "facebook-access-token";
    /** Facebook app id put in the access token. */
    public static String applicationId = "facebook-app-id";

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
        if (callback == null) {
            return;
        }
        AccessToken accessToken = new AccessToken(token, applicationId, userId, permissions,
                Collections.emptyList(), Collections.emptyList(), null, null, null, null);
        callback.onSuccess(new LoginResult(accessToken));
    }
}
