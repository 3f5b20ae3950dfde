/*
 * Drives the auth activity under Robolectric through what follows a sign-in when the profile lacks
 * a contact. A Google sign-in leads to the add-phone screen, and a phone confirmed through
 * PhoneConfirmationTest.confirm leads to the add-email screen. Each test starts the backend and
 * makes the provider and city choice through AppHost before the screens open. It then checks both
 * the activity's result code and the profile AppHost reports.
 */
package ua.drabetor.app.auth

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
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
import ua.drabetor.app.feature.auth.presentation.addemail.AddEmailFragment
import ua.drabetor.app.feature.auth.presentation.addphone.AuthAddPhoneFragment
import ua.drabetor.app.feature.auth.presentation.addphone.confirmation.AddPhoneConfirmationFragment
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.testing.AppHost

/** After sign-in, a profile without a phone or an email gets one. */
@RunWith(RobolectricTestRunner::class)
class AddPhoneEmailTest {

    private fun googleUserWithoutPhone(): Pair<AuthActivity, AuthAddPhoneFragment> {
        val auth = AuthScreens.open()
        // The Google button starts an activity for a result. The next line answers that exact
        // intent with RESULT_OK and an empty Intent, so the sign-in screen goes on without a real
        // account picker.
        auth.await<SignInFragment>().binding.google.performClick()
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // The type argument of await comes from the declared return type, so this waits for
        // AuthAddPhoneFragment.
        return auth to auth.await()
    }

    @Test
    fun phoneIsAddedWithTheSmsCode() {
        val backend = AppHost.start(); AppHost.choose()
        val (auth, addPhone) = googleUserWithoutPhone()
        type(addPhone.binding.inputNumber, "0679998877")
        addPhone.binding.accept.performClick()
        val confirm = auth.await<AddPhoneConfirmationFragment>()
        // The code is read back from the backend under the number as typed, in its local form.
        val code = backend.lastSmsCode("0679998877")
        // A wrong code is refused with the backend's reason; the right one adds the phone.
        type(confirm.binding.inputCode, if (code == "0000") "1111" else "0000")
        confirm.binding.accept.performClick()
        assertTrue(AppHost.idleUntil { "Невірний код" in auth.texts() })
        type(confirm.binding.inputCode, code)
        confirm.binding.accept.performClick()
        // The wait's result is not asserted here; the result-code check below fails if the
        // activity did not finish with OK.
        AppHost.idleUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // The profile keeps the number in international form: 0679998877 as typed becomes
        // +380679998877.
        assertEquals("+380679998877", AppHost.profile().getString("phone"))
    }

    @Test
    fun aPhoneOfAnotherUserIsRefused() {
        AppHost.start(); AppHost.choose()
        val (auth, addPhone) = googleUserWithoutPhone()
        type(addPhone.binding.inputNumber, "0501112233")
        addPhone.binding.accept.performClick()
        // The screen must show the error_somebody_use_number string for this number instead of
        // moving on to confirmation.
        assertTrue(AppHost.idleUntil { auth.getString(R.string.error_somebody_use_number) in auth.texts() })
    }

    @Test
    fun emailIsAddedToANewPhoneUser() {
        val backend = AppHost.start(); AppHost.choose()
        val auth = AuthScreens.open()
        PhoneConfirmationTest.confirm(auth, backend, "0931234567") { it }
        // A user who signed in with a phone has no email, so the add-email screen follows the code
        // confirmation; its email field is the one bound as inputNumber.
        val addEmail = auth.await<AddEmailFragment>()
        type(addEmail.binding.inputNumber, "new.user@example.com")
        addEmail.binding.accept.performClick()
        AppHost.idleUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertEquals("new.user@example.com", AppHost.profile().getString("email"))
    }
}
