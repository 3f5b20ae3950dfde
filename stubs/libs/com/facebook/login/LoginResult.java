// Stand-in for an unserved library (Facebook Login, com.facebook.android:facebook-login; only
// facebook-core is served): only the members the app calls.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;

public final class LoginResult {
    private final AccessToken accessToken;
    private final AuthenticationToken authenticationToken;

    /**
     * Lacks the recently granted and denied permission sets that the library's LoginResult
     * carries.
     */
    public LoginResult(AccessToken accessToken, AuthenticationToken authenticationToken) {
        this.accessToken = accessToken;
        this.authenticationToken = authenticationToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public AuthenticationToken getAuthenticationToken() {
        return authenticationToken;
    }
}
