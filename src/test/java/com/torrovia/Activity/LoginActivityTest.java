/*
 * Robolectric tests of the login screen: the field checks and their order, the GPS and no-internet
 * dialogs, a full login against TestBackend that stores the user id and token and starts
 * MainActivity and NotificationService, and the links that open account pages in a web view. setUp
 * turns the GPS provider on before the activity is built, so the GPS dialog appears only where a
 * test turns it off.
 */
package com.torrovia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torrovia.Service.NotificationService;
import com.torrovia.TestBackend;
import com.torrovia.mslife.R;
import com.torrovia.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;
    private EditText user;
    private EditText password;

    @Before
    public void setUp() {
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        user = activity.findViewById(R.id.input_username);
        password = activity.findViewById(R.id.input_password);
    }

    /**
     * Fills both fields and the terms box, presses login, then runs the main looper so that work
     * posted by the click, including toasts and dialogs, is done before the asserts.
     */
    private void Login(String name, String pass, boolean terms) {
        user.setText(name);
        password.setText(pass);
        ((CheckBox) activity.findViewById(R.id.terms_conditions)).setChecked(terms);
        activity.findViewById(R.id.btn_login).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void checksRunInOrder() {
        // Each step fails one check while the earlier checks pass, so the expected errors show the
        // order: user empty, password empty, user neither an email nor a ten-digit mobile, terms
        // unchecked.
        Login("", "secret1", true);
        assertEquals("Email / Phone is not provided", user.getError());
        Login("asha@example.com", "", true);
        assertEquals("password is not provided", password.getError());
        Login("asha", "secret1", true);
        assertEquals("Email / Phone is not valid", user.getError());
        Login("9876543210", "secret1", false);
        // A valid mobile clears the field's error; the terms failure shows as a toast instead.
        assertNull(user.getError());
        assertEquals("Please agree Terms and Conditions.", ShadowToast.getTextOfLatestToast());

        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Login("9876543210", "secret1", true);
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS Connection Error !", shadowOf(gps).getTitle().toString());
        // Cleared first, so the next started activity read below is the one started by the
        // Settings button.
        shadowOf(activity).clearNextStartedActivities();
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes AppUtils.isNetworkAvailable return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Login("9876543210", "secret1", true);
        Dialog noInternet = ShadowDialog.getLatestDialog();
        noInternet.findViewById(R.id.Id_OpenSettings).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        Login("9876543210", "secret1", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.Id_DialogClose).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    @Test
    public void loginRoundTripAgainstTheBackend() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            // With a wrong password, Await polls until the snackbar view exists, and no AuthToken
            // is stored.
            Login("asha@example.com", "wrong", true);
            assertTrue(TestBackend.Await(() -> activity.findViewById(R.id.snackbar_text) != null));
            assertEquals("Error! Invalid credentials", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
            assertNull(AppUtils.getSharedPreferenceValue("AuthToken"));

            Login("asha@example.com", "secret1", true);
            // On success the screen starts MainActivity, stores the backend's user id "U1001" and
            // a token, and starts NotificationService on the application.
            assertTrue(TestBackend.Await(() -> shadowOf(activity).peekNextStartedActivity() != null));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals("U1001", AppUtils.getSharedPreferenceValue("Userid"));
            assertNotNull(AppUtils.getSharedPreferenceValue("AuthToken"));
            assertEquals(NotificationService.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
            // A fresh login screen comes up prefilled with the last user name.
            LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals("asha@example.com", ((EditText) next.findViewById(R.id.input_username)).getText().toString());
        } finally {
            // Stopped in finally, so the backend does not outlive a failing assert.
            backend.stop();
        }
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        // The two arrays are parallel: the link at index i must load the account page named by
        // pages[i].
        int[] links = {R.id.Id_TermsandConditions, R.id.Id_RegisterTxtView, R.id.Id_SupportTxtView};
        String[] pages = {"terms", "register", "support"};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The started intent itself is used to build the page's activity, so the test checks
            // what that intent actually carries.
            Activity page = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            WebView webView = page.findViewById(R.id.Id_PageWebview);
            assertEquals("https://login.example/account/" + pages[i], shadowOf(webView).getLastLoadedUrl());
        }
    }
}
