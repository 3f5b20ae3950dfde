/*
 * Sign-in goes in two steps on one screen: first the login, then, once the password field appears,
 * the password, both confirmed with the same button. The profile case goes through ProfileActivity
 * so that the auth result is fed back to it. It then checks the token in Prefs and the menu text.
 */
package ua.drabetor.app.auth

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.R
import ua.drabetor.app.auth.AuthScreens.await
import ua.drabetor.app.auth.AuthScreens.texts
import ua.drabetor.app.auth.AuthScreens.type
import ua.drabetor.app.databinding.ActivityProfile2Binding
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.feature.auth.presentation.PhoneNormalizer
import ua.drabetor.app.feature.auth.presentation.Validator
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.utils.getTokenByCurrentUser

/** Sign in by email and password from the profile's login prompt; a wrong password. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private fun signIn(auth: AuthActivity, login: String, password: String): SignInFragment {
        val screen = auth.await<SignInFragment>()
        type(screen.binding.input, login)
        screen.binding.accept.performClick()
        AppHost.idleUntil { screen.binding.inputPassword.isShown }
        type(screen.binding.inputPassword, password)
        screen.binding.accept.performClick()
        return screen
    }

    @Test
    fun profilePromptSignsTheUserIn() {
        AppHost.start(); AppHost.choose()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(AppHost.app, ProfileActivity::class.java)).setup().get()
        val menu = (profile.binding as ActivityProfile2Binding).menu
        // Clicking signOut on a signed-out profile opens the login prompt, which the next lines
        // check.
        menu.signOut.performClick()
        val started = shadowOf(profile).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, started.intent.component!!.className)
        // Built from the very intent the profile started, so the receiveResult call below matches
        // its request.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup().get()
        signIn(auth, "user@shop-one.example", "secret123")
        AppHost.idleUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // The stored token carries the Bearer prefix.
        assertTrue(Prefs(AppHost.app).getTokenByCurrentUser()!!.startsWith("Bearer "))
        shadowOf(profile).receiveResult(started.intent, Activity.RESULT_OK, null)
        // The menu reads "sign out" once the profile has taken the result.
        assertTrue(AppHost.idleUntil { menu.signInOut.text == profile.getString(R.string.title_sign_out) })
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        AppHost.start(); AppHost.choose()
        val auth = AuthScreens.open()
        signIn(auth, "user@shop-one.example", "wrong")
        assertTrue(AppHost.idleUntil { "Невірний логін або пароль" in auth.texts() })
        // A refused login stores no token and keeps the screen open.
        assertTrue(!auth.isFinishing && Prefs(AppHost.app).getTokenByCurrentUser() == null)
    }

    @Test
    fun loginRules() {
        assertTrue(Validator.validateEmail("a@b.ua") && !Validator.validateEmail("a@b"))
        assertTrue(listOf("+380501112233", "380501112233", "80501112233", "0501112233").all(Validator::validatePhone))
        // These are refused: one digit short, no leading 0, and an extra leading 1.
        assertTrue(listOf("+38050111223", "501112233", "1380501112233").none(Validator::validatePhone))
        // Every accepted form normalizes to 380 plus nine digits, for example "80501112233" gives
        // "380501112233". A number that fits no form gives an empty string.
        assertEquals(listOf("380501112233", "380501112233", "380501112233", "380501112233", ""),
            listOf("+380501112233", "380501112233", "80501112233", "0501112233", "501112233").map(PhoneNormalizer::normalize))
        // A code needs four digits, so "123" is refused, and a single space is not a valid
        // password.
        assertTrue(Validator.validateCode("1234") && !Validator.validateCode("123") && !Validator.validatePassword(" "))
    }
}
