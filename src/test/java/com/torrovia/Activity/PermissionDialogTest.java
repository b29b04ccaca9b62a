/*
 * Checks, for each of three screens under Robolectric, that a denied fine-location answer to
 * request code 100 brings up an alert dialog whose message mentions permissions, and that the
 * screen itself keeps running.
 */
package com.torrovia.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void deniedPermissionShowsDialogZeroAndScreenStays() {
        Class<?>[] screens = {SplashScreenActivity.class, LoginActivity.class, OfflineOrderActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new int[]{PackageManager.PERMISSION_DENIED});
            // The latest dialog of the whole run is read, so each pass checks the dialog that the
            // screen built in that same pass has just raised.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("permissions"));
            // A denial must not finish the screen; it stays open behind the dialog.
            assertFalse(activity.isFinishing());
        }
    }
}
