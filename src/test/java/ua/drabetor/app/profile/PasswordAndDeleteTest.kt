/*
 * Drives the profile settings screen under Robolectric to change the password and to delete the
 * account, then checks both the screens and the records the backend stub keeps. Each test signs in
 * through AppHost and opens settings with openSettings. It then presses a settings button, says
 * yes in the question dialog through confirm, and reaches the nested form through screen. The
 * forms live in the child fragment manager that host returns, and they appear only after the main
 * looper runs, so every wait goes through AppHost.idleUntil.
 */
package ua.drabetor.app.profile

import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendStub
import ua.drabetor.app.R
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditActivity
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import ua.drabetor.app.v2.presentation.profile.edit.changepassword.ProfileEditChangePasswordFragment
import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountFragment
import ua.drabetor.app.v2.presentation.profile.edit.deleteaccount.DeleteAccountFragmentSucceeded

/** Change password and delete account from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordAndDeleteTest {
    /**
     * Polls until a fragment of type T is attached to the inner manager, then returns the first
     * one. Reified T lets the filter test the real class at run time. If no such fragment ever
     * appears, first() throws and the test fails.
     */
    private inline fun <reified T> ProfileEditActivity.screen(): T {
        AppHost.idleUntil { host().fragments.any { it is T } }
        return host().fragments.filterIsInstance<T>().first()
    }

    /** Presses [button] on the settings screen and "yes" in the question it asks. */
    private fun ProfileEditActivity.confirm(button: (ProfileEditFragment) -> android.view.View) {
        // edit() is non-null only once openSettings has attached the edit fragment, so the !!
        // holds after openSettings returns.
        button(edit()!!).performClick()
        val tag = ProfileEditFragment.PROFILE_EDIT_DIALOG_TAG
        // The DialogFragment has no dialog until the fragment manager runs, so the positive button
        // can only be reached after this wait.
        AppHost.idleUntil { (host().findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        ((host().findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
    }

    /**
     * Signs in with the default account, whose current password the tests take to be secret123,
     * then returns the activity together with the change-password form.
     */
    private fun passwordForm(): Pair<ProfileEditActivity, ProfileEditChangePasswordFragment> {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val activity = openSettings()
        activity.confirm { it.binding.changePassword }
        return activity to activity.screen()
    }

    /**
     * All three fields are set before the looper idles, so the form's checks see the full set of
     * texts together.
     */
    private fun ProfileEditChangePasswordFragment.type(old: String, new: String, confirm: String) = binding.run {
        oldPassword.editText!!.setText(old); newPassword.editText!!.setText(new); confirmPassword.editText!!.setText(confirm)
        shadowOf(Looper.getMainLooper()).idle() // the form checks the typed texts
    }

    @Test
    fun changesThePassword() {
        val (activity, form) = passwordForm()
        // The new and confirm texts match, differ from the current one and contain no space, so
        // every rule passes and the button is enabled.
        form.type("secret123", "newpass1", "newpass1")
        assertTrue(form.binding.changePassword.isEnabled)
        form.binding.changePassword.performClick()
        // Success shows as the password form leaving the inner manager while the edit fragment
        // stays.
        assertTrue(AppHost.idleUntil { activity.edit() != null && activity.host().fragments.none { it is ProfileEditChangePasswordFragment } })
        // Signing in again with the new password proves the backend stored it.
        AppHost.signIn(password = "newpass1")
        assertEquals("user@shop-one.example", AppHost.profile().getString("email"))
    }

    @Test
    fun passwordRulesShowTheirMessages() {
        val (_, form) = passwordForm()
        val ui = form.binding
        // The errors are listed in the order new, confirm, old; null means that field shows no
        // message.
        val shown = { listOf(ui.newPassword.error, ui.confirmPassword.error, ui.oldPassword.error).map { it?.toString() } }
        fun text(id: Int) = AppHost.app.getString(id)
        // Each typed set breaks one rule in turn: a space, too short, same as current, and then a
        // mismatched confirmation.
        form.type("secret123", "new pass", "")
        assertEquals(listOf(text(R.string.error_password_contain_illegal_chars), null, null), shown())
        form.type("secret123", "abc", "")
        assertEquals(listOf(text(R.string.error_password_too_short), null, null), shown())
        form.type("secret123", "secret123", "")
        assertEquals(listOf(text(R.string.error_password_same), null, null), shown())
        form.type("secret123", "newpass1", "newpass2")
        assertEquals(listOf(null, text(R.string.error_password_not_confirmed), null), shown())
        // With the confirmation mismatched, the submit button stays disabled.
        assertFalse(ui.changePassword.isEnabled)
        // A wrong current password passes the rules; the stand-in's refusal is shown on its field.
        form.type("wrong123", "newpass1", "newpass1")
        ui.changePassword.performClick()
        // The backend's answer comes back asynchronously, so the test polls for the error on the
        // old-password field.
        assertTrue(AppHost.idleUntil { ui.oldPassword.error?.toString() == "Невірний поточний пароль" })
    }

    /**
     * Confirms the delete question, types the password and submits, leaving the backend's answer
     * for the caller to wait on.
     */
    private fun deleteWith(password: String): ProfileEditActivity {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val activity = openSettings()
        activity.confirm { it.binding.deleteAccount }
        val form = activity.screen<DeleteAccountFragment>().binding
        form.password.editText!!.setText(password)
        form.btnDeleteAccount.performClick()
        return activity
    }

    @Test
    fun deletesTheAccount() {
        val activity = deleteWith("secret123")
        // The success screen appears only after the backend accepts the deletion, and its home
        // button finishes the settings activity.
        activity.screen<DeleteAccountFragmentSucceeded>().binding.btnGoHome.performClick()
        assertTrue(activity.isFinishing)
        // The user record must be gone from the backend's user list.
        assertTrue(BackendStub.start().users().none { it["email"] == "user@shop-one.example" })
    }

    @Test
    fun aWrongPasswordKeepsTheAccount() {
        deleteWith("wrong123")
        // A refused deletion shows the generic loading-error toast, and the account is kept.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == AppHost.app.getString(R.string.error_loading_data) })
        assertTrue(BackendStub.start().users().any { it["email"] == "user@shop-one.example" })
    }
}
