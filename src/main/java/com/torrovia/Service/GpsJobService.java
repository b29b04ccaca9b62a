/*
 * Job body that reads the last known position, from GPS first and from the network provider if GPS
 * has none, and stores it as an unsent ("N") track row for the user id in preferences, stamped
 * with the local time. The work runs inside onStartJob, so no background thread is kept.
 */
package com.torrovia.Service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.torrovia.DataBase.DatabaseHandler;
import com.torrovia.DataBase.TrackValues;
import com.torrovia.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Periodic job (ProjectMethods.StartGpsJobService): each run stores the device position for the
 * logged-in user in DatabaseHandler's track table. No position, no point.
 */
public class GpsJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        RecordPosition();
        // False tells the scheduler the job already finished on this thread.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // True asks the scheduler to reschedule the job if it is stopped.
        return true;
    }

    private void RecordPosition() {
        try {
            String userid = AppUtils.getSharedPreferenceValue("Userid");
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // Nothing is stored before a login has saved Userid, or when neither provider has a
            // fix.
            if (userid != null && location != null) {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                new DatabaseHandler(this).addtrackvalues(new TrackValues(userid,
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), time, "N"));
            }
        } catch (SecurityException e) {
            // A missing location permission ends the run without a point.
            e.printStackTrace();
        }
    }
}
