/*
 * confirm walks the phone path. It types the number on the sign-in screen, waits for the
 * confirmation screen, and enters the code the backend last sent to that number. The code first
 * passes through a mapping, so a test can send it unchanged or altered. The two cases then check
 * either the signed-in profile or the error text.
 */
package ua.drabetor.app.auth

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BackendStub
import ua.drabetor.app.auth.AuthScreens.await
import ua.drabetor.app.auth.AuthScreens.texts
import ua.drabetor.app.auth.AuthScreens.type
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.feature.auth.presentation.phoneconfirmation.PhoneConfirmationFragment
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.testing.AppHost

/** A phone signs in with the code the stand-in sent by SMS; a wrong code shows the error. */
@RunWith(RobolectricTestRunner::class)
class PhoneConfirmationTest {

    companion object {
        /** Signs in by [phone] up to the code screen and enters the code [code] gives for it. */
        fun confirm(auth: AuthActivity, backend: BackendStub, phone: String, code: (String) -> String): PhoneConfirmationFragment {
            val signIn = auth.await<SignInFragment>()
            type(signIn.binding.input, phone)
            signIn.binding.accept.performClick()
            val screen = auth.await<PhoneConfirmationFragment>()
            // The SMS group being shown proves the phone path was taken, not the password one.
            assertTrue(screen.binding.smsGroup.isShown)
            type(screen.binding.inputCode, code(backend.lastSmsCode(phone)))
            screen.binding.accept.performClick()
            return screen
        }
    }

    @Test
    fun smsCodeSignsInTheUserOfThatPhone() {
        val backend = AppHost.start(); AppHost.choose()
        val auth = AuthScreens.open()
        confirm(auth, backend, "0501112233") { it }
        AppHost.idleUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // In the backend's data this phone belongs to user@shop-one.example.
        assertEquals("user@shop-one.example", AppHost.profile().getString("email"))
    }

    @Test
    fun wrongCodeShowsTheError() {
        val backend = AppHost.start(); AppHost.choose()
        val auth = AuthScreens.open()
        // The replacement always differs from the sent code: "0000" becomes "1111", and any other
        // code becomes "0000".
        confirm(auth, backend, "0501112233") { if (it == "0000") "1111" else "0000" }
        assertTrue(AppHost.idleUntil { "Невірний код" in auth.texts() })
        // The activity must stay open after a wrong code.
        assertTrue(!auth.isFinishing)
    }
}
