/*
 * Tests how the app handles tapped push notifications, deep links and legacy push payloads. open
 * reaches OneSignal's static notificationOpenedHandler by reflection, gives it a notification
 * whose additional data is the given JSON, and returns the MainActivity intent the handler
 * started. tap builds MainActivity from that intent, as for a tap while the app is closed. started
 * polls a context's shadow until a start is queued and checks its class. signUp fills in the
 * sign-up form and returns the new user's record from the backend stub.
 */
package ua.drabetor.app.push

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BackendStub
import ua.drabetor.app.auth.AuthScreens.await
import ua.drabetor.app.auth.AuthScreens.type
import ua.drabetor.app.core_utm_handler.UTMHolder
import ua.drabetor.app.feature.auth.presentation.AuthActivity
import ua.drabetor.app.feature.auth.presentation.signin.SignInFragment
import ua.drabetor.app.feature.auth.presentation.signup.SignUpFragment
import ua.drabetor.app.feature.checkout.presentation.CheckoutActivity
import ua.drabetor.app.gcm.NotificationService
import ua.drabetor.app.testing.AppHost
import ua.drabetor.app.testing.AppHost.visibleTexts
import ua.drabetor.app.ui.activity.CouponActivity
import ua.drabetor.app.ui.activity.DealDetailActivity
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.fragment.DealListFragment

/** A tapped OneSignal notification, through the handler the app registers, to the screen it names. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Set in setUp for every test; tests read the backend's users and coupons through it.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppHost.start(); AppHost.choose()
        // UTMHolder.labels is static, so clearing it keeps one test's labels out of another test's
        // sign-up.
        UTMHolder.labels.clear()
    }

    /** The user taps a notification carrying [data]: OneSignal hands it to the handler the app registered. */
    private fun open(data: String): Intent {
        // The handler is a private static field, so reflection makes it accessible and get(null)
        // reads it; the cast fails if the app registered no handler.
        val field = OneSignal::class.java.getDeclaredField("notificationOpenedHandler").apply { isAccessible = true }
        // Only getAdditionalData is overridden, so the handler gets nothing from the notification
        // but this JSON.
        val notification = object : OSNotification() { override fun getAdditionalData() = JSONObject(data) }
        (field.get(null) as OneSignal.OSNotificationOpenedHandler).notificationOpened(
            OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
        // The handler starts MainActivity from the application context, so the intent is read from
        // the application's shadow.
        return started(AppHost.app, MainActivity::class.java)
    }

    /** A tap while the app is closed: MainActivity starts with the handler's intent. */
    private fun tap(data: String): MainActivity = Robolectric.buildActivity(MainActivity::class.java, open(data)).setup().get()

    /** Signs up on the sign-in screen [auth] as [email]; the stand-in's record of the new user. */
    private fun signUp(auth: Intent, email: String = "fresh@example.com"): Map<String, Any> {
        // The sign-in fragment's sign-up button leads to the form that is filled in below.
        val screen = Robolectric.buildActivity(AuthActivity::class.java, auth).setup().get()
        screen.await<SignInFragment>().binding.signUp.performClick()
        val form = screen.await<SignUpFragment>()
        type(form.binding.input, email)
        type(form.binding.inputPassword, "pass1234")
        type(form.binding.inputPasswordConfirm, "pass1234")
        form.binding.accept.performClick()
        // The auth screen finishes only once sign-up succeeds; single() then throws unless exactly
        // one user has this email.
        assertTrue(AppHost.idleUntil { screen.isFinishing })
        return backend.users().single { it["email"] == email }
    }

    /** The screen [from] starts next, once it does. */
    /** A coupon push that found the user signed out: sign-in first, then coupon 5 opens. */
    private fun signInThenCouponOpens(main: MainActivity) {
        // With no user signed in, the push leads to the auth screen first; signing in and handing
        // RESULT_OK back to main resumes the coupon open.
        val auth = started(main, AuthActivity::class.java)
        AppHost.signIn()
        shadowOf(main).receiveResult(auth, Activity.RESULT_OK, null)
        // The coupon id travels as the couponId extra; the default 0 means it is missing.
        assertEquals(5L, started(main, CouponActivity::class.java).getLongExtra("couponId", 0))
    }

    private fun started(from: Context, cls: Class<*>): Intent {
        // Activities and the application keep separate queues of started intents, so the shadow is
        // chosen by context type; any other context fails the cast.
        val shadow = if (from is Activity) shadowOf(from) else shadowOf(from as Application)
        // peek leaves the intent queued, and nextStartedActivity then takes it, so the next call
        // sees the following start.
        AppHost.idleUntil { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity
        // If nothing started, the intent is null and the class check fails.
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    @Test
    fun categoryPushShowsTheCategorysDeals() {
        val main = tap("""{"categoryId": "1754"}""")
        val list = { main.supportFragmentManager.findFragmentByTag("DealListFragment") as DealListFragment? }
        // The list fragment is found by its tag, and a known deal title among its visible texts
        // shows the category's deals loaded.
        assertTrue(AppHost.idleUntil { list()?.view?.let { "Квест «Алькатрас»" in visibleTexts(it) } == true })
        // One back-stack entry shows the list was pushed once over the main page.
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun productPushOpensTheDeal() {
        val main = tap("""{"productId": 1004}""")
        val intent = started(main, DealDetailActivity::class.java)
        val deal = Robolectric.buildActivity(DealDetailActivity::class.java, intent).setup().get()
        // The deal screen loads the deal named in its intent, and the test polls until its id
        // matches.
        assertTrue(AppHost.idleUntil { deal.deal?.id == 1004L })
    }

    @Test
    fun couponPushOpensTheCoupon() {
        AppHost.signIn()
        // The backend keeps JSON numbers as Double, so the coupon id is turned into a Long before
        // it goes in the payload; the filter picks a coupon by provider and owner.
        val id = backend.coupons().first { it["provider"] == "pokupon" && it["user_id"] == 101.0 }["id"] as Double
        val main = tap("""{"couponId": ${id.toLong()}}""")
        val coupon = Robolectric.buildActivity(CouponActivity::class.java, started(main, CouponActivity::class.java)).setup().get()
        // A non-empty code shows the coupon loaded for the signed-in user.
        assertTrue(AppHost.idleUntil { coupon.binding.textCode.text.isNotEmpty() })
    }

    @Test
    fun couponPushWhenSignedOutAsksToSignInFirst() {
        val main = tap("""{"couponId": 5}""")
        signInThenCouponOpens(main)
    }

    @Test
    fun orderPushOpensItsCheckout() {
        AppHost.signIn()
        // Both campaign ids are sent, and the checkout screen must show the expected option title.
        val main = tap("""{"campaignId": 10011, "campaignParentId": 1001}""")
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started(main, CheckoutActivity::class.java)).setup().get()
        assertTrue(AppHost.idleUntil { "Сет на 1 особу" in visibleTexts(checkout.window.decorView) })
    }

    @Test
    fun invitePagePushLeadsASignedOutUserToSignUpWithItsInviteAndLabels() {
        // The invite and UTM labels from the push must reach the backend's record of the new user;
        // a label the push did not carry stays null.
        val main = tap("""{"page": "invite_friend", "invite": "OLENA101", "utm_source": "push", "utm_campaign": "may"}""")
        val user = signUp(started(main, AuthActivity::class.java))
        // invited_by comes back from the backend as a Double.
        assertEquals(101.0, user["invited_by"])
        assertEquals("push", user["utm_source"])
        assertEquals("may", user["utm_campaign"])
        assertNull(user["utm_medium"])
    }

    @Test
    fun invitePagePushOpensNothingForASignedInUser() {
        AppHost.signIn()
        val main = tap("""{"page": "invite_friend"}""")
        // Waits for the main fragment, then idles a further 1000 so that any late start would be
        // queued before the check.
        AppHost.idleUntil { main.mainFragment != null }
        AppHost.idleUntil(1000)
        // No activity may have been started.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun pushWhileTheAppIsOpenSignsInThenOpensTheCoupon() {
        // The app is already running: MainActivity is set up without a push intent and waits for
        // its main fragment before the tap arrives.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        AppHost.idleUntil { main.mainFragment != null }
        // newIntent delivers the handler's intent to the running activity, as a tap does while the
        // app is open.
        controller.newIntent(open("""{"couponId": 5}"""))
        signInThenCouponOpens(main)
    }

    @Test
    fun deepLinkKeepsTheInviteAndLabelsForTheSignUp() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop-one.example/promo?invite=OLENA101&utm_source=news&utm_medium=email"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // single() proves exactly one activity claims the link.
        val target = AppHost.app.packageManager.queryIntentActivities(link, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        Robolectric.buildActivity(MainActivity::class.java, link.setClassName(AppHost.app, target.name)).setup()
        // The sign-up starts from a fresh AuthActivity intent, so the invite and labels must have
        // been kept by the app since the link was opened.
        val user = signUp(AuthActivity.intent(AppHost.app))
        assertEquals(101.0, user["invited_by"])
        assertEquals("news", user["utm_source"])
        assertEquals("email", user["utm_medium"])
    }

    @Test
    fun legacyPayloadPostsANoticeThatOpensTheDeal() {
        val payload = """{"imageUrl": "https://cdn.shop-one.example/push/1004.png", "imageTitle": "Квест", "imageText": "-50%", "productId": "1004", "provider": "shop-one"}"""
        // The legacy service reads its payload from the com.parse.Data extra; startCommand gets
        // flags 0 and start id 1.
        Robolectric.buildService(NotificationService::class.java, Intent().putExtra("com.parse.Data", payload)).create().startCommand(0, 1)
        val manager = shadowOf(AppHost.app.getSystemService(NotificationManager::class.java))
        // The notice is posted asynchronously under id 1, so the test polls for it.
        assertTrue(AppHost.idleUntil { manager.getNotification(1) != null })
        val notice = manager.getNotification(1)
        assertEquals("Квест", notice.extras.getString(Notification.EXTRA_TITLE))
        // A channel of importance none would block the notice.
        assertTrue(AppHost.app.getSystemService(NotificationManager::class.java).getNotificationChannel(notice.channelId).importance > NotificationManager.IMPORTANCE_NONE)
        // EXTRA_PICTURE is set by the big-picture style, so its presence shows the payload's image
        // was used.
        assertNotNull(notice.extras.get(Notification.EXTRA_PICTURE))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.idleUntil { controller.get().mainFragment != null }
        // savedIntent is the intent inside the notice's PendingIntent, and delivering it to a
        // running MainActivity acts as tapping the notice.
        controller.newIntent(shadowOf(notice.contentIntent).savedIntent)
        // productId arrives as a string in the payload but must reach the deal screen as a Long
        // dealId.
        assertEquals(1004L, started(controller.get(), DealDetailActivity::class.java).getLongExtra("dealId", 0))
    }
}
