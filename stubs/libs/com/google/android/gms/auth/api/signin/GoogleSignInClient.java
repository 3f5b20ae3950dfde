// Stand-in for an unserved library (Google Sign-In client, play-services-auth, kept off the class
// path): only the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    /** The action the real client's sign-in screen is opened with; nothing here answers it. */
    public static final String SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    /**
     * Started for a result; a test answers it with any data Intent (see
     * GoogleSignIn.getSignedInAccountFromIntent).
     */
    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }
}
