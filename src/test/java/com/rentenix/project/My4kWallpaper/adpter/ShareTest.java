/*
 * Calls the static helpers of Share with a MainActivity built for each test, granting permissions
 * step by step through Robolectric to see when each check flips. The restart test expects a helper
 * that fails its check to start MainActivity with CLEAR_TOP and return false, and a helper that
 * passes to start nothing. The other tests cover the notification channel and the file-name
 * helpers.
 */
package com.rentenix.project.My4kWallpaper.adpter;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.rentenix.project.My4kWallpaper.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Share's helpers, called from a started activity. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity with no
     * permissions granted.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void grant(String... permissions) {
        shadowOf(activity.getApplication()).grantPermissions(permissions);
    }

    private void assertLauncherStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only this one flag bit is tested, so other flags on the intent do not matter.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void permissionChecks() {
        assertFalse(Share.checkAndRequestPermissionsBoth(activity, 1));
        assertFalse(Share.checkAndRequestPermissionsBothMainActivity(activity, 2));
        grant(SEND_SMS);
        // SEND_SMS alone is enough for the MainActivity variant.
        assertTrue(Share.checkAndRequestPermissionsBothMainActivity(activity, 2));
        grant(READ_CONTACTS, CALL_PHONE);
        // The third group, phone state or SMS read, is still missing.
        assertFalse(Share.checkAndRequestPermissionsBoth(activity, 1));
        grant(READ_SMS);
        assertTrue(Share.checkAndRequestPermissionsBoth(activity, 1));
    }

    @Test
    public void restartHelpersRelaunchTheLauncherOnlyWhenTheirCheckFails() {
        assertFalse(Share.RestartAppBoth(activity));
        assertLauncherStarted();
        assertFalse(Share.RestartAppBothMainActivity(activity));
        assertLauncherStarted();

        grant(READ_CALL_LOG, WRITE_CONTACTS, READ_PHONE_STATE);
        assertTrue(Share.RestartAppBoth(activity));
        assertTrue(Share.RestartAppBothMainActivity(activity));
        // Null here means neither helper started an activity once all checks passed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void setNotificationMakesTheChannelAndUsesIt() {
        Notification notification = Share.setNotification(activity);
        // The notification must name the same channel that this call also registers with the
        // notification manager.
        assertEquals("my_channel", notification.getChannelId());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("my_channel"));
    }

    @Test
    public void fileNames() {
        assertTrue(Share.IsAudioFile(activity, "my.song.mp3"));
        assertFalse(Share.IsAudioFile(activity, "notes.txt"));
        // Only the last extension is removed: "my.song.mp3" keeps its inner dot, and a name with
        // no dot comes back unchanged.
        assertEquals("my.song", Share.removeExt(activity, "my.song.mp3"));
        assertEquals("song", Share.removeExt(activity, "song"));
    }
}
