/*
 * Starts the notification service the way the app does and delivers two push broadcasts shaped
 * like the push host's. It then checks that each becomes a system notification, in order. The
 * title and text must come from the broadcast extras, and tapping the notification must open the
 * splash screen.
 */
package com.torrovia.Service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.torrovia.Activity.SplashScreenActivity;
import com.torrovia.utils.ProjectMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void Push(String title, String message) {
        // What the push host sends, under its SEND permission, to this package.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("title", title).putExtra("message", message),
                "com.google.android.c2dm.permission.SEND");
        // Idling the main looper delivers the broadcast, whose receivers run on it; without this
        // step no notification would exist yet at the check.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pushedMessagesShowAsNotifications() {
        ProjectMethods.StartNotificationService(app);
        Intent started = shadowOf(app).getNextStartedService();
        // Delivers one start command, as the system would after the service has been started.
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        Push("Order shipped", "Order OFU1001-0000000001 is on its way");
        Push("New scheme", "10% off on syrups");

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        assertEquals("Order shipped", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("10% off on syrups", shown.get(1).extras.getString(Notification.EXTRA_TEXT));
        // The content intent is unwrapped to the intent it was built from, which must name the
        // splash screen.
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
