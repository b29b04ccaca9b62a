/*
 * On creation, and whenever the connectivity listener registered with the application calls back,
 * the activity either starts a sync or hands over to the offline order form and closes itself. A
 * sync sends eight GET requests for reference data sets, one POST for each locally saved order not
 * yet uploaded, and one POST asking for the user's GPS setting. All of them go through
 * BackendServicesCall with this activity as the listener. Each send raises pendingRequests and
 * each reply or error lowers it through RequestDone, so the progress dialog stays up until every
 * request has come back. Array replies are written to the local tables by StoreDataSet, string
 * replies mark orders as uploaded, and the object reply stores the GPS flag and may start the GPS
 * services.
 */
package com.torrovia.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.torrovia.DTOS.CityAutoComplete;
import com.torrovia.DTOS.ContactDetails;
import com.torrovia.DTOS.ItemMaster;
import com.torrovia.DTOS.OrganizationAutoCompplete;
import com.torrovia.DTOS.PaymentTerms_PaymentTerm;
import com.torrovia.DTOS.PaymentTerms_Schedule;
import com.torrovia.DTOS.PortalGroups;
import com.torrovia.DTOS.PortalsByUser;
import com.torrovia.DataBase.DatabaseHelper;
import com.torrovia.DataBase.InfDbSpecs;
import com.torrovia.Service.BackendServicesCall;
import com.torrovia.Service.ConnectivityReceiver;
import com.torrovia.Service.OnHandleServiceListener;
import com.torrovia.mslife.R;
import com.torrovia.utils.AppUtils;
import com.torrovia.utils.Enums;
import com.torrovia.utils.JSONVariables;
import com.torrovia.utils.MyApplication;
import com.torrovia.utils.ProjectMethods;

import dmax.dialog.SpotsDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Online home. While online it fills the local store for offline use, uploads the orders saved
 * offline and asks the backend whether GPS tracking is on for the user; without a connection it
 * opens the offline order form.
 */
public class MainActivity extends AppCompatActivity implements OnHandleServiceListener,
        ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Base for the data-set GETs: GetDataSet appends the set name, so "items" asks for URL_OFFLINE
     * + "items". All three addresses pass through BackendServicesCall.BackendUrl before sending,
     * which may replace their origin.
     */
    private static final String URL_OFFLINE = "https://login.example/offline/";
    private static final String URL_SAVE_ORDER = "https://login.example/offline/saveorder";
    private static final String URL_GPS_ENABLED = "https://login.example/account/gpsenabled";

    /**
     * Stays open for the whole sync. Among the methods here, only RequestDone closes it.
     */
    private AlertDialog progressDialog;
    /**
     * Set to a "working" text when a sync starts and to a "done" text when the pending count
     * returns to zero.
     */
    private TextView Id_MainStatus;
    /**
     * Requests sent and not answered yet; the progress dialog closes when it comes back to 0.
     */
    private int pendingRequests = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Id_MainStatus = (TextView) findViewById(R.id.Id_MainStatus);
        progressDialog = new SpotsDialog(this, R.style.Custom);
        // Not cancelable, so the back key cannot close the dialog while replies are outstanding.
        progressDialog.setCancelable(false);
        // Runs the same branch a live connectivity change would, using the state at creation. The
        // first sync, or the hand-off to the offline form, therefore starts at once.
        onNetworkConnectionChanged(ConnectivityReceiver.isConnected());
    }

    // Register for connectivity changes while the activity is in front
    @Override
    protected void onResume() {
        super.onResume();
        // Points the application-wide connectivity listener at this instance again on every
        // resume.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Connected means sync and stay on this screen. Not connected means this activity is
        // closed and replaced by OfflineOrderActivity. NO_ANIMATION makes that switch without a
        // transition.
        if (isConnected) {
            SyncOfflineData();
        } else {
            Intent intent = new Intent(this, OfflineOrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            startActivity(intent);
        }
    }

    private void SyncOfflineData() {
        // The status text and the dialog are set before any request is queued, so RequestDone
        // always finds them in their working state.
        Id_MainStatus.setText("Updating offline data…");
        progressDialog.show();
        // Each data set travels on its own request, and replies can arrive in any order.
        // StoreDataSet chooses the table by the request code carried back with each reply, not by
        // arrival order.
        GetDataSet("contacts", Enums.RequestCode.Offline_ContactDetails);
        GetDataSet("items", Enums.RequestCode.Offline_ItemDetails);
        GetDataSet("portalgroups", Enums.RequestCode.Offline_PortalGroups);
        GetDataSet("portalsbyuser", Enums.RequestCode.Offline_PortalByUser);
        GetDataSet("paymentterms", Enums.RequestCode.Offline_PaymentTerms_PaymentTerm);
        GetDataSet("paymentschedules", Enums.RequestCode.Offline_PaymentTerms_Shedule);
        GetDataSet("organizations", Enums.RequestCode.Offline_OrganizationAutoCompplete);
        GetDataSet("cities", Enums.RequestCode.Offline_CityAutocomplete);
        // Adds one pending request for each saved order it sends. With no saved orders it adds
        // none.
        UploadSavedOrders();
        try {
            JSONObject jsonObject = new JSONObject();
            // The user id comes from shared preferences under "Userid".
            jsonObject.put(JSONVariables.LOcation_UserId, AppUtils.getSharedPreferenceValue("Userid"));
            // Raised only after the JSON body was built. If put throws, the catch skips the send,
            // and the count never includes a request that was not made.
            pendingRequests++;
            // The reply arrives at OnJsonObjectResponse with CheckGpsEnabledOrNot, and a failure
            // arrives at OnErrorResponse. Either path lowers the count once.
            new BackendServicesCall(this, this, true, "").PostJsonObjectRequest(URL_GPS_ENABLED,
                    Enums.RequestCode.CheckGpsEnabledOrNot, jsonObject, Request.Priority.NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the request before sending it. The matching OnJsonArrayResponse or OnErrorResponse
     * counts it down. The token is sent, and the empty order number is only ever handed back
     * through string replies, which these requests do not produce.
     */
    private void GetDataSet(String name, Enums.RequestCode requestCode) {
        pendingRequests++;
        new BackendServicesCall(this, this, true, "").GetJsonArrayRequest(URL_OFFLINE + name, requestCode, Request.Priority.NORMAL);
    }

    /**
     * Each order still at Upload_Status N goes up, with its number, on its own call, which hands
     * that number back.
     */
    private void UploadSavedOrders() {
        Cursor cursor = new DatabaseHelper(this).GetAllOrderDetails("N");
        // A null cursor means nothing to send, and nothing is counted.
        if (cursor == null) {
            return;
        }
        try {
            // One POST per row. The order number also goes into the BackendServicesCall
            // constructor, so the reply can say which order it answers.
            while (cursor.moveToNext()) {
                String orderNo = cursor.getString(cursor.getColumnIndex(InfDbSpecs.Order_Local_No));
                JSONObject order = new JSONObject();
                order.put(InfDbSpecs.Order_Local_No, orderNo);
                // The stored order data is put as a string value, not as a nested JSON object.
                order.put(InfDbSpecs.Order_Local_Data, cursor.getString(cursor.getColumnIndex(InfDbSpecs.Order_Local_Data)));
                // If a row throws before this point, the loop stops there. That row and the rows
                // after it are not sent and stay unmarked, so the next sync selects them again.
                pendingRequests++;
                new BackendServicesCall(this, this, true, orderNo).PostStringRequest(URL_SAVE_ORDER,
                        Enums.RequestCode.Offline_SaveOrder, order.toString(), Request.Priority.NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even after a row fails, because the catch swallows the exception, so the cursor
        // is always closed on this path.
        cursor.close();
    }

    /**
     * Called exactly once for each reply or error. Example: eight data sets, two saved orders and
     * the GPS check make 11 sends, and the eleventh callback brings the count from 1 to 0. Failed
     * requests count down the same way as successful ones. Resetting to 0 stops an extra callback
     * from leaving a negative count behind for the next sync.
     */
    private void RequestDone() {
        pendingRequests--;
        if (pendingRequests <= 0) {
            pendingRequests = 0;
            Id_MainStatus.setText("Offline data is up to date.");
            // Closes the dialog only if it is still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void OnJsonArrayResponse(JSONArray response, Enums.RequestCode requestCode) {
        // A data set that fails to parse or store is logged, and the count still goes down, so one
        // bad set cannot keep the dialog open.
        try {
            StoreDataSet(new DatabaseHelper(this), response, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestDone();
    }

    /**
     * Each data set replaces what the table held (the autocomplete tables are upserted by Id).
     */
    static void StoreDataSet(DatabaseHelper db, JSONArray response, Enums.RequestCode requestCode) throws Exception {
        // Each branch builds its whole list before deleting anything. getJSONObject throws on an
        // element that is not an object, which stops the branch while the old rows are still in
        // place. optString gives "" for a missing key, so absent fields become empty strings
        // instead of errors.
        switch (requestCode) {
            case Offline_ContactDetails:
                ArrayList<ContactDetails> contacts = new ArrayList<>();
                // An empty array gives an empty list, but the delete below still runs, so the old
                // rows are removed.
                for (int i = 0; i < response.length(); i++) {
                    // ToContactDetails flattens each contact into one row.
                    contacts.add(ToContactDetails(response.getJSONObject(i)));
                }
                // The old rows are deleted and the new list inserted in that order, so the table
                // holds only this reply's contacts.
                db.Delete_AllCustomers();
                db.Insert_Contacts(contacts);
                break;
            case Offline_ItemDetails:
                ArrayList<ItemMaster> items = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject o = response.getJSONObject(i);
                    ItemMaster IM = new ItemMaster();
                    IM.setItemId(o.optString(JSONVariables.IM_ItemId));
                    IM.setSKU(o.optString(JSONVariables.IM_SKU));
                    IM.setItemGroupId(o.optString(JSONVariables.IM_ItemGroupId));
                    IM.setItemGroupName(o.optString(JSONVariables.IM_ItemGroupName));
                    IM.setPackSize(o.optString(JSONVariables.IM_PackSize));
                    IM.setPackCount(o.optString(JSONVariables.IM_PackCount));
                    IM.setItemName(o.optString(JSONVariables.IM_ItemName));
                    IM.setUnitName(o.optString(JSONVariables.IM_UnitName));
                    IM.setUnitPrice(o.optString(JSONVariables.IM_UnitPrice));
                    IM.setPieces(o.optString(JSONVariables.IM_Pieces));
                    items.add(IM);
                }
                // Items are replaced the same way: parse everything first, then delete, then
                // insert.
                db.Delete_AllItems();
                db.Insert_ItemMaster(items);
                break;
            case Offline_PortalGroups:
                ArrayList<PortalGroups> portalGroups = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject o = response.getJSONObject(i);
                    PortalGroups PD = new PortalGroups();
                    PD.setPortalGroupId(o.optString(JSONVariables.PD_PortalGroupId));
                    PD.setPortalGroupName(o.optString(JSONVariables.PD_PortalGroupName));
                    PD.setParentGroupName(o.optString(JSONVariables.PD_ParentGroupName));
                    PD.setAppkeyId(o.optString(JSONVariables.PD_AppkeyId));
                    PD.setSeriesId(o.optString(JSONVariables.PD_SeriesId));
                    PD.setSeriesName(o.optString(JSONVariables.PD_SeriesName));
                    PD.setParentId(o.optString(JSONVariables.PD_ParentId));
                    PD.setDescription(o.optString(JSONVariables.PD_Description));
                    PD.setSystemGenerated(o.optString(JSONVariables.PD_SystemGenerated));
                    PD.setLatId(o.optString(JSONVariables.PD_LatId));
                    PD.setLngId(o.optString(JSONVariables.PD_LngId));
                    PD.setTableName(o.optString(JSONVariables.PD_TableName));
                    PD.setRowID(o.optString(JSONVariables.PD_RowID));
                    PD.setCreatedDate(o.optString(JSONVariables.PD_CreatedDate));
                    PD.setCreatedBy(o.optString(JSONVariables.PD_CreatedBy));
                    PD.setCreatedByName(o.optString(JSONVariables.PD_CreatedByName));
                    PD.setLastUpdatedBy(o.optString(JSONVariables.PD_LastUpdatedBy));
                    PD.setLastUpdateByName(o.optString(JSONVariables.PD_LastUpdateByName));
                    PD.setLastUpdatedDate(o.optString(JSONVariables.PD_LastUpdatedDate));
                    PD.setStatus(o.optString(JSONVariables.PD_Status));
                    PD.setStatusId(o.optString(JSONVariables.PD_StatusId));
                    PD.setStatusName(o.optString(JSONVariables.PD_StatusName));
                    PD.setTenantId(o.optString(JSONVariables.PD_TenantId));
                    PD.setTenantName(o.optString(JSONVariables.PD_TenantName));
                    PD.setTenantShortCode(o.optString(JSONVariables.PD_TenantShortCode));
                    PD.setVersionGuid(o.optString(JSONVariables.PD_VersionGuid));
                    PD.setCreatedByAliasName(o.optString(JSONVariables.PD_CreatedByAliasName));
                    PD.setLastUpdatedByName(o.optString(JSONVariables.PD_LastUpdatedByName));
                    PD.setLastUpdatedByAliasName(o.optString(JSONVariables.PD_LastUpdatedByAliasName));
                    PD.setStageId(o.optString(JSONVariables.PD_StageId));
                    PD.setPkColumn(o.optString(JSONVariables.PD_PkColumn));
                    portalGroups.add(PD);
                }
                // The portal-group list goes to Insert_PortalDetails.
                db.Delete_AllPortalGroups();
                db.Insert_PortalDetails(portalGroups);
                break;
            case Offline_PortalByUser:
                ArrayList<PortalsByUser> portals = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject o = response.getJSONObject(i);
                    PortalsByUser P = new PortalsByUser();
                    P.setUserPortalId(o.optString(JSONVariables.P_UserPortalId));
                    P.setContactId(o.optString(JSONVariables.P_ContactId));
                    P.setPortalId(o.optString(JSONVariables.P_PortalId));
                    P.setPortalName(o.optString(JSONVariables.P_PortalName));
                    P.setPortalGroupName(o.optString(JSONVariables.P_PortalGroupName));
                    P.setPortalGroupId(o.optString(JSONVariables.P_PortalGroupId));
                    P.setShortCode(o.optString(JSONVariables.P_ShortCode));
                    P.setTableName(o.optString(JSONVariables.P_TableName));
                    P.setRowID(o.optString(JSONVariables.P_RowID));
                    P.setCreatedDate(o.optString(JSONVariables.P_CreatedDate));
                    P.setCreatedBy(o.optString(JSONVariables.P_CreatedBy));
                    P.setCreatedByName(o.optString(JSONVariables.P_CreatedByName));
                    P.setLastUpdatedBy(o.optString(JSONVariables.P_LastUpdatedBy));
                    P.setLastUpdateByName(o.optString(JSONVariables.P_LastUpdateByName));
                    P.setLastUpdatedDate(o.optString(JSONVariables.P_LastUpdatedDate));
                    P.setStatus(o.optString(JSONVariables.P_Status));
                    P.setStatusId(o.optString(JSONVariables.P_StatusId));
                    P.setStatusName(o.optString(JSONVariables.P_StatusName));
                    P.setTenantId(o.optString(JSONVariables.P_TenantId));
                    P.setTenantName(o.optString(JSONVariables.P_TenantName));
                    P.setTenantShortCode(o.optString(JSONVariables.P_TenantShortCode));
                    P.setVersionGuid(o.optString(JSONVariables.P_VersionGuid));
                    P.setCreatedByAliasName(o.optString(JSONVariables.P_CreatedByAliasName));
                    P.setLastUpdatedByName(o.optString(JSONVariables.P_LastUpdatedByName));
                    P.setLastUpdatedByAliasName(o.optString(JSONVariables.P_LastUpdatedByAliasName));
                    P.setStageId(o.optString(JSONVariables.P_StageId));
                    P.setPkColumn(o.optString(JSONVariables.P_PkColumn));
                    portals.add(P);
                }
                // The user's portals are replaced wholesale in the same way.
                db.Delete_AllPortalByUser();
                db.Insert_PortalByUserDetails(portals);
                break;
            case Offline_PaymentTerms_PaymentTerm:
                ArrayList<PaymentTerms_PaymentTerm> paymentTerms = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject o = response.getJSONObject(i);
                    PaymentTerms_PaymentTerm PT = new PaymentTerms_PaymentTerm();
                    PT.setPaymentTermId(o.optString(JSONVariables.PT_PaymentTermId));
                    PT.setPaymentTermName(o.optString(JSONVariables.PT_PaymentTermName));
                    PT.setPaymentTermCode(o.optString(JSONVariables.PT_PaymentTermCode));
                    PT.setDescription(o.optString(JSONVariables.PT_Description));
                    PT.setCreatedDate(o.optString(JSONVariables.PT_CreatedDate));
                    PT.setDueDays(o.optString(JSONVariables.PT_DueDays));
                    PT.setStatusname(o.optString(JSONVariables.PT_Statusname));
                    PT.setPartialPaymentTerm(o.optString(JSONVariables.PT_PartialPaymentTerm));
                    PT.setPaymentTermTypeId(o.optString(JSONVariables.PT_PaymentTermTypeId));
                    PT.setApplyOnAmount(o.optString(JSONVariables.PT_ApplyOnAmount));
                    PT.setPaymentTermItems(o.optString(JSONVariables.PT_PaymentTermItems));
                    paymentTerms.add(PT);
                }
                // Payment terms are parsed with the PT keys and replace the table.
                db.Delete_AllPaymentTermsPaymentTerm();
                db.Insert_PaymentTerms_PaymentTerm(paymentTerms);
                break;
            case Offline_PaymentTerms_Shedule:
                ArrayList<PaymentTerms_Schedule> schedules = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject o = response.getJSONObject(i);
                    PaymentTerms_Schedule PS = new PaymentTerms_Schedule();
                    PS.setPaymentTermId(o.optString(JSONVariables.PS_PaymentTermId));
                    PS.setPaymentTermName(o.optString(JSONVariables.PS_PaymentTermName));
                    PS.setPaymentTermCode(o.optString(JSONVariables.PS_PaymentTermCode));
                    PS.setDescription(o.optString(JSONVariables.PS_Description));
                    PS.setCreatedDate(o.optString(JSONVariables.PS_CreatedDate));
                    PS.setDueDays(o.optString(JSONVariables.PS_DueDays));
                    PS.setStatusname(o.optString(JSONVariables.PS_Statusname));
                    PS.setPartialPaymentTerm(o.optString(JSONVariables.PS_PartialPaymentTerm));
                    PS.setPaymentTermTypeId(o.optString(JSONVariables.PS_PaymentTermTypeId));
                    PS.setApplyOnAmount(o.optString(JSONVariables.PS_ApplyOnAmount));
                    PS.setPaymentTermItems(o.optString(JSONVariables.PS_PaymentTermItems));
                    schedules.add(PS);
                }
                // Schedules have the same fields as payment terms but are read with the PS keys
                // and kept in their own table.
                db.Delete_AllPaymentTermsSchedule();
                db.Insert_PaymentTerms_Shedule(schedules);
                break;
            case Offline_OrganizationAutoCompplete:
                ArrayList<OrganizationAutoCompplete> organizations = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject o = response.getJSONObject(i);
                    OrganizationAutoCompplete OA = new OrganizationAutoCompplete();
                    OA.setLabel(o.optString(JSONVariables.OA_label));
                    OA.setValue(o.optString(JSONVariables.OA_value));
                    OA.setId(o.optString(JSONVariables.OA_id));
                    OA.setAddlInfo(o.optString(JSONVariables.OA_addlInfo));
                    organizations.add(OA);
                }
                // Nothing is deleted before this insert.
                db.Insert_OrganizationAutoCompplete(organizations);
                break;
            case Offline_CityAutocomplete:
                ArrayList<CityAutoComplete> cities = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject o = response.getJSONObject(i);
                    CityAutoComplete CA = new CityAutoComplete();
                    CA.setLabel(o.optString(JSONVariables.CA_label));
                    CA.setValue(o.optString(JSONVariables.CA_value));
                    CA.setId(o.optString(JSONVariables.CA_id));
                    CA.setAddlInfo(o.optString(JSONVariables.CA_addlInfo));
                    cities.add(CA);
                }
                // As for organizations, no delete runs before the insert.
                db.Insert_CityAutocomplete(cities);
                break;
            // Any other request code stores nothing.
            default:
                break;
        }
    }

    /**
     * The table keeps one row per contact: its first address and its first LOB fill those fields.
     */
    static ContactDetails ToContactDetails(JSONObject o) {
        // Scalar fields are read straight from the contact object. Nested arrays supply only their
        // first element.
        ContactDetails CD = new ContactDetails();
        CD.setContactId(o.optString(JSONVariables.CN_ContactId));
        CD.setContactName(o.optString(JSONVariables.CN_ContactName));
        CD.setPhoneNumber(o.optString(JSONVariables.CN_PhoneNumber));
        CD.setCIN(o.optString(JSONVariables.CN_CIN));
        CD.setContactType(o.optString(JSONVariables.CN_ContactType));
        CD.setOrganizationName(o.optString(JSONVariables.CN_OrganizationName));
        CD.setOrganizationId(o.optString(JSONVariables.CN_OrganizationId));
        CD.setVersionGuid(o.optString(JSONVariables.CN_VersionGuid));
        CD.setCreatedDate(o.optString(JSONVariables.CN_CreatedDate));
        CD.setStatusName(o.optString(JSONVariables.CN_StatusName));
        CD.setDescription(o.optString(JSONVariables.CN_Description));
        CD.setIsAssignedManager(o.optString(JSONVariables.CN_IsAssignedManager));
        JSONArray addresses = o.optJSONArray(JSONVariables.CN_Addresses);
        // optJSONArray gives null when the key is missing or is not an array, and optJSONObject(0)
        // gives null for an empty array. A contact without addresses therefore leaves the address
        // setters uncalled.
        JSONObject address = addresses == null ? null : addresses.optJSONObject(0);
        if (address != null) {
            CD.setContactAddressId(address.optString(JSONVariables.CN_ContactAddressId));
            CD.setAddressName(address.optString(JSONVariables.CN_AddressName));
            CD.setZipCode(address.optString(JSONVariables.CN_ZipCode));
            CD.setAddressline(address.optString(JSONVariables.CN_Addressline));
            CD.setDistrictName(address.optString(JSONVariables.CN_DistrictName));
            CD.setStateName(address.optString(JSONVariables.CN_StateName));
            CD.setGSTNo(address.optString(JSONVariables.CN_GSTNo));
        }
        JSONArray lobList = o.optJSONArray(JSONVariables.CN_LobList);
        // The LOB list is handled the same way: missing, non-array or empty lists leave the LOB
        // setters uncalled.
        JSONObject lob = lobList == null ? null : lobList.optJSONObject(0);
        if (lob != null) {
            CD.setLobId(lob.optString(JSONVariables.CN_LobId));
            CD.setLobName(lob.optString(JSONVariables.CN_LobName));
            CD.setColorCode(lob.optString(JSONVariables.CN_ColorCode));
            CD.setShortCode(lob.optString(JSONVariables.CN_ShortCode));
        }
        return CD;
    }

    /**
     * The backend answers an uploaded order with the number it stored it under.
     */
    @Override
    public void OnStringJsonResponse(String response, Enums.RequestCode requestCode, String ordernumber) {
        // Marks the order Y only when the trimmed reply equals this request's order number.
        // Example: order 17 answered with "17\n" is marked, and any other text leaves it N, so the
        // next sync sends it again.
        if (requestCode == Enums.RequestCode.Offline_SaveOrder && ordernumber.equals(response.trim())) {
            new DatabaseHelper(this).UpdateOrderSavingStatus(ordernumber, "Y");
        }
        // Counted down whether or not the order was marked.
        RequestDone();
    }

    @Override
    public void OnJsonObjectResponse(JSONObject response, Enums.RequestCode requestCode) {
        if (requestCode == Enums.RequestCode.CheckGpsEnabledOrNot) {
            // A missing or non-numeric GpsService reads as 0.
            int gpsService = response.optInt("GpsService", 0);
            // Stored under GpsPreferences. commit writes synchronously before the services below
            // start.
            SharedPreferences.Editor editor = getSharedPreferences("GpsPreferences", MODE_PRIVATE).edit();
            editor.putInt("GpsService", gpsService);
            editor.commit();
            // The services start only for the value 1 and on Android 5.0 (API 21) or later. Any
            // other value is still stored but starts nothing.
            if (gpsService == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ProjectMethods.StartGpsJobService(this);
                ProjectMethods.StartGpsServiceUpload(this);
            }
        }
        // Counted down for every object reply, whatever its request code.
        RequestDone();
    }

    @Override
    public void OnErrorResponse(VolleyError error) {
        // Any failed request counts down here. The error carries no request code, so nothing else
        // is done with it.
        RequestDone();
    }

    @Override
    public void OnJsonObjectResponse(JSONObject jsonObject, Enums.RequestCode requestCode, int pageindex) {
    }
}
