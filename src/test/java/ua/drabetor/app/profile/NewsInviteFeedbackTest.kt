/*
 * Tests the news, invitation and feedback screens. News rows open either a text page or a deal,
 * and the invite screen shows counters and shares the profile's invitation link. The feedback form
 * either sends a complete message or marks each missing or malformed field. Screens come from
 * openProfile and its open helper or are built directly, and results are read back from the
 * backend AppHost.start returns and from the stored profile.
 */
package ua.drabetor.app.profile

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.drabetor.app.R
import ua.drabetor.app.databinding.ActivityFeedTextBinding
import ua.drabetor.app.databinding.ActivityNotificationBinding
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.ui.activity.FeedbackActivity
import ua.drabetor.app.ui.activity.InviteFriendActivity
import ua.drabetor.app.ui.activity.NewsDetailActivity
import ua.drabetor.app.v2.presentation.news.NewsActivity
import ua.drabetor.app.v2.presentation.news.NewsAdapter

/** News, invitations and feedback from the profile hub. */
@RunWith(RobolectricTestRunner::class)
class NewsInviteFeedbackTest {

    @Test
    fun newsItemOpensWhatItPointsTo() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val profile = openProfile()
        val news = profile.open(profile.menu.notifications, NewsActivity::class.java)
        val list = (news.binding as ActivityNotificationBinding).notifications
        AppHost.idleUntil { list.childCount == 3 }
        val items = (list.adapter as NewsAdapter).currentList
        assertEquals(listOf(9001L, 9002L, 9004L), items.map { it.id }.sorted())
        assertTrue(AppHost.visibleTexts(list).containsAll(items.map { it.title }))

        // An item with only a text opens the text, once the stand-in has counted the view.
        val text = items.indexOfFirst { it.id == 9004L }
        // A lambda looks the row up afresh on each call, because the holder can be rebound after
        // the click.
        val title = { list.findViewHolderForAdapterPosition(text)!!.itemView.findViewById<TextView>(R.id.notificationMessage) }
        // A bold message marks the item as unread before it is tapped.
        assertEquals(Typeface.BOLD, title().typeface.style)
        list.getChildAt(text).performClick()
        // typeface may be null after the change, so the style falls back to 0, which equals
        // Typeface.NORMAL.
        assertTrue(AppHost.idleUntil { shadowOf(news).peekNextStartedActivity() != null && title().typeface?.style ?: 0 == Typeface.NORMAL })
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(news).nextStartedActivity).setup().get()
        val web = (detail.binding as ActivityFeedTextBinding).feedTextInfo
        // The text page loads the item's body as HTML data into a WebView, and the test reads it
        // back through the WebView's shadow.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("14 днів"))

        // An item about a deal opens the deal.
        list.getChildAt(items.indexOfFirst { it.id == 9001L }).performClick()
        AppHost.idleUntil { shadowOf(news).peekNextStartedActivity() != null }
        val deal = shadowOf(news).nextStartedActivity
        assertEquals(DealDetailActivity::class.java.name, deal.component?.className)
        assertEquals(1001L, deal.getLongExtra("dealId", 0))
    }

    @Test
    fun inviteFriendShowsCountersAndSharesTheLink() {
        AppHost.start(); AppHost.choose(); AppHost.signIn()
        val invite = Robolectric.buildActivity(InviteFriendActivity::class.java).setup().get()
        // Both the URL and the reward text arrive asynchronously and must be present before the
        // counters are read.
        AppHost.idleUntil { invite.inviteUrl != null && invite.binding.inviteFriendReward.text.isNotEmpty() }
        assertEquals("0", invite.binding.invitesCount.text.toString())
        // The reward text is the money description formatted with 30, so changing either the
        // string or the amount fails this check.
        assertEquals(invite.getString(R.string.invite_description_money, 30), invite.binding.inviteFriendReward.text.toString())

        invite.binding.btnInvite.performClick()
        val shared = shadowOf(invite).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val url = AppHost.profile().getString("invitation_url")
        // The shared text is the share prefix followed directly by the profile's invitation URL,
        // with no separator.
        assertEquals(invite.getString(R.string.invite_share_text) + url, shared.getStringExtra(Intent.EXTRA_TEXT))
        // Sending the invitation raises the profile's sent count from 0 to 1, which is checked
        // once the update lands.
        assertTrue(AppHost.idleUntil { AppHost.profile().getInt("invitation_sent_count") == 1 })
    }

    @Test
    fun completeFeedbackIsStored() {
        val backend = AppHost.start(); AppHost.choose(); AppHost.signIn()
        val profile = openProfile()
        val feedback = profile.open(profile.menu.feedback, FeedbackActivity::class.java)
        val ui = feedback.binding
        // The form opens with a category list dialog; the item picked at position 2 is stored as
        // category_id "2".
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(2)
        // The email is filled from the signed-in profile, and waiting for it means the profile
        // fields are in place before sending.
        AppHost.idleUntil { ui.editEmail.editText!!.text.isNotEmpty() }
        ui.editText.editText!!.setText("Купон не відкривається")
        shadowOf(feedback).clickMenuItem(R.id.action_send)
        AppHost.idleUntil { feedback.isFinishing }
        assertEquals(feedback.getString(R.string.message_message_sent), ShadowToast.getTextOfLatestToast())
        val stored = backend.feedback().single()
        assertEquals(listOf("Олена Коваль", "user@shop-one.example", "2", "Купон не відкривається"),
            listOf(stored["name"], stored["email"], stored["category_id"], stored["text"]))
    }

    @Test
    fun feedbackFormShowsTheErrorOfEachMissingField() {
        // This test has no sign-in, so the name and email fields start empty.
        val backend = AppHost.start(); AppHost.choose()
        val profile = openProfile()
        val feedback = profile.open(profile.menu.feedback, FeedbackActivity::class.java)
        val ui = feedback.binding
        // Dismissing the category dialog without a choice leaves the category unset.
        ShadowDialog.getLatestDialog().dismiss()
        val errors = { listOf(ui.editEmail, ui.editName, ui.editCategory, ui.editText).map { it.error?.toString() } }

        shadowOf(feedback).clickMenuItem(R.id.action_send)
        val messages = listOf(R.string.error_enter_email, R.string.error_enter_name, R.string.error_select_category, R.string.error_leave_comment)
        assertEquals(messages.map { feedback.getString(it) }, errors())

        // A malformed email, and a message of blanks only.
        ui.editEmail.editText!!.setText("user@")
        ui.editName.editText!!.setText("Олена")
        ui.editText.editText!!.setText("   ")
        shadowOf(feedback).clickMenuItem(R.id.action_send)
        // The name error clears once a name is given. A message of blanks still counts as missing,
        // and the category error stays.
        assertEquals(listOf(feedback.getString(R.string.error_invalid_email), null, feedback.getString(R.string.error_select_category),
            feedback.getString(R.string.error_leave_comment)), errors())
        // Half a second lets any send that might have started reach the backend before its
        // emptiness is checked.
        AppHost.idleUntil(500)
        assertTrue(backend.feedback().isEmpty())
    }
}
