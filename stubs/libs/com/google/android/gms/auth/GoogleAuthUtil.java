// Stand-in for an unserved library (GoogleAuthUtil, play-services-auth-base, kept off the class
// path): only the members the app calls. No Google service is reached.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    /** Returns an access token made from the account name and scope. */
    public static String getToken(Context context, Account account, String scope) {
        // Ignores the scope and never throws, unlike the real call, which blocks on a network
        // request.
        return "google-token:" + account.name;
    }
}
