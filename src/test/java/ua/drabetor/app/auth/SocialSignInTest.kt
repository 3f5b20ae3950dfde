/*
 * Signs in through the Google and Facebook buttons of the sign-in fragment. The accounts come from
 * GoogleSignIn.email and LoginManager.email. The Google button starts an activity for result, and
 * the test answers it by hand. The Facebook click finishes the auth activity by itself.
 * LoginManager.email is shared and mutable, so the test that changes it restores it in finally,
 * and later tests see the original value even after a failure.
 */
package ua.drabetor.app.auth

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.auth.AuthScreens.await
import ua.drabetor.app.feature.auth.presentation.addphone.AuthAddPhoneFragment
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByProvider

/** The accounts Google Sign-In and Facebook Login hand back sign in through oauth/{provider}/signin. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    @Test
    fun newGoogleAccountIsSignedInAndAskedForAPhone() {
        AppHost.start(); AppHost.choose()
        val auth = AuthScreens.open()
        auth.await<SignInFragment>().binding.google.performClick()
        // The Google button must have started an activity for result. Returning RESULT_OK with an
        // empty Intent is what moves the flow on to AuthAddPhoneFragment.
        val signIn = shadowOf(auth).nextStartedActivityForResult
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        auth.await<AuthAddPhoneFragment>()
        assertEquals(GoogleSignIn.email, AppHost.profile().getString("email"))
    }

    @Test
    fun facebookAccountOfAKnownEmailSignsThatUserInOnTheChosenProvider() {
        AppHost.start(); AppHost.choose(AppHost.SHOP_TWO)
        val auth = AuthScreens.open()
        val email = LoginManager.email
        LoginManager.email = "user@shop-two.example"
        try {
            auth.await<SignInFragment>().binding.facebook.performClick()
            AppHost.idleUntil { auth.isFinishing }
        } finally {
            // The restore runs before the assertions, so a failed wait cannot leak the changed
            // email into other tests.
            LoginManager.email = email
        }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        val prefs = Prefs(AppHost.app)
        // The user id is stored under "userId" joined to the provider key. With SHOP_TWO chosen,
        // the key for SHOP_TWO holds the id, and SHOP_ONE must get no token from the same sign-in.
        assertEquals(201L, prefs.getLong("userId" + AppHost.SHOP_TWO))
        assertNull(prefs.getTokenByProvider(AppHost.SHOP_ONE))
        assertEquals("user@shop-two.example", AppHost.profile(AppHost.SHOP_TWO).getString("email"))
    }
}
