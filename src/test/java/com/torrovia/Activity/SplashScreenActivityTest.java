/*
 * Drives the splash screen under Robolectric in two stored states. With no auth token, it should
 * animate its image, then hand over to the login screen and close. With a token and a stored GPS
 * setting of 1, it should start the notification and GPS upload services, leave one job pending
 * and then open the main screen.
 */
package com.torrovia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.torrovia.Service.GpsUploadService;
import com.torrovia.Service.NotificationService;
import com.torrovia.mslife.R;
import com.torrovia.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void withoutTokenAnimatesThenOpensLogin() throws Exception {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.Id_MainSplashImage);
        assertNotNull(image.getAnimation());
        // Waits 3.5 s of real time so that whatever the splash screen starts after its delay has
        // been recorded before the check; a shorter wait finds no started activity.
        Thread.sleep(3500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTokenAndGpsOnStartsServicesAndOpensMain() throws Exception {
        AppUtils.updateSharedPreference("AuthToken", "token");
        Context context = RuntimeEnvironment.getApplication();
        // The GPS setting is committed before the screen is built, so that it is already stored
        // when the screen starts and chooses which services to start.
        context.getSharedPreferences("GpsPreferences", Context.MODE_PRIVATE).edit().putInt("GpsService", 1).commit();
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Started services are read back in the order they were started, so the notification
        // service must come before the GPS upload service.
        assertEquals(NotificationService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(GpsUploadService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Exactly one job must be pending once the screen has started.
        assertEquals(1, scheduler.getAllPendingJobs().size());
        Thread.sleep(3500);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
