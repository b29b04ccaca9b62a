/*
 * Drives the sign-in screen. On creation it asks for runtime permissions, starts a Play services
 * location-settings check and routes its buttons to one click handler. Pressing login runs local
 * checks in a fixed order (empty fields, email-or-phone format, terms box, network, GPS). Only
 * when all of them pass does it post the credentials as JSON through BackendServicesCall, with
 * this activity as the listener. The reply reaches OnJsonObjectResponse, which closes the progress
 * dialog and passes the body to GetLoginData. A non-empty UserId stores the id and token,
 * remembers the username and replaces this screen with MainActivity; declining the location prompt
 * closes the screen.
 */
package com.torrovia.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.torrovia.Service.BackendServicesCall;
import com.torrovia.Service.OnHandleServiceListener;
import com.torrovia.mslife.R;
import com.torrovia.utils.AppUtils;
import com.torrovia.utils.Enums;
import com.torrovia.utils.ProjectMethods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.maksim88.passwordedittext.PasswordEditText;

import dmax.dialog.SpotsDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity fills four callback roles itself: view clicks, GoogleApiClient connection events,
 * connection failures and backend responses. The same instance is registered with each of them.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnHandleServiceListener {


    private CoordinatorLayout coordinatorLayout;
    /**
     * Static, so the reference is shared across instances and is overwritten by each onCreate.
     * login() reads its checked state as a gate before any request is sent.
     */
    private static CheckBox terms_conditions;
    private PasswordEditText edtext_password;
    private EditText edtext_username;
    private Button btn_login, Id_RegisterTxtView;
    /**
     * Snapshots of the field text taken at the start of login(). LoginJson reads the fields again
     * and trims them rather than using these values.
     */
    private String username_str = "", password_str = "";
    private TextView Id_TermsandConditions, Id_SupportTxtView;
    /**
     * Set to this in onCreate and handed to BackendServicesCall, so the server reply arrives in
     * this class's response callbacks.
     */
    private OnHandleServiceListener listener;
    /**
     * Shown by LoginJson before the request and dismissed in OnJsonObjectResponse. It is
     * non-cancelable, so Back does not close it while a request is pending.
     */
    private AlertDialog progressDialog;
    /**
     * Filled from the login reply by GetLoginData. Because they start as empty strings, a first
     * reply without a UserId leaves userid empty and takes the invalid-credentials branch.
     */
    private String userid = "", authid = "";
    /**
     * Built once by turnGPSOn, where the null check prevents a second build, and disconnected in
     * onDestroy.
     */
    private GoogleApiClient googleApiClient = null;
    private ImageView Id_BannerIMage;
    /**
     * The no-network dialog. Each call to NetworkSettings replaces it with a new instance.
     */
    private Dialog myDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception in this block is printed, and the remaining setup steps after it are
        // skipped.
        try {
            // The title and fullscreen requests come before super.onCreate and setContentView,
            // because window features must be set before any content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_login);
            // Permissions and the location-settings check are started before the views are looked
            // up. Their answers come back asynchronously, through onRequestPermissionsResult and
            // through the settings callback or onActivityResult.
            checkPermission();
            turnGPSOn();
            listener = this;
            terms_conditions = (CheckBox) findViewById(R.id.terms_conditions);
            edtext_username = (EditText) findViewById(R.id.input_username);
            edtext_password = (PasswordEditText) findViewById(R.id.input_password);
            btn_login = (Button) findViewById(R.id.btn_login);
            Id_RegisterTxtView = (Button) findViewById(R.id.Id_RegisterTxtView);
            Id_TermsandConditions = (TextView) findViewById(R.id.Id_TermsandConditions);
            Id_SupportTxtView = (TextView) findViewById(R.id.Id_SupportTxtView);
            Id_BannerIMage = (ImageView) this.findViewById(R.id.Id_BannerIMage);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.login_coordinatorLayout);

            // Progress indicator themed with R.style.Custom. Its onKey returns false, which leaves
            // keys to default handling, and with setCancelable(false) Back does not close it.
            progressDialog = new SpotsDialog(this, R.style.Custom);
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            // This prefills the username saved by the last successful login, or leaves it empty
            // on first run.
            SharedPreferences logingpref = getSharedPreferences("LoginPreference", MODE_PRIVATE);
            edtext_username.setText(logingpref.getString("UserName", ""));
            // All four clickable views share this activity as their listener, and onClick tells
            // them apart by view id.
            btn_login.setOnClickListener(this);
            Id_RegisterTxtView.setOnClickListener(this);
            Id_TermsandConditions.setOnClickListener(this);
            Id_SupportTxtView.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one problem is reported
     * per press. For example, a valid username with a blank password sets the password error and
     * never reaches the terms, network or GPS checks.
     */
    public void login() {
        try {
            username_str = edtext_username.getText().toString();
            password_str = edtext_password.getText().toString();
            if (username_str.length() == 0) {
                edtext_username.setError("Email / Phone is not provided");
                edtext_username.requestFocus();

            } else if (password_str.length() == 0) {
                edtext_password.setError("password is not provided");
                edtext_password.requestFocus();

            } else if (username_str.length() > 0 && password_str.length() > 0) {
                if (!ProjectMethods.isValidEmail(username_str) && !ProjectMethods.isValidMobile(username_str)) {
                    edtext_username.requestFocus();
                    edtext_username.setError("Email / Phone is not valid");

                } else {
                    // Clears errors left over from an earlier attempt, now that both fields are
                    // filled and the username is valid.
                    edtext_username.setError(null);
                    edtext_password.setError(null);
                    if (!terms_conditions.isChecked()) {
                        Toast.makeText(this, "Please agree Terms and Conditions.", Toast.LENGTH_SHORT).show();

                    } else if (!AppUtils.isNetworkAvailable(this)) {
                        NetworkSettings();
                    } else if (!AppUtils.CheckEnableGPS(this)) {
                        ProjectMethods.CreateGpsSettings(this, "You need GPS Connection for this app. Please turn on GPS Connection in Settings.", "GPS Connection Error !");
                    } else {
                        LoginJson();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Shows the progress dialog, then posts UserName, Password and RememberMe as JSON with high
     * Volley priority under request code LoginData. The outcome arrives in OnJsonObjectResponse.
     * The fields are read again and trimmed here, so surrounding spaces accepted by login() are
     * not sent.
     */
    private void LoginJson() {
        try {
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
            String url = "https://login.example/account/remotelogin";
            JSONObject jsonObject = new JSONObject();
            // On a fresh JSONObject, accumulate behaves like put, because each key is added only
            // once.
            jsonObject.accumulate("UserName",edtext_username.getText().toString().trim());
            jsonObject.accumulate("Password",edtext_password.getText().toString().trim());
            jsonObject.accumulate("RememberMe","1");
            BackendServicesCall servicesCall = new BackendServicesCall(LoginActivity.this, listener, false,"");
            servicesCall.PostJsonObjectRequest(url, Enums.RequestCode.LoginData, jsonObject, Request.Priority.HIGH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-cancelable, untitled dialog with an image loaded by Glide and two buttons. One
     * button closes the dialog and opens the system Settings screen; the other closes the dialog
     * and finishes this activity.
     */
    public void NetworkSettings() {
        try {
            myDialog = new Dialog(LoginActivity.this, R.style.DialogTheme);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.no_internert_layout_login_new);
            myDialog.setCancelable(false);
            ImageView imageView = (ImageView) myDialog.findViewById(R.id.ImageView);
            Button SettingsBtn = (Button) myDialog.findViewById(R.id.Id_OpenSettings);
            Button Id_Close = (Button) myDialog.findViewById(R.id.Id_DialogClose);
            // Wrapping the ImageView in a GlideDrawableImageViewTarget lets Glide play an animated
            // resource rather than show a single frame.
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
            Glide.with(this).load(R.raw.torrovia3).into(imageViewTarget);
            SettingsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myDialog != null) {
                        myDialog.cancel();
                        myDialog.dismiss();
                    }
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    // FLAG_ACTIVITY_NEW_TASK opens Settings in its own task. The login screen
                    // stays underneath, so the user can return and press login again.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            Id_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog also closes the login screen.
                    myDialog.dismiss();
                    finish();
                }
            });
            myDialog.show();
            // Set after show(). Returning false leaves keys to default handling, and
            // setCancelable(false) keeps Back from dismissing the dialog.
            myDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    return false;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and connects a GoogleApiClient for LocationServices, then asks whether the device
     * settings satisfy a high-accuracy location request. The asynchronous result either does
     * nothing, prompts the user with request code 1000 (answered in onActivityResult), or finishes
     * the screen. All of this runs only while googleApiClient is still null.
     */
    public void turnGPSOn() {
        try {
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this).build();
                googleApiClient.connect();

                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                // Intervals are in milliseconds: 30 * 1000 = 30000 ms and 5 * 1000 = 5000 ms. They
                // only describe the request being checked here, and no location updates are
                // requested in this class.
                locationRequest.setInterval(30 * 1000);
                locationRequest.setFastestInterval(5 * 1000);
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);

                builder.setAlwaysShow(true);

                // The check is issued straight after connect() without waiting for onConnected,
                // and its result arrives in the callback below.
                PendingResult<LocationSettingsResult> result =
                        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        final Status status = result.getStatus();
                        result.getLocationSettingsStates();
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                // All location settings are satisfied. The client can initialize location
                                // requests here.
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied. But could be fixed by showing the user
                                // a dialog.

                                try {
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    status.startResolutionForResult(LoginActivity.this, 1000);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                }
                                break;
                            // A cancelled check closes the login screen. Any code not listed
                            // leaves the screen as it is.
                            case LocationSettingsStatusCodes.CANCELED:
                                finish();
                                break;
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These connection callbacks are required by the interfaces but take no action, because the
     * settings check does not depend on them.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {


    }

    /**
     * Only request code 1000, which comes from the location-settings prompt, is handled.
     * RESULT_CANCELED finishes the activity, so the login screen does not stay open with location
     * settings declined.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1000) {

            if (resultCode == Activity.RESULT_OK) {

                // All required changes were successfully made

                data.getStringExtra("result");


            }

            if (resultCode == Activity.RESULT_CANCELED) {

                // The user was asked to change settings, but chose not to

                Log.e("Settings", "Result Cancel");

                finish();

            }

        }

    }


    /**
     * On API 23 and above, if any one of the six permissions is denied, all six are requested in a
     * single batch with request code 100. Below API 23 nothing is asked at runtime. The answer
     * arrives in onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.INTERNET)
                    == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_DENIED ||
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_DENIED) {
                String[] permissions = {
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION

                };
                requestPermissions(permissions, 100);
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is the permission dialog from ProjectMethods, and any other id falls back to
        // the default. showDialog(0) below triggers it, and the platform reuses the dialog after
        // it is first created.
        return id == 0 ? ProjectMethods.CreatePermissionDialog(this) : super.onCreateDialog(id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts the denied entries in the batch, and one denial is enough to show dialog 0. For
        // example, results of [granted, denied, granted, granted, granted, granted] give check =
        // 1. An empty grantResults leaves check at 0 and shows nothing.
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

    /**
     * Closes the progress dialog whatever the request code, so the screen is usable again before
     * the reply is parsed. Only a non-null LoginData reply goes on to GetLoginData.
     */
    @Override
    public void OnJsonObjectResponse(JSONObject response, Enums.RequestCode requestCode) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
            if (requestCode == Enums.RequestCode.LoginData && response!=null) {
                GetLoginData(response);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Empty, because the login request is only answered through the two-argument
     * OnJsonObjectResponse above.
     */
    @Override
    public void OnJsonObjectResponse(JSONObject jsonObject, Enums.RequestCode requestCode, int pageindex) {

    }

    /**
     * A missing key throws JSONException, which is printed and leaves the earlier values in place.
     * If UserId is present but AuthToken is missing, userid is set first and the success path runs
     * with authid unchanged. A non-empty userid counts as success; for example, {"UserId":""}
     * shows the invalid-credentials Snackbar.
     */
    private void GetLoginData(JSONObject response) {
        try{
            userid=response.getString("UserId");
            authid=response.getString("AuthToken");
        }catch (JSONException ex){
            ex.printStackTrace();
        }
        if (userid != null && !userid.isEmpty()) {
            // The id and token are stored through AppUtils, and SplashScreenActivity later reads
            // AuthToken to skip this screen.
            AppUtils.updateSharedPreference("Userid", userid);
            AppUtils.updateSharedPreference("AuthToken", authid);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // finish() only marks the activity to close, so the preference write and the service
            // start below still run in this call.
            finish();
            SharedPreferences logingpref = getSharedPreferences("LoginPreference", MODE_PRIVATE);
            SharedPreferences.Editor editor = logingpref.edit();
            // The username as typed, untrimmed, is saved under LoginPreference and prefilled by
            // onCreate on the next visit.
            editor.putString("UserName", edtext_username.getText().toString());
            // commit() writes synchronously, so the username is stored before the notification
            // service starts.
            editor.commit();
            ProjectMethods.StartNotificationService(this);

        } else {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "Error! Invalid credentials", Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public void OnStringJsonResponse(String response, Enums.RequestCode requestCode, String ordernumber) {

    }

    @Override
    public void OnErrorResponse(VolleyError error) {

    }

    @Override
    public void OnJsonArrayResponse(JSONArray response, Enums.RequestCode requestCode) {

    }

    /**
     * Dispatches on view id. Terms, register and support each open their own screen on top of this
     * one, while login hides the keyboard before running validation.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        Intent terms;
        Intent suppintent;
        switch (v.getId()) {

            case R.id.Id_TermsandConditions:
                terms= new Intent(this, TermsAndConditionsActivity.class);
                startActivity(terms);
                break;
            case R.id.btn_login:
                ProjectMethods.hideSoftKeyboard(this, v);
                login();
                break;

            case R.id.Id_RegisterTxtView:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;

            case R.id.Id_SupportTxtView:
                suppintent = new Intent(this, SupportActivity.class);
                startActivity(suppintent);
                break;


        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that failed before turnGPSOn built the client.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finish() runs first, and the default Back handling in super runs after it.
        finish();
        super.onBackPressed();


    }
}
