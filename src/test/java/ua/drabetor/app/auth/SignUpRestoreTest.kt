/*
 * Covers the two flows reached from the sign-in screen: registering a new login and asking for a
 * password reset. The sign-up test checks that accept is enabled only when both password fields
 * match. It also checks that a taken login is refused with the backend's message, and that a fresh
 * one finishes the activity with RESULT_OK. The restore helper first submits the login on the
 * sign-in screen, and only then waits for the forgot-password link to show and taps it.
 */
package ua.drabetor.app.auth

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.R
import ua.drabetor.app.auth.AuthScreens.await
import ua.drabetor.app.auth.AuthScreens.texts
import ua.drabetor.app.auth.AuthScreens.type
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.feature.auth.presentation.forgotpassword.RestorePasswordFragment
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.feature.auth.presentation.signup.SignUpFragment
import ua.drabetor.app.testing.AppHost

/** Sign up and restore password, both reached from the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SignUpRestoreTest {

    @Test
    fun signUpCreatesTheUserAndSignsThemIn() {
        AppHost.start(); AppHost.choose()
        val auth = AuthScreens.open()
        auth.await<SignInFragment>().binding.signUp.performClick()
        val screen = auth.await<SignUpFragment>()
        type(screen.binding.input, "fresh@example.com")
        type(screen.binding.inputPassword, "pass1234")
        // pass123 against pass1234 is a mismatch, so accept stays disabled until the confirmation
        // is retyped to match.
        type(screen.binding.inputPasswordConfirm, "pass123")
        assertFalse(screen.binding.accept.isEnabled)
        type(screen.binding.inputPasswordConfirm, "pass1234")
        assertTrue(screen.binding.accept.isEnabled)
        // A login that is taken is refused with the backend's reason.
        type(screen.binding.input, "user@shop-one.example")
        screen.binding.accept.performClick()
        // The wait's boolean is asserted, so a timeout fails the test instead of letting it run
        // on.
        assertTrue(AppHost.idleUntil { "Email вже зайнятий" in auth.texts() })
        type(screen.binding.input, "fresh@example.com")
        screen.binding.accept.performClick()
        AppHost.idleUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertEquals("fresh@example.com", AppHost.profile().getString("email"))
        // Besides the email, the new profile must hold the KYIV city id.
        assertEquals(AppHost.KYIV, AppHost.profile().getLong("city_id"))
    }

    /** Sign-in with [login], then "forgot password". */
    private fun restoreFor(login: String): Pair<AuthActivity, RestorePasswordFragment> {
        val auth = AuthScreens.open()
        val signIn = auth.await<SignInFragment>()
        type(signIn.binding.input, login)
        signIn.binding.accept.performClick()
        // forgotPassword is tapped only once shown, which the test expects after the login has
        // been submitted.
        AppHost.idleUntil { signIn.binding.forgotPassword.isShown }
        signIn.binding.forgotPassword.performClick()
        return auth to auth.await()
    }

    @Test
    fun restorePasswordSendsTheResetToTheLoginEntered() {
        val backend = AppHost.start(); AppHost.choose()
        // An email no user has is refused with the backend's reason.
        val (unknown, _) = restoreFor("nobody@example.com")
        assertTrue(AppHost.idleUntil { "Користувача з таким email не знайдено" in unknown.texts() })
        val (auth, screen) = restoreFor("user@shop-one.example")
        val expected = auth.getString(R.string.restore_password_description, "user@shop-one.example")
        // Waits until the description holds the string filled with the login; the assert after it
        // fails if the wait timed out.
        AppHost.idleUntil { screen.binding.description.text.toString() == expected }
        assertEquals(expected, screen.binding.description.text.toString())
        // A reset token stored for that login shows the backend received the request for it.
        assertNotNull(backend.lastResetToken("user@shop-one.example"))
    }
}
