/*
 * Walks the app screen by screen. Each pass builds the activity named by the current intent, lets
 * its main looper run, saves a picture and optionally logs in. It then takes the next activity
 * that screen started as the next intent. The walk stops when a screen starts nothing or when
 * eight pictures exist. The shown counter is shared by the loop and Snap, so login pictures count
 * toward that cap and toward the file numbers.
 */
package com.torrovia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torrovia.mslife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as a device would (README's start command): the manifest's
 * LAUNCHER activity first, then each screen that a screen asks for, writing a PNG of each to
 * target/screens/. With -Dlogin.user and -Dlogin.password it types them on the login screen,
 * ticks the terms box and taps Login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Every picture is laid out and drawn at exactly this size in pixels, as a 720x1280 ARGB_8888
     * bitmap.
     */
    private static final int WIDTH = 720, HEIGHT = 1280;
    private final File screens = new File("target/screens");
    /**
     * Pictures taken so far; it numbers the files (01-, 02-, ...) and stops the walk at 8.
     */
    private int shown = 0;

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The device: GPS on.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screens.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolves the manifest's launcher activity; get(0) takes the first match and throws if
        // the package declares none.
        intent.setClassName(context, context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        // The cap counts pictures, not screens: a login screen takes two, so the walk can end
        // after fewer than eight screens.
        while (intent != null && shown < 8) {
            // The intent is passed on so the new screen sees any extras its caller put in it.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Settle(2);
            Snap(activity);
            // Filling in happens only on a screen that has the login button, and only when a user
            // name is given as a system property.
            if (activity.findViewById(R.id.btn_login) != null && System.getProperty("login.user") != null) {
                ((EditText) activity.findViewById(R.id.input_username)).setText(System.getProperty("login.user"));
                ((EditText) activity.findViewById(R.id.input_password)).setText(System.getProperty("login.password"));
                ((CheckBox) activity.findViewById(R.id.terms_conditions)).setChecked(true);
                activity.findViewById(R.id.btn_login).performClick();
                // The longer settle gives the login request and its answer time to finish before
                // the second picture.
                Settle(5);
                Snap(activity);
            }
            intent = NextScreen(activity);
        }
        System.out.println("Screens written to " + screens.getAbsolutePath());
    }

    /** Waits up to 5 s for the screen to open another of the app's screens. */
    private Intent NextScreen(Activity activity) throws InterruptedException {
        // 50 polls of 100 ms make the 5 s wait; idling the main looper first runs work already
        // posted to it before the check.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A started intent with no component is taken off the queue and skipped, and the
            // polling goes on.
            if (next != null && next.getComponent() != null) {
                System.out.println(activity.getClass().getSimpleName() + " opens " + next.getComponent().getShortClassName());
                return next;
            }
            Thread.sleep(100);
        }
        System.out.println(activity.getClass().getSimpleName() + " stays open");
        return null;
    }

    private void Settle(int seconds) throws InterruptedException {
        // Each step advances the main looper's clock by 100 ms and also sleeps 100 ms of real
        // time, so both delayed posted work and background threads get time; Settle(2) makes 20
        // steps.
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private void Snap(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Measure and then layout must come before draw, or the views keep zero size and the
        // picture stays blank.
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The pre-increment makes the first file 01-, for example 01-SplashScreenActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + file.getName());
    }
}
