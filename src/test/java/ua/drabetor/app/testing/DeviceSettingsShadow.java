/*
 * Shadows Settings.Secure.getString: it asks Robolectric's ShadowSecure first and returns that
 * value unchanged, except that a null ANDROID_ID becomes one fixed hex string, the same in every
 * test.
 */
package ua.drabetor.app.testing;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/** The host device's settings: like a real device, it has an ANDROID_ID (Robolectric's has none). */
@Implements(Settings.Secure.class)
public class DeviceSettingsShadow extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "9774d56d682e549c" : value;
    }
}
