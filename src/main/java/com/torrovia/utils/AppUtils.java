package com.torrovia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stored values of the app (user id, token) and the device's network and GPS state.
 */
public class AppUtils {

    private static final String PREFERENCE_NAME = "TorroviaPreference";

    private static SharedPreferences getPreferences() {
        return MyApplication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key was never stored.
     */
    public static String getSharedPreferenceValue(String key) {
        return getPreferences().getString(key, null);
    }

    public static void updateSharedPreference(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * True when the GPS location provider is on.
     */
    public static boolean CheckEnableGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
