// Stand-in for an unserved library (Facebook Login, com.facebook.android:facebook-login; only
// facebook-core is served): only the members the app calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
