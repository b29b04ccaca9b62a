/*
 * Robolectric tests of the main screen's sync. With a logged-in TestBackend user and one unsent
 * offline order in the store, starting MainActivity fills the local tables, uploads the order,
 * marks it sent and starts GPS tracking. An expired token leaves the order unsent, and no network
 * sends the user to the offline form; ToContactDetails is also checked on its own.
 */
package com.torrovia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.torrovia.DTOS.ContactDetails;
import com.torrovia.DataBase.DatabaseHelper;
import com.torrovia.Service.GpsUploadService;
import com.torrovia.TestBackend;
import com.torrovia.mslife.R;
import com.torrovia.utils.AppUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private TestBackend backend;
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        backend.LogIn("asha@example.com", "secret1");
        db = new DatabaseHelper(app);
        // The order number has the offline form's format, so the upload has exactly one row to
        // send.
        db.Insert_Orders("OFU1001-0000000001", "{\"ContactId\":\"C1\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MainActivity StartAndSync() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sync is finished once the status text reads "Offline data is up to date."; Await
        // polls until it does.
        assertTrue(TestBackend.Await(() -> "Offline data is up to date.".equals(
                ((TextView) activity.findViewById(R.id.Id_MainStatus)).getText().toString())));
        return activity;
    }

    private int Count(String table) {
        // Counts the rows of any table through the helper's static database handle.
        Cursor cursor = DatabaseHelper.db.rawQuery("SELECT * FROM " + table, null);
        return cursor.getCount();
    }

    @Test
    public void fillsTheStoreUploadsOrdersAndStartsGpsTracking() throws Exception {
        StartAndSync();
        Cursor contacts = db.GetAllContactDetails();
        assertEquals(2, contacts.getCount());
        contacts.moveToFirst();
        // The first stored contact keeps AddressName and LobName from the backend's data.
        assertEquals("Head office", contacts.getString(contacts.getColumnIndex("AddressName")));
        assertEquals("Pharma", contacts.getString(contacts.getColumnIndex("LobName")));
        assertEquals(3, Count("ItemMasterTable"));
        assertEquals(1, Count("PortalsTable"));
        assertEquals(1, Count("PortalsByUserTable"));
        assertEquals(2, Count("PaymentTerms_PaymentTerm_Table"));
        assertEquals(1, Count("PaymentTerms_Schedule_Table"));
        assertEquals(1, Count("OrganizationAutoCompplete_Table"));
        assertEquals(2, Count("CityAutocomplete_Table"));

        // After the upload no order is left flagged "N", the one order is flagged "Y", and the
        // backend's orders file for U1001 holds its number.
        assertEquals(0, db.GetAllOrderDetails("N").getCount());
        assertEquals(1, db.GetAllOrderDetails("Y").getCount());
        assertTrue(backend.Uploaded("U1001-orders.jsonl").contains("OFU1001-0000000001"));

        // GPS tracking is on: the "GpsService" flag is 1, one job is pending in the scheduler, and
        // GpsUploadService has been started.
        assertEquals(1, app.getSharedPreferences("GpsPreferences", Context.MODE_PRIVATE).getInt("GpsService", 0));
        assertEquals(1, ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().size());
        assertEquals(GpsUploadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void failedUploadLeavesTheOrderToSend() throws Exception {
        // An expired token makes the order upload fail, so the order stays "N" and the backend
        // records nothing.
        AppUtils.updateSharedPreference("AuthToken", "expired");
        StartAndSync();
        assertEquals(1, db.GetAllOrderDetails("N").getCount());
        assertEquals("", backend.Uploaded("U1001-orders.jsonl"));
    }

    @Test
    public void withoutConnectionOpensTheOfflineForm() {
        // With no active network, the main screen hands over to OfflineOrderActivity when it
        // starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(OfflineOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactKeepsItsFirstAddressAndLob() throws Exception {
        // The contact has two addresses and two LobList entries, and only the first of each is
        // kept.
        ContactDetails contact = MainActivity.ToContactDetails(new JSONObject("{\"ContactId\":\"C9\","
                + "\"Addresses\":[{\"AddressName\":\"Shop\",\"ZipCode\":\"1\"},{\"AddressName\":\"Godown\"}],"
                + "\"LobList\":[{\"LobId\":\"L1\",\"LobName\":\"Pharma\"},{\"LobId\":\"L2\"}]}"));
        assertEquals("Shop", contact.getAddressName());
        assertEquals("1", contact.getZipCode());
        assertEquals("L1", contact.getLobId());
        // An empty address list and a null LobList give empty strings, not nulls or an exception.
        ContactDetails bare = MainActivity.ToContactDetails(new JSONObject("{\"ContactId\":\"C8\",\"Addresses\":[],\"LobList\":null}"));
        assertEquals("", bare.getAddressName());
        assertEquals("", bare.getLobName());
    }
}
