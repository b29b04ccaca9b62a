/*
 * Shows the splash image animation, then after three seconds opens MainActivity if a stored
 * AuthToken is non-null and LoginActivity otherwise. While the animation plays, it asks for
 * runtime permissions and starts the notification service when a token is stored. It also starts
 * the GPS job and upload services when the GpsPreferences flag is 1 on Lollipop or later. The
 * permission answer can show a dialog while the timer thread is still waiting, and the thread
 * navigates regardless of that dialog.
 */
package com.torrovia.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.torrovia.mslife.R;
import com.torrovia.utils.AppUtils;
import com.torrovia.utils.ProjectMethods;

public class SplashScreenActivity extends Activity {
    /**
     * Read once in onCreate and read again by the timer thread. A non-null value routes to
     * MainActivity and null routes to LoginActivity.
     */
    private String _companyAuthtoken;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Sets the window to a 32-bit RGBA pixel format once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * RequiresApi(JELLY_BEAN) marks onCreate for lint as needing API 16, while the version checks
     * inside still guard calls that need newer levels.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState)  {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.splash_screen_activity);
            checkPermission();

            // The same key LoginActivity writes after a successful login.
            _companyAuthtoken = AppUtils.getSharedPreferenceValue("AuthToken");
            if (_companyAuthtoken != null) {
                ProjectMethods.StartNotificationService(this);


            }


            SharedPreferences prefs = getSharedPreferences("GpsPreferences", MODE_PRIVATE);
            // Defaults to 0 when the key is absent, so the GPS services start only after something
            // has stored 1 under GpsService.
            int _gpsServiceEnabled = prefs.getInt("GpsService", 0);
            if (_gpsServiceEnabled == 1) {
                // Both GPS services start only on API 21 and above, so older devices skip them
                // even with the flag set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ProjectMethods.StartGpsJobService(this);
                    ProjectMethods.StartGpsServiceUpload(this);
                }
            }

                StartAnimations();
            }
         catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Plays the translate animation with fillAfter, so the image stays at its end position. It
     * then starts a plain Thread as a three-second timer that picks the next screen.
     */
    private void StartAnimations() {
        try {
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate);
            // reset and clearAnimation make the animation start from its first frame, even if the
            // view was already animating.
            anim.reset();
            anim.setFillAfter(true);
            ImageView iv = (ImageView) findViewById(R.id.Id_MainSplashImage);
            iv.clearAnimation();
            iv.startAnimation(anim);

            // After a short delay, open the main screen if logged in, otherwise the login screen
            Thread timerThread = new Thread() {
                @Override
                public void run() {
                    // Sleeps 3000 ms off the UI thread. The finally block navigates even when
                    // interrupted, but not once the user has left with Back during the wait.
                    try {
                        sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        if (isFinishing()) {
                            return;
                        }
                        // The target is chosen only by the token read in onCreate, and starting
                        // the activity and finishing happen on the timer thread.
                        if (_companyAuthtoken != null) {
                            Intent mainIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
                            startActivity(mainIntent);
                            finish();

                        } else {
                            Intent mainIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }
                    }
                }
            };
            timerThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Same pattern as the login screen but with nine permissions: on API 23 and above, one batch
     * with request code 100 is sent if any of them is denied.
     */
    private void checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                    == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager
                            .PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.WRITE_SETTINGS)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.CHANGE_NETWORK_STATE)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.BATTERY_STATS)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_DENIED) {
                String[] permissions = {

                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.BATTERY_STATS,
                        Manifest.permission.ACCESS_COARSE_LOCATION

                };
                requestPermissions(permissions, 100);
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is the ProjectMethods permission dialog, and other ids use the default.
        return id == 0 ? ProjectMethods.CreatePermissionDialog(this) : super.onCreateDialog(id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial in the batch shows dialog 0, while an empty grantResults leaves check at 0
        // and shows nothing.
        if (requestCode == 100) {
            int check = 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED)
                    check++;
            }
            if (check > 0)
                showDialog(0);
        }
    }



}
