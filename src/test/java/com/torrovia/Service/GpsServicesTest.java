/*
 * Tests the two GPS services against the app's track database. The scheduled job stores a position
 * for the stored user only once a location is known. The upload service sends stored points to a
 * local test backend. It deletes the points the backend accepts and keeps them when the backend
 * cannot be reached.
 */
package com.torrovia.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.torrovia.DataBase.DatabaseHandler;
import com.torrovia.DataBase.TrackValues;
import com.torrovia.TestBackend;
import com.torrovia.utils.AppUtils;
import com.torrovia.utils.ProjectMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GpsServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the first pending job, checks that it targets GpsJobService, and runs that service's
     * onStartJob directly with null parameters, instead of waiting for the scheduler.
     */
    private void RunScheduledJob() {
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(GpsJobService.class.getName(), job.getService().getClassName());
        Robolectric.buildService(GpsJobService.class).create().get().onStartJob(null);
    }

    @Test
    public void jobRecordsThePositionForTheUser() {
        AppUtils.updateSharedPreference("Userid", "U1001");
        ProjectMethods.StartGpsJobService(app);
        RunScheduledJob();
        DatabaseHandler track = new DatabaseHandler(app);
        // Before any location is known, the first run records nothing.
        assertEquals(0, track.getTrackListCount());

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.9716);
        location.setLongitude(77.5946);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is made known to the location manager before the second run, which must then
        // store exactly this point for the user.
        shadowOf(locationManager).simulateLocation(location);
        RunScheduledJob();
        List<TrackValues> points = track.getAllTrack("U1001");
        assertEquals(1, points.size());
        // The coordinates come back as the same decimal strings that were set.
        assertEquals("12.9716", points.get(0).getLatitude());
        assertEquals("77.5946", points.get(0).getLongitude());
    }

    /**
     * Starts the upload the way the app does, then builds the service with that started intent and
     * delivers one start command with flags 0 and start id 1.
     */
    private GpsUploadService StartUpload() {
        ProjectMethods.StartGpsServiceUpload(app);
        Intent started = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(GpsUploadService.class, started).create().startCommand(0, 1).get();
    }

    @Test
    public void uploadSendsThePointsAndDeletesThoseAccepted() throws Exception {
        TestBackend backend = new TestBackend();
        // LogIn stores the Userid and AuthToken the service sends. The stored point carries the
        // same user id, U1001, as the login answer.
        backend.LogIn("asha@example.com", "secret1");
        final DatabaseHandler track = new DatabaseHandler(app);
        track.addtrackvalues(new TrackValues("U1001", "12.97", "77.59", "2026-12-17 09:00:00", "N"));
        GpsUploadService sent = StartUpload();
        // The upload counts as finished once the service has stopped itself; Await polls for that.
        assertTrue(TestBackend.Await(() -> shadowOf(sent).isStoppedBySelf()));
        assertEquals(0, track.getTrackListCount());
        assertTrue(backend.Uploaded("U1001-locations.jsonl").contains("\"TrackingTime\":\"2026-12-17 09:00:00\""));

        // stop clears the backend property, so it is set back to the now-dead address; the second
        // upload then fails on its connection rather than on a missing address.
        String origin = System.getProperty(BackendServicesCall.BACKEND_PROPERTY);
        backend.stop();
        System.setProperty(BackendServicesCall.BACKEND_PROPERTY, origin);
        track.addtrackvalues(new TrackValues("U1001", "12.98", "77.60", "2026-12-17 09:15:00", "N"));
        GpsUploadService failed = StartUpload();
        assertTrue(TestBackend.Await(() -> shadowOf(failed).isStoppedBySelf()));
        // The failed upload keeps the new point, so one row remains.
        assertEquals(1, track.getTrackListCount());
        // Clears the property so later tests do not inherit the dead address.
        System.clearProperty(BackendServicesCall.BACKEND_PROPERTY);
    }
}
