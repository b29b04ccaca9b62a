package com.torrovia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torrovia.Service.GpsJobService;
import com.torrovia.Service.GpsUploadService;
import com.torrovia.Service.NotificationService;

/**
 * Checks, dialogs, queries and service starts shared by the screens.
 */
public class ProjectMethods {

    /**
     * The bill type under which offline order numbers are counted.
     */
    public static final Enums.BillType MyOrderType = Enums.BillType.OrderType;

    private static final int GPS_JOB_ID = 1;
    private static final long GPS_JOB_INTERVAL = 15 * 60 * 1000;

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A mobile number is exactly ten digits.
     */
    public static boolean isValidMobile(String phone) {
        return phone != null && phone.matches("\\d{10}");
    }

    /**
     * Left-pads the number with zeros up to the given length; a longer number is left as it is.
     */
    public static String SetZerosBeforeInteger(String number, int length) {
        StringBuilder padded = new StringBuilder(number);
        while (padded.length() < length) {
            padded.insert(0, '0');
        }
        return padded.toString();
    }

    /**
     * The offline order prefix of the logged-in user, so each user's numbering runs on its own.
     */
    public static String getBillPrefix() {
        return "OF" + AppUtils.getSharedPreferenceValue("Userid") + "-";
    }

    /**
     * Returns null when the query fails.
     */
    public static Cursor Execute_rawQuery(String sql, SQLiteDatabase db) {
        return Execute_rawQuery(sql, db, null);
    }

    public static Cursor Execute_rawQuery(String sql, SQLiteDatabase db, String[] args) {
        try {
            return db.rawQuery(sql, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A dialog whose Settings button opens the location source settings.
     */
    public static void CreateGpsSettings(final Activity activity, String message, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Dialog 0 of the screens that ask for permissions: shown when one is denied.
     */
    public static Dialog CreatePermissionDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("Permissions needed")
                .setMessage("This app needs the permissions it asked for to work. Please allow them in Settings.")
                .setPositiveButton("OK", null)
                .create();
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void StartNotificationService(Context context) {
        context.startService(new Intent(context, NotificationService.class));
    }

    /**
     * Schedules the periodic job that records the device position.
     */
    public static void StartGpsJobService(Context context) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(new JobInfo.Builder(GPS_JOB_ID, new ComponentName(context, GpsJobService.class))
                .setPeriodic(GPS_JOB_INTERVAL)
                .build());
    }

    public static void StartGpsServiceUpload(Context context) {
        context.startService(new Intent(context, GpsUploadService.class));
    }
}
