// Stand-in for an unserved library (Google Sign-In client, play-services-auth, kept off the class
// path): only the members the app calls. No Google service is reached.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/** Hands every finished sign-in the account held in {@link #id} and {@link #email}. */
public final class GoogleSignIn {
    /** Google account id of the signed-in user. */
    private static final String id = "100000000000000000001";
    /** Email of the signed-in user; a test may change it. */
    public static String email = "google.user@example.com";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // The options are ignored, so accounts never carry an id token or display name, even where
        // the real client would return them.
        return new GoogleSignInClient();
    }

    /**
     * A result without data (the sign-in screen was closed) fails as cancelled; any other result
     * succeeds with the stand-in account.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        // zaa is play-services-base 18.1.0's public factory taking (id, idToken, email,
        // displayName, givenName, familyName, photoUrl, expirationTime, obfuscatedIdentifier,
        // grantedScopes); the public fromAccount() leaves the id empty.
        return Tasks.forResult(GoogleSignInAccount.zaa(id, null, email, null, null, null, null,
                0L, id, Collections.emptySet()));
    }
}
