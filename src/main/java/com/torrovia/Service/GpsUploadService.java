/*
 * On each start, reads every track row of the logged-in user, builds one JSON array of user id,
 * latitude, longitude and track time, and posts it at low priority through BackendServicesCall,
 * which calls back into this listener. The success callback deletes the rows whose track time the
 * answer lists, and every path ends in stopSelf, so the service lives for one upload. An empty
 * table stops it before any request.
 */
package com.torrovia.Service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.torrovia.DataBase.DatabaseHandler;
import com.torrovia.DataBase.InfDbSpecs;
import com.torrovia.utils.AppUtils;
import com.torrovia.utils.Enums;
import com.torrovia.utils.JSONVariables;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the logged-in user's stored track points to the backend and deletes each point it
 * accepted; a failed upload keeps them for the next start.
 */
public class GpsUploadService extends Service implements OnHandleServiceListener {

    private static final String URL_SAVE_LOCATIONS = "https://login.example/tracking/savelocations";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A JSON or database exception stops the service here; the rows stay for the next
            // start.
            UploadLocations();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
        // Not sticky: a killed upload is not restarted by the system and waits for the next
        // explicit start.
        return START_NOT_STICKY;
    }

    private void UploadLocations() throws Exception {
        JSONArray locations = new JSONArray();
        Cursor cursor = new DatabaseHandler(this).GetAllLOcationSet(AppUtils.getSharedPreferenceValue("Userid"));
        while (cursor.moveToNext()) {
            JSONObject location = new JSONObject();
            location.put(JSONVariables.LOcation_UserId, cursor.getString(cursor.getColumnIndex(InfDbSpecs.KEY_USERID)));
            location.put(JSONVariables.LOcation_Lattitude, cursor.getString(cursor.getColumnIndex(InfDbSpecs.KEY_LATITUDE)));
            location.put(JSONVariables.LOcation_Longitude, cursor.getString(cursor.getColumnIndex(InfDbSpecs.KEY_LONGITUDE)));
            location.put(JSONVariables.LOcation_Tracktime, cursor.getString(cursor.getColumnIndex(InfDbSpecs.KEY_TIMETRIGGER)));
            locations.put(location);
        }
        // Closed before the request, so the cursor is not held while the network call is pending.
        cursor.close();
        // For example, a user with no recorded points gets an empty array and no request is sent.
        if (locations.length() == 0) {
            stopSelf();
            return;
        }
        new BackendServicesCall(this, this, true, "").PostJsonArrayRequest(URL_SAVE_LOCATIONS,
                Enums.RequestCode.SaveGpsLocations, locations, Request.Priority.LOW);
    }

    /**
     * The answer lists the points the backend accepted.
     */
    @Override
    public void OnJsonArrayResponse(JSONArray response, Enums.RequestCode requestCode) {
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        // Entries that are not JSON objects are skipped; each accepted point is matched back to
        // its row by track time alone.
        for (int i = 0; i < response.length(); i++) {
            JSONObject location = response.optJSONObject(i);
            if (location != null) {
                databaseHandler.DeleteTrackByTrackTime(location.optString(JSONVariables.LOcation_Tracktime));
            }
        }
        stopSelf();
    }

    @Override
    public void OnErrorResponse(VolleyError error) {
        // On error the rows are left untouched, so they are sent again on the next start.
        stopSelf();
    }

    @Override
    public void OnJsonObjectResponse(JSONObject response, Enums.RequestCode requestCode) {
    }

    @Override
    public void OnJsonObjectResponse(JSONObject jsonObject, Enums.RequestCode requestCode, int pageindex) {
    }

    @Override
    public void OnStringJsonResponse(String response, Enums.RequestCode requestCode, String ordernumber) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
