/*
 * Robolectric tests of the offline order screen and its JavaScript bridge, WebAppInterface. The
 * form page loads from assets and reads the local tables through the bridge as JSON, and saved
 * orders get the user's prefix plus a running number. A failed save keeps the form open, and the
 * back key, file chooser, location prompt and a returning connection each behave as the form
 * needs.
 */
package com.torrovia.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.torrovia.DTOS.ContactDetails;
import com.torrovia.DTOS.ItemMaster;
import com.torrovia.DTOS.PaymentTerms_PaymentTerm;
import com.torrovia.DTOS.PaymentTerms_Schedule;
import com.torrovia.DTOS.PortalGroups;
import com.torrovia.DTOS.PortalsByUser;
import com.torrovia.DataBase.DatabaseHelper;
import com.torrovia.mslife.R;
import com.torrovia.utils.AppUtils;
import com.torrovia.utils.ProjectMethods;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OfflineOrderActivityTest {

    private OfflineOrderActivity activity;
    private OfflineOrderActivity.WebAppInterface bridge;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        // Clears the static database handle left by an earlier test before the activity opens the
        // store.
        DatabaseHelper.db = null;
        // User id U1001 gives the bill prefix "OFU1001-".
        AppUtils.updateSharedPreference("Userid", "U1001");
        activity = Robolectric.buildActivity(OfflineOrderActivity.class).setup().get();
        // WebAppInterface is an inner class, so it is created through the activity.
        bridge = activity.new WebAppInterface(activity);
        db = new DatabaseHelper(activity);
    }

    private static ItemMaster Item(String id, String name) {
        ItemMaster item = new ItemMaster();
        item.setItemId(id);
        item.setItemName(name);
        return item;
    }

    @Test
    public void formPageReadsTheLocalTables() throws Exception {
        WebView webView = activity.findViewById(R.id.Id_OfflineWebview);
        // The form is the bundled Create.html, and the asset must exist.
        assertEquals("file:///android_asset/Create.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(activity.getAssets().open("Create.html"));

        ContactDetails contact = new ContactDetails();
        contact.setContactId("C1");
        contact.setContactName("Meera Traders");
        db.Insert_Contacts(new ArrayList<>(Arrays.asList(contact)));
        db.Insert_ItemMaster(new ArrayList<>(Arrays.asList(Item("I1", "Paracetamol 500mg"), Item("I2", "Vitamin C"))));
        PortalGroups group = new PortalGroups();
        group.setPortalGroupId("PG1");
        group.setPortalGroupName("South Zone");
        db.Insert_PortalDetails(new ArrayList<>(Arrays.asList(group)));
        PortalsByUser portal = new PortalsByUser();
        portal.setUserPortalId("UP1");
        portal.setPortalName("Bengaluru Portal");
        db.Insert_PortalByUserDetails(new ArrayList<>(Arrays.asList(portal)));
        PaymentTerms_PaymentTerm term = new PaymentTerms_PaymentTerm();
        term.setPaymentTermId("PT1");
        term.setPaymentTermName("Net 30");
        db.Insert_PaymentTerms_PaymentTerm(new ArrayList<>(Arrays.asList(term)));
        PaymentTerms_Schedule schedule = new PaymentTerms_Schedule();
        schedule.setPaymentTermId("PS1");
        schedule.setPaymentTermName("Monthly invoice");
        db.Insert_PaymentTerms_Shedule(new ArrayList<>(Arrays.asList(schedule)));

        // Each bridge getter returns one JSON object with one array per column.
        assertEquals("[\"Meera Traders\"]", new JSONObject(bridge.GetContactDetails()).getJSONArray("ContactName").toString());
        // The search text "para" matches "Paracetamol 500mg" but not "Vitamin C"; an empty text
        // returns both items.
        assertEquals("[\"Paracetamol 500mg\"]", new JSONObject(bridge.GetItemDetailsAndroid("para")).getJSONArray("ItemName").toString());
        assertEquals(2, new JSONObject(bridge.GetItemDetailsAndroid("")).getJSONArray("ItemId").length());
        assertEquals("[\"South Zone\"]", new JSONObject(bridge.GetPortalGroupsAndroid()).getJSONArray("PortalGroupName").toString());
        assertEquals("[\"Bengaluru Portal\"]", new JSONObject(bridge.GetPortalsByUserAndroid()).getJSONArray("PortalName").toString());
        assertEquals("[\"Net 30\"]", new JSONObject(bridge.GetPaymentTerms_PaymentTerm()).getJSONArray("PaymentTermName").toString());
        // Schedules are stored through the PaymentTerm setters, so PaymentTermName carries the
        // schedule name.
        assertEquals("[\"Monthly invoice\"]", new JSONObject(bridge.GetPaymentTerms_InvoiceShcedule()).getJSONArray("PaymentTermName").toString());
    }

    private String OrderNumbers() {
        Cursor cursor = db.GetAllOrderDetails("N");
        StringBuilder numbers = new StringBuilder();
        while (cursor.moveToNext()) {
            numbers.append(cursor.getString(cursor.getColumnIndex("OrderNo"))).append(' ');
        }
        return numbers.toString().trim();
    }

    @Test
    public void ordersGetThePrefixAndARunningNumberThatRestartsWithANewPrefix() {
        bridge.SaveOrderAndroid("{\"ContactId\":\"C1\"}");
        bridge.SaveOrderAndroid("{\"ContactId\":\"C2\"}");
        // Each number is the prefix "OFU1001-" followed by the running count, left-padded with
        // zeros to ten digits, so the first order ends in 0000000001 and the second in 0000000002.
        assertEquals("OFU1001-0000000001 OFU1001-0000000002", OrderNumbers());
        AppUtils.updateSharedPreference("Userid", "U1002");
        // A new user id means a new prefix whose count starts again at 1, while U1001's orders
        // stay.
        bridge.SaveOrderAndroid("{\"ContactId\":\"C3\"}");
        assertEquals("OFU1001-0000000001 OFU1001-0000000002 OFU1002-0000000001", OrderNumbers());

        // An empty order text is refused with a toast, and the table still holds three orders.
        bridge.SaveOrderAndroid("");
        assertEquals("Order Not Saved..!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, db.GetAllOrderDetails().getCount());
    }

    @Test
    public void aSaveThatFailsSaysSoAndKeepsTheForm() {
        // With an empty value already stored for this order type and prefix, the next save fails.
        db.Insert_Order_PrefixValue("", ProjectMethods.MyOrderType, ProjectMethods.getBillPrefix());
        bridge.SaveOrderAndroid("{\"ContactId\":\"C1\"}");
        assertEquals("Order Not Saved..!", ShadowToast.getTextOfLatestToast());
        // The failed save leaves the screen open and stores no order.
        assertFalse(activity.isFinishing());
        assertEquals(0, db.GetAllOrderDetails().getCount());
    }

    @Test
    public void aPickedDateKeepsItsMonth() {
        // The month argument is zero-based: DECEMBER is 11, and the stored date shows it as 12.
        new OfflineOrderActivity.DatePickerFragment().onDateSet(null, 2026, Calendar.DECEMBER, 17);
        assertEquals("17/12/2026", OfflineOrderActivity.OrderDate);
    }

    @Test
    public void backChooserPositionAndReturningConnection() {
        // Back shows a NiftyDialogBuilder dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // An array holder lets the anonymous callback pass its value out of the inner class.
        final Uri[][] chosen = new Uri[1][];
        activity.new ChromeClient().onShowFileChooser(null, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);
        // The file chooser starts an ACTION_CHOOSER intent for a result.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://media/photo/1");
        // Request code 1 with RESULT_OK and one URI as data: the callback receives an array
        // holding that URI.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, chosen[0][0]);

        final boolean[] allowed = new boolean[1];
        // The location prompt from the page is granted.
        activity.new ChromeClient().onGeolocationPermissionsShowPrompt("file://", new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                allowed[0] = allow;
            }
        });
        assertTrue(allowed[0]);

        // A returning connection shows a dialog whose go-online button starts MainActivity and
        // closes this screen.
        activity.onNetworkConnectionChanged(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.Id_BtnGoOnline).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
