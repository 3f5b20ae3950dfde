/*
 * Tests the profile edit screen that the profile menu opens, and defines openSettings, host and
 * edit, which other profile tests also use. openSettings builds ProfileActivity and clicks its
 * settings item. It then builds ProfileEditActivity from the intent that click queued and waits
 * until the email field has text, so later steps see the backend's profile. Tests edit fields,
 * save, and read the results back through AppHost.profile and Prefs. The phone test goes through
 * two dialogs, each answered by answer.
 */
package ua.drabetor.app.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.drabetor.app.R
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.ProfileActivity
import ua.drabetor.app.utils.Prefs
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditActivity
import ua.drabetor.app.v2.presentation.profile.edit.ProfileEditFragment
import android.content.DialogInterface.BUTTON_POSITIVE

/** The profile menu's settings item, the edit screen it starts, loaded with the stand-in's profile. */
internal fun openSettings(): ProfileEditActivity {
    val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent(AppHost.app, ProfileActivity::class.java)).setup().get()
    profile.findViewById<View>(R.id.settings).performClick()
    // nextStartedActivity is the intent the settings click queued, so the edit screen gets
    // whatever extras the profile activity put in it.
    val activity = Robolectric.buildActivity(ProfileEditActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
    // A non-empty email field means the profile request has returned and been bound; until then
    // edit() or its fields are null and the check is false.
    AppHost.idleUntil { activity.edit()?.binding?.editProfileEmail?.editText?.text?.isNotEmpty() == true }
    return activity
}

/**
 * The edit screen's fragments sit inside the child manager of the activity's first top-level
 * fragment; first() throws if no fragment exists yet.
 */
internal fun ProfileEditActivity.host() = supportFragmentManager.fragments.first().childFragmentManager
/**
 * Returns null until an edit fragment is attached, so callers can poll it.
 */
internal fun ProfileEditActivity.edit() = host().fragments.firstOrNull { it is ProfileEditFragment } as ProfileEditFragment?

/** The profile settings as the profile menu opens them. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    /** Types [text] into the shown dialog's field and presses OK. */
    private fun ProfileEditActivity.answer(text: String) {
        // The dialog fragment exists before its dialog is shown, so the test waits for isShowing.
        AppHost.idleUntil { (host().findFragmentByTag(ProfileEditFragment.PROFILE_EDIT_DIALOG_TAG) as DialogFragment?)?.dialog?.isShowing == true }
        val dialog = (host().findFragmentByTag(ProfileEditFragment.PROFILE_EDIT_DIALOG_TAG) as DialogFragment).dialog as AlertDialog
        // Walks the dialog's view tree depth-first and returns the first EditText, whatever layout
        // wraps it.
        fun field(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        // Throws if the dialog holds no text field.
        field(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(BUTTON_POSITIVE).performClick()
    }

    @Test
    fun savesNamesSexThemeAndLanguage() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val activity = openSettings()
        val ui = activity.edit()!!.binding
        // The first name must already hold the backend's value before any edit.
        assertEquals("Олена", ui.editProfileName.editText!!.text.toString())
        ui.editProfileName.editText!!.setText("Оля")
        ui.editProfileLastName.editText!!.setText("Коваленко")
        ui.editProfileMale.isChecked = true
        ui.editProfileDark.isChecked = true
        // Index 2 of the language picker is expected to store the code "en" below.
        ui.editProfileLang.selectItemByIndex(2)
        // Save turns enabled only once the screen sees a change, hence the wait.
        AppHost.idleUntil { ui.editProfileSave.isEnabled }
        ui.editProfileSave.performClick()
        AppHost.idleUntil { activity.isFinishing }
        val user = AppHost.profile()
        assertEquals(listOf("Оля", "Коваленко", "M"), listOf(user.getString("first_name"), user.getString("last_name"), user.getString("sex")))
        val prefs = Prefs(AppHost.app)
        // Theme and language are checked in Prefs on the device, not in the backend profile.
        assertEquals(2, prefs.getInt("themeMode"))
        assertEquals("en", prefs.getString("selectedLang"))
        // The finishing activity leaves result code 12 for its caller.
        assertEquals(12, shadowOf(activity).resultCode)
    }

    @Test
    fun aNameChangeStaysPendingWhenAnotherFieldIsRetypedUnchanged() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val activity = openSettings()
        val ui = activity.edit()!!.binding
        ui.editProfileName.editText!!.setText("Оля")
        // Setting the last name to its current text must not cancel the first-name change that is
        // still waiting to be saved.
        ui.editProfileLastName.editText!!.setText(ui.editProfileLastName.editText!!.text.toString())
        assertTrue(AppHost.idleUntil { ui.editProfileSave.isEnabled })
        ui.editProfileSave.performClick()
        AppHost.idleUntil { activity.isFinishing }
        assertEquals("Оля", AppHost.profile().getString("first_name"))
    }

    @Test
    fun addsAPhoneWithTheSmsCode() {
        val backend = AppHost.start(); AppHost.choose()
        // Registers a new account by posting the backend's signup form directly with OkHttp, so
        // the test signs in as a user made only from an email and a password; close() frees the
        // response.
        val form = FormBody.Builder().add("user[email]", "new@shop-one.example").add("user[password]", "secret123").build()
        OkHttpClient().newCall(Request.Builder().url(AppHost.SHOP_ONE + "oauth/signup").post(form).build()).execute().close()
        AppHost.signIn(email = "new@shop-one.example")
        val activity = openSettings()
        val phone = activity.edit()!!.binding.editProfilePhone.editText!!
        // Clicking the phone field opens the phone dialog rather than editing the text in place.
        phone.performClick()
        activity.answer("+380931234567")
        // The code is read from the backend's record of sent SMS, which exists only after the
        // request arrives.
        AppHost.idleUntil { backend.lastSmsCode("+380931234567") != null }
        activity.answer(backend.lastSmsCode("+380931234567"))
        // The field shows the number only after the code is accepted.
        assertTrue(AppHost.idleUntil { phone.text.toString() == "+380931234567" })
        assertEquals("+380931234567", AppHost.profile().getString("phone"))
    }
}
