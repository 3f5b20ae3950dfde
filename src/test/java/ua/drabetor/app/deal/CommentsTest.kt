/*
 * Exercises a deal's comments: listing them with replies, voting and taking a vote back, sign-in
 * prompts for a guest, posting a comment with a picked photo, and the send form's required fields.
 * Each test opens the deal with openDeal(), reaches the full list with comments() or the form with
 * sendComment(), and checks both the screen and what the backend stub stored. The tall screen
 * qualifier keeps the deal's lower buttons and the list's rows laid out, which the isShown checks
 * and getChildAt rely on.
 */
package ua.drabetor.app.deal

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ua.drabetor.app.R
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.CommentsListActivity
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.v2.presentation.comments.SendCommentActivity
import java.io.File

@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    /** The full comments list, opened from the deal's comments preview. */
    private fun comments(a: DealDetailActivity): RecyclerView {
        // The preview link is shown only once the deal and its comments have loaded.
        AppHost.idleUntil { a.findViewById<View>(R.id.txt_more_reviews).isShown }
        a.findViewById<View>(R.id.txt_more_reviews).performClick()
        val list = follow(a, CommentsListActivity::class.java).findViewById<RecyclerView>(R.id.rv_reviews)
        // The wait's result is not asserted, so an empty list only shows up in the caller's own
        // checks.
        AppHost.idleUntil { list.childCount > 0 }
        return list
    }

    /** The send-comment screen, opened from the deal's review button. */
    private fun sendComment(): SendCommentActivity {
        val a = openDeal(1001)
        AppHost.idleUntil { a.findViewById<View>(R.id.btn_review_send).isShown }
        a.findViewById<View>(R.id.btn_review_send).performClick()
        return follow(a, SendCommentActivity::class.java)
    }

    /**
     * getChildAt counts laid-out rows, so row 0 is the top card only while the list sits at its
     * start.
     */
    private fun RecyclerView.likes(row: Int) = getChildAt(row).findViewById<TextView>(R.id.txt_like).text.toString()

    /**
     * Expects two comments, with their texts and a reply, and two likes on the first. A vote
     * raises the first comment's likes to 3, and reopening the list after 1100 ms still shows 3,
     * so the vote was stored. A second press takes it back to 2, which also survives a reload.
     */
    @Test fun commentsAreListedAndAVoteIsKeptUntilTakenBack() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val a = openDeal(1001)
        val list = comments(a)
        // The count header sits outside the list, so it is looked up from the root view.
        assertEquals("2", (list.rootView.findViewById<TextView>(R.id.txt_review_count)).text.toString())
        val texts = AppHost.visibleTexts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("02.05.2025, Ірина", "Дуже смачно і свіжо, рекомендую!", "Дякуємо, чекаємо знову!", "20.04.2025, Максим")))
        assertEquals("2", list.likes(0))
        list.getChildAt(0).findViewById<View>(R.id.img_like).performClick()
        AppHost.idleUntil { list.likes(0) == "3" }
        AppHost.idleUntil(1100) // the app keeps a GET answer for a second
        val again = comments(a)
        assertEquals("3", again.likes(0))
        again.getChildAt(0).findViewById<View>(R.id.img_like).performClick()
        AppHost.idleUntil { again.likes(0) == "2" }
        AppHost.idleUntil(1100)
        assertEquals("2", comments(a).likes(0))
    }

    @Test fun aGuestIsAskedToSignInToVoteOrComment() {
        // No signIn here, so the user stays a guest.
        AppHost.start(); AppHost.choose()
        val a = openDeal(1001)
        comments(a).getChildAt(0).findViewById<View>(R.id.img_dislike).performClick()
        // A guest's vote starts the sign-in screen instead of being counted.
        assertEquals(AuthActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        a.findViewById<View>(R.id.btn_review_send).performClick()
        // For a guest, the review button only shows a dialog asking to sign in.
        assertEquals(a.getString(R.string.message_login_to_send_comments), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test fun aCommentWithAPickedPhotoIsPostedAndListed() {
        val backend = AppHost.start(); AppHost.choose(); AppHost.signIn()
        val s = sendComment()
        AppHost.idleUntil { AppHost.visibleTexts(s.findViewById(R.id.address_selector)).isNotEmpty() }
        // The address selector lists exactly one address for this deal.
        assertEquals(listOf("вул. Хрещатик, 22"), AppHost.visibleTexts(s.findViewById(R.id.address_selector)))

        // The permission is granted up front so the button starts the picker directly instead of
        // asking.
        shadowOf(s.application).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        s.findViewById<View>(R.id.add_photo).performClick()
        val pick = shadowOf(s).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(s.cacheDir, "dish.png")
        // A real 4 × 4 PNG is written so that the returned file decodes as an image.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The pick comes back as clipData, the multi-select form of the result, holding one file
        // URI.
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(photo)) })
        AppHost.idleUntil { s.findViewById<RecyclerView>(R.id.photos).childCount == 1 }

        s.findViewById<RatingBar>(R.id.rating).rating = 4f
        s.findViewById<TextInputLayout>(R.id.edt_name).editText!!.setText("Олена")
        s.findViewById<TextInputLayout>(R.id.edt_review).editText!!.setText("Смачно!")
        s.findViewById<View>(R.id.btn_send_review).performClick()
        // The screen finishes only after the comment has been posted.
        AppHost.idleUntil { s.isFinishing }
        val posted = backend.comments().single()
        // Numbers from the parsed JSON are Doubles: the rating is 4.0 and the address id is 1.0.
        // One picture id proves the photo was attached.
        assertEquals(listOf("Смачно!", "Олена", 4.0, 1.0, 1), listOf(posted["content"], posted["author_name"], posted["rating"], posted["deal_address_id"], (posted["picture_ids"] as List<*>).size))
        // A freshly opened deal lists the new comment's text.
        assertTrue(AppHost.visibleTexts(comments(openDeal(1001))).contains("Смачно!"))
    }

    /**
     * The checks run in order: rating first, shown as a toast, then the name, then the text. Each
     * press of send reports only the first missing item.
     */
    @Test fun aCommentNeedsARatingANameAndAText() {
        val backend = AppHost.start(); AppHost.choose(); AppHost.signIn()
        val s = sendComment()
        val name = s.findViewById<TextInputLayout>(R.id.edt_name)
        val review = s.findViewById<TextInputLayout>(R.id.edt_review)
        val send = s.findViewById<View>(R.id.btn_send_review)
        send.performClick()
        assertEquals(s.getString(R.string.send_review_rating_error), ShadowToast.getTextOfLatestToast())
        s.findViewById<RatingBar>(R.id.rating).rating = 5f
        send.performClick()
        assertEquals(s.getString(R.string.field_must_be_filled), name.error)
        name.editText!!.setText("Олена")
        // Whitespace alone counts as an empty text.
        review.editText!!.setText("   ")
        send.performClick()
        assertEquals(s.getString(R.string.field_must_be_filled), review.error)
        // Idles so that any late request would reach the stub before asserting that nothing was
        // stored.
        AppHost.idleUntil(500)
        assertTrue(backend.comments().isEmpty())
    }
}
