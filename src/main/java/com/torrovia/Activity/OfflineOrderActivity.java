/*
 * Hosts an offline order form: a WebView loads a bundled HTML page, and a JavaScript bridge lets
 * that page read contacts, items, portal groups, portals by user and payment terms from the local
 * database as column-oriented JSON, and save a finished order. Saving reads the last order number
 * for the current bill prefix, adds one, writes the order and the new counter, then restarts the
 * activity to clear the form. File inputs on the page open a camera-or-picker chooser whose result
 * comes back through onActivityResult. Connectivity events offer a switch to MainActivity, and the
 * back key asks before closing.
 */
package com.torrovia.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import com.torrovia.DTOS.ContactDetails;
import com.torrovia.DTOS.ItemMaster;
import com.torrovia.DTOS.PaymentTerms_PaymentTerm;
import com.torrovia.DTOS.PaymentTerms_Schedule;
import com.torrovia.DTOS.PortalGroups;
import com.torrovia.DTOS.PortalsByUser;
import com.torrovia.DataBase.DatabaseHelper;
import com.torrovia.Service.ConnectivityReceiver;
import com.torrovia.mslife.R;
import com.torrovia.utils.MyApplication;
import com.torrovia.utils.ProjectMethods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity owns the state its inner classes share: the pending upload callbacks, the camera
 * file locations, the progress dialog and the per-call result lists. WebAppInterface, ChromeClient
 * and myWebClient are non-static inner classes, so each reads and writes these fields directly
 * instead of receiving them as arguments. A chooser opened by ChromeClient is answered in
 * onActivityResult through the callback field it left behind, and myWebClient shows whatever
 * dialog progressDialog holds at the time.
 */
public class OfflineOrderActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    private WebView mWebView;
    private Dialog connectedDialog = null;
    /**
     * Set by the single-file chooser before the camera can run. onActivityResult falls back to it
     * on pre-Lollipop devices when a successful result carries no intent, because the camera was
     * told to write to this file.
     */
    private Uri mCapturedImageURI = null;
    private WebSettings webSettings;
    /**
     * Each of the six lists is replaced by a fresh list at the start of the bridge method that
     * fills it, so a list holds only the rows of the latest call. The empty lists made in onCreate
     * matter only until the first call.
     */
    private ArrayList<ContactDetails> contactDetailsArrayListTosend;
    private ArrayList<ItemMaster> itemMasterArrayListtoSend;
    private ArrayList<PortalGroups> portalGroupDetailsArrayListtoSend;
    private ArrayList<PortalsByUser> portalsByUserArrayListtoSend;
    private ArrayList<PaymentTerms_PaymentTerm> paymentTermsArrayListtoSend;
    private ArrayList<PaymentTerms_Schedule> paymentTermsScheduleArrayListtoSend;
    /**
     * Static, so DatePickerFragment, which has no reference to an activity instance, can write the
     * chosen date here. It holds day/month/year without zero padding, and stays empty until a date
     * is picked.
     */
    protected static String OrderDate = "";
    /**
     * Shown by myWebClient when a page starts loading and dismissed when it finishes. ShowLoad can
     * swap in a new instance, and every later show or dismiss acts on whichever instance the field
     * holds at that moment.
     */
    private AlertDialog progressDialog;
    private NiftyDialogBuilder materialDesignAnimatedDialog;

    /**
     * Pending callback for the single-file chooser used before Lollipop. It has to be answered
     * once, with a Uri or with null, and is cleared right after.
     */
    private ValueCallback<Uri> mUploadMessage;
    private static GoogleApiClient mGoogleApiClient;
    /**
     * Both request codes equal 1, so onActivityResult tells the two chooser paths apart by Android
     * version and by which callback is pending, not by the code.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * A file: URI string of the last temp photo file created for the camera. On Lollipop and
     * later, onActivityResult returns it when a successful result comes back with no intent.
     */
    private String mCameraPhotoPath;
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Pending callback for the multi-file chooser on Lollipop and later. onShowFileChooser answers
     * any older one with null before storing a new one, and onActivityResult clears it after
     * delivering.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Order matters here. The title feature is requested before any content is added, and
     * progressDialog is built before WebViewLoading, because myWebClient calls show on it as soon
     * as the first page starts. The permission and connectivity checks run first, so their dialogs
     * can appear over the page while it loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature throws once content has been added to the window, so it stays ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        materialDesignAnimatedDialog = NiftyDialogBuilder.getInstance(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_order);
        checkPermission();
        // When the device is already online at launch, this shows the dialog that offers the
        // online screen, without waiting for any change event.
        checkConnection();
        contactDetailsArrayListTosend = new ArrayList<>();
        itemMasterArrayListtoSend = new ArrayList<>();
        portalGroupDetailsArrayListtoSend = new ArrayList<>();
        portalsByUserArrayListtoSend = new ArrayList<>();
        paymentTermsArrayListtoSend = new ArrayList<>();
        paymentTermsScheduleArrayListtoSend = new ArrayList<>();
        // setCancelable(false) keeps back and outside touches from closing the dialog. The key
        // listener returns false for every key, so key events still go to the dialog's default
        // handling.
        progressDialog = new SpotsDialog(OfflineOrderActivity.this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // The client field is static, so every new instance of this activity disconnects the
        // previous one and replaces it with a freshly connected one.
        initGoogleAPIClient();
        // Looked up only after setContentView has inflated the layout; before that, findViewById
        // returns null and WebViewLoading would throw into its own catch.
        mWebView = (WebView) findViewById(R.id.Id_OfflineWebview);
        WebViewLoading();
    }

    /**
     * Builds a client with only the location API and starts an asynchronous connect. No connection
     * callbacks are registered, so nothing here waits for the result or reacts to a failure.
     */
    private void initGoogleAPIClient() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(OfflineOrderActivity.this).addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }

    /**
     * Configures the WebView and loads the bundled form. JavaScript has to be on for the page and
     * the bridge to run. Geolocation requests from the page are answered by ChromeClient, and
     * page-load progress drives progressDialog through myWebClient. Any exception is only printed,
     * which can leave the WebView partly configured.
     */
    private void WebViewLoading() {
        try {
            webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setGeolocationEnabled(true);
            // Scripts in the loaded page reach WebAppInterface through the global name "Torrovia".
            // Renaming it breaks every call the page makes into this class.
            mWebView.addJavascriptInterface(new WebAppInterface(OfflineOrderActivity.this), "Torrovia");

            // myWebClient keeps link navigation inside this WebView and ties progressDialog to
            // each page load; ChromeClient handles the page's file inputs and location prompts.
            mWebView.setWebViewClient(new myWebClient());
            // Software layering is set before the load and then replaced by the version check
            // below. On versions before Honeycomb neither branch matches, so this software setting
            // is the one that stays.
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mWebView.setWebChromeClient(new ChromeClient());
            // The bridge object was added before this load, which is required: an added interface
            // becomes visible to scripts only on pages loaded after the addJavascriptInterface
            // call.
            mWebView.loadUrl("file:///android_asset/Create.html");
            // KitKat and later switch to hardware layering. The second branch sets software
            // layering again for Honeycomb up to, but not including, KitKat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class WebAppInterface {
        /**
         * WebViewLoading is the one place this class is constructed, and it passes
         * OfflineOrderActivity.this, so this is the activity itself. SaveOrderAndroid uses it for
         * its toasts.
         */
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Returns every stored contact as parallel arrays under 23 keys, covering identity,
         * organization, GST, address, status and the other columns read below. The list field is
         * replaced at the start of each call, so repeated calls never append to earlier results.
         */
        @JavascriptInterface
        public String GetContactDetails() {
            JSONObject contactsObj = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(OfflineOrderActivity.this);
                // A null cursor gives a toast and an object of empty arrays. A cursor with zero
                // rows gives the same empty arrays without a toast.
                Cursor cursor = db.GetAllContactDetails();
                contactDetailsArrayListTosend = new ArrayList<>();

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (cursor.isAfterLast() == false) {
                            ContactDetails CD = new ContactDetails();
                            // Each column name must match the query's columns exactly.
                            // getColumnIndex returns -1 for an unknown name, getString(-1) throws,
                            // and the catch leaves contactsObj with no keys, so the page receives
                            // {}.
                            CD.setContactId(cursor.getString(cursor.getColumnIndex("ContactId")));
                            CD.setContactName(cursor.getString(cursor.getColumnIndex("ContactName")));
                            CD.setPhoneNumber(cursor.getString(cursor.getColumnIndex("PhoneNumber")));
                            CD.setCIN(cursor.getString(cursor.getColumnIndex("CIN")));
                            CD.setContactType(cursor.getString(cursor.getColumnIndex("ContactType")));
                            CD.setOrganizationName(cursor.getString(cursor.getColumnIndex("OrganizationName")));
                            CD.setOrganizationId(cursor.getString(cursor.getColumnIndex("OrganizationId")));
                            CD.setVersionGuid(cursor.getString(cursor.getColumnIndex("VersionGuid")));
                            CD.setGSTNo(cursor.getString(cursor.getColumnIndex("GSTNo")));
                            CD.setContactAddressId(cursor.getString(cursor.getColumnIndex("ContactAddressId")));
                            CD.setAddressName(cursor.getString(cursor.getColumnIndex("AddressName")));
                            CD.setZipCode(cursor.getString(cursor.getColumnIndex("ZipCode")));
                            CD.setAddressline(cursor.getString(cursor.getColumnIndex("Addressline")));
                            CD.setDistrictName(cursor.getString(cursor.getColumnIndex("DistrictName")));
                            CD.setStateName(cursor.getString(cursor.getColumnIndex("StateName")));
                            CD.setLobId(cursor.getString(cursor.getColumnIndex("LobId")));
                            CD.setLobName(cursor.getString(cursor.getColumnIndex("LobName")));
                            CD.setColorCode(cursor.getString(cursor.getColumnIndex("ColorCode")));
                            CD.setShortCode(cursor.getString(cursor.getColumnIndex("ShortCode")));
                            CD.setCreatedDate(cursor.getString(cursor.getColumnIndex("CreatedDate")));
                            CD.setStatusName(cursor.getString(cursor.getColumnIndex("StatusName")));
                            CD.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                            CD.setIsAssignedManager(cursor.getString(cursor.getColumnIndex("IsAssignedManager")));
                            contactDetailsArrayListTosend.add(CD);
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                } else {
                    Toast.makeText(OfflineOrderActivity.this, "No Contacts Found", Toast.LENGTH_SHORT).show();
                }

                JSONArray ArrayContactId = new JSONArray();
                JSONArray ArrayContactName = new JSONArray();
                JSONArray ArrayContactPHNumber = new JSONArray();
                JSONArray ArrayContactCIN = new JSONArray();
                JSONArray ArrayContactType = new JSONArray();
                JSONArray ArrayCustomerOrganization = new JSONArray();
                JSONArray ArrayCustomerOrganizationId = new JSONArray();
                JSONArray ArrayCustomerVersionGUID = new JSONArray();
                JSONArray ArrayLobId = new JSONArray();
                JSONArray ArrayLobName = new JSONArray();
                JSONArray ArrayColorCode = new JSONArray();
                JSONArray ArrayShortCode = new JSONArray();
                JSONArray ArrayCreatedDate = new JSONArray();
                JSONArray ArrayStatusName = new JSONArray();
                JSONArray ArrayDescription = new JSONArray();
                JSONArray ArrayIsAssignedManager = new JSONArray();
                JSONArray ArrayGSTNo = new JSONArray();
                JSONArray ArrayContactAddressId = new JSONArray();
                JSONArray ArrayAddressName = new JSONArray();
                JSONArray ArrayZipCode = new JSONArray();
                JSONArray ArrayAddressline = new JSONArray();
                JSONArray ArrayDistrictName = new JSONArray();
                JSONArray ArrayStateName = new JSONArray();


                // The loop bound comes from the list, so every array gets the same length. put(i,
                // ...) with ascending i fills each array in row order, and a null column value is
                // stored as JSON null at that index, which keeps the rows aligned.
                for (int i = 0; i < contactDetailsArrayListTosend.size(); i++) {
                    ArrayContactId.put(i, contactDetailsArrayListTosend.get(i).getContactId());
                    ArrayContactName.put(i, contactDetailsArrayListTosend.get(i).getContactName());
                    ArrayContactPHNumber.put(i, contactDetailsArrayListTosend.get(i).getPhoneNumber());
                    ArrayContactCIN.put(i, contactDetailsArrayListTosend.get(i).getCIN());
                    ArrayContactType.put(i, contactDetailsArrayListTosend.get(i).getContactType());
                    ArrayCustomerOrganization.put(i, contactDetailsArrayListTosend.get(i).getOrganizationName());
                    ArrayCustomerOrganizationId.put(i, contactDetailsArrayListTosend.get(i).getOrganizationId());
                    ArrayCustomerVersionGUID.put(i, contactDetailsArrayListTosend.get(i).getVersionGuid());
                    ArrayGSTNo.put(i, contactDetailsArrayListTosend.get(i).getGSTNo());
                    ArrayContactAddressId.put(i, contactDetailsArrayListTosend.get(i).getContactAddressId());
                    ArrayAddressName.put(i, contactDetailsArrayListTosend.get(i).getAddressName());
                    ArrayZipCode.put(i, contactDetailsArrayListTosend.get(i).getZipCode());
                    ArrayAddressline.put(i, contactDetailsArrayListTosend.get(i).getAddressline());
                    ArrayDistrictName.put(i, contactDetailsArrayListTosend.get(i).getDistrictName());
                    ArrayStateName.put(i, contactDetailsArrayListTosend.get(i).getStateName());
                    ArrayLobId.put(i, contactDetailsArrayListTosend.get(i).getLobId());
                    ArrayLobName.put(i, contactDetailsArrayListTosend.get(i).getLobName());
                    ArrayColorCode.put(i, contactDetailsArrayListTosend.get(i).getColorCode());
                    ArrayShortCode.put(i, contactDetailsArrayListTosend.get(i).getShortCode());
                    ArrayCreatedDate.put(i, contactDetailsArrayListTosend.get(i).getCreatedDate());
                    ArrayStatusName.put(i, contactDetailsArrayListTosend.get(i).getStatusName());
                    ArrayDescription.put(i, contactDetailsArrayListTosend.get(i).getDescription());
                    ArrayIsAssignedManager.put(i, contactDetailsArrayListTosend.get(i).getIsAssignedManager());
                }
                // accumulate on a key that is not yet present stores the value as given, so each
                // key maps straight to its array rather than to an array wrapped in another array.
                contactsObj.accumulate("ContactId", ArrayContactId);
                contactsObj.accumulate("ContactName", ArrayContactName);
                contactsObj.accumulate("PhoneNumber", ArrayContactPHNumber);
                contactsObj.accumulate("CIN", ArrayContactCIN);
                contactsObj.accumulate("ContactType", ArrayContactType);
                contactsObj.accumulate("OrganizationName", ArrayCustomerOrganization);
                contactsObj.accumulate("OrganizationId", ArrayCustomerOrganizationId);
                contactsObj.accumulate("VersionGuid", ArrayCustomerVersionGUID);
                contactsObj.accumulate("GSTNo", ArrayGSTNo);
                contactsObj.accumulate("ContactAddressId", ArrayContactAddressId);
                contactsObj.accumulate("AddressName", ArrayAddressName);
                contactsObj.accumulate("ZipCode", ArrayZipCode);
                contactsObj.accumulate("Addressline", ArrayAddressline);
                contactsObj.accumulate("DistrictName", ArrayDistrictName);
                contactsObj.accumulate("StateName", ArrayStateName);
                contactsObj.accumulate("LobId", ArrayLobId);
                contactsObj.accumulate("LobName", ArrayLobName);
                contactsObj.accumulate("ColorCode", ArrayColorCode);
                contactsObj.accumulate("ShortCode", ArrayShortCode);
                contactsObj.accumulate("CreatedDate", ArrayCreatedDate);
                contactsObj.accumulate("StatusName", ArrayStatusName);
                contactsObj.accumulate("Description", ArrayDescription);
                contactsObj.accumulate("IsAssignedManager", ArrayIsAssignedManager);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns a string, never null. After a failure it is whatever part of the
            // object was built before the exception, which is {} when the failure came while
            // reading rows.
            return contactsObj.toString();

        }

        /**
         * Works like GetContactDetails, but the query is narrowed by Filtername, which goes to
         * GetAllItemDetails unchanged, and the result has ten keys: item identity, SKU, group,
         * pack, unit, price and pieces. Values stay strings as stored; nothing here turns
         * UnitPrice or PackCount into numbers, so the page must parse them.
         */
        @JavascriptInterface
        public String GetItemDetailsAndroid(String Filtername) {
            JSONObject itemObject = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(OfflineOrderActivity.this);
                Cursor cursor = db.GetAllItemDetails(Filtername);
                // Replaced on every call so the rows for a new filter never mix with those of the
                // previous filter.
                itemMasterArrayListtoSend = new ArrayList<>();

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (cursor.isAfterLast() == false) {
                            ItemMaster IM = new ItemMaster();
                            IM.setItemId(cursor.getString(cursor.getColumnIndex("ItemId")));
                            IM.setSKU(cursor.getString(cursor.getColumnIndex("SKU")));
                            IM.setItemGroupId(cursor.getString(cursor.getColumnIndex("ItemGroupId")));
                            IM.setItemGroupName(cursor.getString(cursor.getColumnIndex("ItemGroupName")));
                            IM.setPackSize(cursor.getString(cursor.getColumnIndex("PackSize")));
                            IM.setPackCount(cursor.getString(cursor.getColumnIndex("PackCount")));
                            IM.setItemName(cursor.getString(cursor.getColumnIndex("ItemName")));
                            IM.setUnitName(cursor.getString(cursor.getColumnIndex("UnitName")));
                            IM.setUnitPrice(cursor.getString(cursor.getColumnIndex("UnitPrice")));
                            IM.setPieces(cursor.getString(cursor.getColumnIndex("Pieces")));
                            itemMasterArrayListtoSend.add(IM);
                            cursor.moveToNext();

                        }
                    }
                    cursor.close();
                } else {
                    // Reached only when the cursor itself is null. A filter that matches nothing
                    // returns empty arrays with no toast.
                    Toast.makeText(OfflineOrderActivity.this, "No Items Found", Toast.LENGTH_SHORT).show();
                }

                JSONArray Array_ItemId = new JSONArray();
                JSONArray Array_SKU = new JSONArray();
                JSONArray Array_ItemGroupId = new JSONArray();
                JSONArray Array_ItemGroupName = new JSONArray();
                JSONArray Array_PackSize = new JSONArray();
                JSONArray Array_PackCount = new JSONArray();
                JSONArray Array_ItemName = new JSONArray();
                JSONArray Array_UnitName = new JSONArray();
                JSONArray Array_UnitPrice = new JSONArray();
                JSONArray Array_Pieces = new JSONArray();

                for (int i = 0; i < itemMasterArrayListtoSend.size(); i++) {
                    Array_ItemId.put(i, itemMasterArrayListtoSend.get(i).getItemId());
                    Array_SKU.put(i, itemMasterArrayListtoSend.get(i).getSKU());
                    Array_ItemGroupId.put(i, itemMasterArrayListtoSend.get(i).getItemGroupId());
                    Array_ItemGroupName.put(i, itemMasterArrayListtoSend.get(i).getItemGroupName());
                    Array_PackSize.put(i, itemMasterArrayListtoSend.get(i).getPackSize());
                    Array_PackCount.put(i, itemMasterArrayListtoSend.get(i).getPackCount());
                    Array_ItemName.put(i, itemMasterArrayListtoSend.get(i).getItemName());
                    Array_UnitName.put(i, itemMasterArrayListtoSend.get(i).getUnitName());
                    Array_UnitPrice.put(i, itemMasterArrayListtoSend.get(i).getUnitPrice());
                    Array_Pieces.put(i, itemMasterArrayListtoSend.get(i).getPieces());
                }
                itemObject.accumulate("ItemId", Array_ItemId);
                itemObject.accumulate("SKU", Array_SKU);
                itemObject.accumulate("ItemGroupId", Array_ItemGroupId);
                itemObject.accumulate("ItemGroupName", Array_ItemGroupName);
                itemObject.accumulate("PackSize", Array_PackSize);
                itemObject.accumulate("PackCount", Array_PackCount);
                itemObject.accumulate("ItemName", Array_ItemName);
                itemObject.accumulate("UnitName", Array_UnitName);
                itemObject.accumulate("UnitPrice", Array_UnitPrice);
                itemObject.accumulate("Pieces", Array_Pieces);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return itemObject.toString();

        }

        /**
         * Returns all portal groups as 31 parallel arrays, covering group, series, parent,
         * location, audit, status, tenant, stage and key columns. The null and empty cases behave
         * as in GetContactDetails: a null cursor shows a toast, and both cases give arrays of
         * length zero.
         */
        @JavascriptInterface
        public String GetPortalGroupsAndroid() {

            JSONObject portalObj = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(OfflineOrderActivity.this);
                Cursor cursor = db.GetAllPortalDetails();
                portalGroupDetailsArrayListtoSend = new ArrayList<>();

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (cursor.isAfterLast() == false) {
                            // Every column here is read as a string, LatId and LngId included, so
                            // coordinates reach the page as text.
                            PortalGroups PD = new PortalGroups();
                            PD.setPortalGroupId(cursor.getString(cursor.getColumnIndex("PortalGroupId")));
                            PD.setPortalGroupName(cursor.getString(cursor.getColumnIndex("PortalGroupName")));
                            PD.setParentGroupName(cursor.getString(cursor.getColumnIndex("ParentGroupName")));
                            PD.setAppkeyId(cursor.getString(cursor.getColumnIndex("AppkeyId")));
                            PD.setSeriesId(cursor.getString(cursor.getColumnIndex("SeriesId")));
                            PD.setSeriesName(cursor.getString(cursor.getColumnIndex("SeriesName")));
                            PD.setParentId(cursor.getString(cursor.getColumnIndex("ParentId")));
                            PD.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                            PD.setSystemGenerated(cursor.getString(cursor.getColumnIndex("SystemGenerated")));
                            PD.setLatId(cursor.getString(cursor.getColumnIndex("LatId")));
                            PD.setLngId(cursor.getString(cursor.getColumnIndex("LngId")));
                            PD.setTableName(cursor.getString(cursor.getColumnIndex("TableName")));
                            PD.setRowID(cursor.getString(cursor.getColumnIndex("RowID")));
                            PD.setCreatedDate(cursor.getString(cursor.getColumnIndex("CreatedDate")));
                            PD.setCreatedBy(cursor.getString(cursor.getColumnIndex("CreatedBy")));
                            PD.setCreatedByName(cursor.getString(cursor.getColumnIndex("CreatedByName")));
                            PD.setLastUpdatedBy(cursor.getString(cursor.getColumnIndex("LastUpdatedBy")));
                            PD.setLastUpdateByName(cursor.getString(cursor.getColumnIndex("LastUpdateByName")));
                            PD.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex("LastUpdatedDate")));
                            PD.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
                            PD.setStatusId(cursor.getString(cursor.getColumnIndex("StatusId")));
                            PD.setStatusName(cursor.getString(cursor.getColumnIndex("StatusName")));
                            PD.setTenantId(cursor.getString(cursor.getColumnIndex("TenantId")));
                            PD.setTenantName(cursor.getString(cursor.getColumnIndex("TenantName")));
                            PD.setTenantShortCode(cursor.getString(cursor.getColumnIndex("TenantShortCode")));
                            PD.setVersionGuid(cursor.getString(cursor.getColumnIndex("VersionGuid")));
                            PD.setCreatedByAliasName(cursor.getString(cursor.getColumnIndex("CreatedByAliasName")));
                            PD.setLastUpdatedByName(cursor.getString(cursor.getColumnIndex("LastUpdatedByName")));
                            PD.setLastUpdatedByAliasName(cursor.getString(cursor.getColumnIndex("LastUpdatedByAliasName")));
                            PD.setStageId(cursor.getString(cursor.getColumnIndex("StageId")));
                            PD.setPkColumn(cursor.getString(cursor.getColumnIndex("PkColumn")));
                            portalGroupDetailsArrayListtoSend.add(PD);
                            cursor.moveToNext();

                        }
                    }
                } else {
                    Toast.makeText(OfflineOrderActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }

                JSONArray Array_PortalGroupId = new JSONArray();
                JSONArray Array_PortalGroupName = new JSONArray();
                JSONArray Array_ParentGroupName = new JSONArray();
                JSONArray Array_AppkeyId = new JSONArray();
                JSONArray Array_SeriesId = new JSONArray();
                JSONArray Array_SeriesName = new JSONArray();
                JSONArray Array_ParentId = new JSONArray();
                JSONArray Array_Description = new JSONArray();
                JSONArray Array_SystemGenerated = new JSONArray();
                JSONArray Array_LatId = new JSONArray();
                JSONArray Array_LngId = new JSONArray();
                JSONArray Array_TableName = new JSONArray();
                JSONArray Array_RowID = new JSONArray();
                JSONArray Array_CreatedDate = new JSONArray();
                JSONArray Array_CreatedBy = new JSONArray();
                JSONArray Array_CreatedByName = new JSONArray();
                JSONArray Array_LastUpdatedBy = new JSONArray();
                JSONArray Array_LastUpdateByName = new JSONArray();
                JSONArray Array_LastUpdatedDate = new JSONArray();
                JSONArray Array_Status = new JSONArray();
                JSONArray Array_StatusId = new JSONArray();
                JSONArray Array_StatusName = new JSONArray();
                JSONArray Array_TenantId = new JSONArray();
                JSONArray Array_TenantName = new JSONArray();
                JSONArray Array_TenantShortCode = new JSONArray();
                JSONArray Array_VersionGuid = new JSONArray();
                JSONArray Array_CreatedByAliasName = new JSONArray();
                JSONArray Array_LastUpdatedByName = new JSONArray();
                JSONArray Array_LastUpdatedByAliasName = new JSONArray();
                JSONArray Array_StageId = new JSONArray();
                JSONArray Array_PkColumn = new JSONArray();


                // Positions line up across all 31 keys: index i in PortalGroupId and index i in
                // PortalGroupName come from the same cursor row. Adding a column therefore needs a
                // setter call in the row loop, a put here and an accumulate below, or that key's
                // array comes out empty.
                for (int i = 0; i < portalGroupDetailsArrayListtoSend.size(); i++) {
                    Array_PortalGroupId.put(i, portalGroupDetailsArrayListtoSend.get(i).getPortalGroupId());
                    Array_PortalGroupName.put(i, portalGroupDetailsArrayListtoSend.get(i).getPortalGroupName());
                    Array_ParentGroupName.put(i, portalGroupDetailsArrayListtoSend.get(i).getParentGroupName());
                    Array_AppkeyId.put(i, portalGroupDetailsArrayListtoSend.get(i).getAppkeyId());
                    Array_SeriesId.put(i, portalGroupDetailsArrayListtoSend.get(i).getSeriesId());
                    Array_SeriesName.put(i, portalGroupDetailsArrayListtoSend.get(i).getSeriesName());
                    Array_ParentId.put(i, portalGroupDetailsArrayListtoSend.get(i).getParentId());
                    Array_Description.put(i, portalGroupDetailsArrayListtoSend.get(i).getDescription());
                    Array_SystemGenerated.put(i, portalGroupDetailsArrayListtoSend.get(i).getSystemGenerated());
                    Array_LatId.put(i, portalGroupDetailsArrayListtoSend.get(i).getLatId());
                    Array_LngId.put(i, portalGroupDetailsArrayListtoSend.get(i).getLngId());
                    Array_TableName.put(i, portalGroupDetailsArrayListtoSend.get(i).getTableName());
                    Array_RowID.put(i, portalGroupDetailsArrayListtoSend.get(i).getRowID());
                    Array_CreatedDate.put(i, portalGroupDetailsArrayListtoSend.get(i).getCreatedDate());
                    Array_CreatedBy.put(i, portalGroupDetailsArrayListtoSend.get(i).getCreatedBy());
                    Array_CreatedByName.put(i, portalGroupDetailsArrayListtoSend.get(i).getCreatedByName());
                    Array_LastUpdatedBy.put(i, portalGroupDetailsArrayListtoSend.get(i).getLastUpdatedBy());
                    Array_LastUpdateByName.put(i, portalGroupDetailsArrayListtoSend.get(i).getLastUpdateByName());
                    Array_LastUpdatedDate.put(i, portalGroupDetailsArrayListtoSend.get(i).getLastUpdatedDate());
                    Array_Status.put(i, portalGroupDetailsArrayListtoSend.get(i).getStatus());
                    Array_StatusId.put(i, portalGroupDetailsArrayListtoSend.get(i).getStatusId());
                    Array_StatusName.put(i, portalGroupDetailsArrayListtoSend.get(i).getStatusName());
                    Array_TenantId.put(i, portalGroupDetailsArrayListtoSend.get(i).getTenantId());
                    Array_TenantName.put(i, portalGroupDetailsArrayListtoSend.get(i).getTenantName());
                    Array_TenantShortCode.put(i, portalGroupDetailsArrayListtoSend.get(i).getTenantShortCode());
                    Array_VersionGuid.put(i, portalGroupDetailsArrayListtoSend.get(i).getVersionGuid());
                    Array_CreatedByAliasName.put(i, portalGroupDetailsArrayListtoSend.get(i).getCreatedByAliasName());
                    Array_LastUpdatedByName.put(i, portalGroupDetailsArrayListtoSend.get(i).getLastUpdatedByName());
                    Array_LastUpdatedByAliasName.put(i, portalGroupDetailsArrayListtoSend.get(i).getLastUpdatedByAliasName());
                    Array_StageId.put(i, portalGroupDetailsArrayListtoSend.get(i).getStageId());
                    Array_PkColumn.put(i, portalGroupDetailsArrayListtoSend.get(i).getPkColumn());
                }
                portalObj.accumulate("PortalGroupId", Array_PortalGroupId);
                portalObj.accumulate("PortalGroupName", Array_PortalGroupName);
                portalObj.accumulate("ParentGroupName", Array_ParentGroupName);
                portalObj.accumulate("AppkeyId", Array_AppkeyId);
                portalObj.accumulate("SeriesId", Array_SeriesId);
                portalObj.accumulate("SeriesName", Array_SeriesName);
                portalObj.accumulate("ParentId", Array_ParentId);
                portalObj.accumulate("Description", Array_Description);
                portalObj.accumulate("SystemGenerated", Array_SystemGenerated);
                portalObj.accumulate("LatId", Array_LatId);
                portalObj.accumulate("LngId", Array_LngId);
                portalObj.accumulate("TableName", Array_TableName);
                portalObj.accumulate("RowID", Array_RowID);
                portalObj.accumulate("CreatedDate", Array_CreatedDate);
                portalObj.accumulate("CreatedBy", Array_CreatedBy);
                portalObj.accumulate("CreatedByName", Array_CreatedByName);
                portalObj.accumulate("LastUpdatedBy", Array_LastUpdatedBy);
                portalObj.accumulate("LastUpdateByName", Array_LastUpdateByName);
                portalObj.accumulate("LastUpdatedDate", Array_LastUpdatedDate);
                portalObj.accumulate("Status", Array_Status);
                portalObj.accumulate("StatusId", Array_StatusId);
                portalObj.accumulate("StatusName", Array_StatusName);
                portalObj.accumulate("TenantId", Array_TenantId);
                portalObj.accumulate("TenantName", Array_TenantName);
                portalObj.accumulate("TenantShortCode", Array_TenantShortCode);
                portalObj.accumulate("VersionGuid", Array_VersionGuid);
                portalObj.accumulate("CreatedByAliasName", Array_CreatedByAliasName);
                portalObj.accumulate("LastUpdatedByName", Array_LastUpdatedByName);
                portalObj.accumulate("LastUpdatedByAliasName", Array_LastUpdatedByAliasName);
                portalObj.accumulate("StageId", Array_StageId);
                portalObj.accumulate("PkColumn", Array_PkColumn);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return portalObj.toString();

        }

        /**
         * Returns every portal-by-user row as 27 parallel arrays. Each row carries a ContactId, a
         * PortalId and a PortalGroupId plus the audit, status and tenant columns also found in the
         * portal groups result, so the page can match entries across the two results by these id
         * arrays.
         */
        @JavascriptInterface
        public String GetPortalsByUserAndroid() {
            JSONObject portalObj = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(OfflineOrderActivity.this);
                Cursor cursor = db.GetAllPortalByUserDetails();
                // Replaced at the start of each call, like the other result lists, so a second
                // call returns only the current rows.
                portalsByUserArrayListtoSend = new ArrayList<>();

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (cursor.isAfterLast() == false) {
                            PortalsByUser PD = new PortalsByUser();
                            PD.setUserPortalId(cursor.getString(cursor.getColumnIndex("UserPortalId")));
                            PD.setContactId(cursor.getString(cursor.getColumnIndex("ContactId")));
                            PD.setPortalId(cursor.getString(cursor.getColumnIndex("PortalId")));
                            PD.setPortalName(cursor.getString(cursor.getColumnIndex("PortalName")));
                            PD.setPortalGroupName(cursor.getString(cursor.getColumnIndex("PortalGroupName")));
                            PD.setPortalGroupId(cursor.getString(cursor.getColumnIndex("PortalGroupId")));
                            PD.setShortCode(cursor.getString(cursor.getColumnIndex("ShortCode")));
                            PD.setTableName(cursor.getString(cursor.getColumnIndex("TableName")));
                            PD.setRowID(cursor.getString(cursor.getColumnIndex("RowID")));
                            PD.setCreatedDate(cursor.getString(cursor.getColumnIndex("CreatedDate")));
                            PD.setCreatedBy(cursor.getString(cursor.getColumnIndex("CreatedBy")));
                            PD.setCreatedByName(cursor.getString(cursor.getColumnIndex("CreatedByName")));
                            PD.setLastUpdatedBy(cursor.getString(cursor.getColumnIndex("LastUpdatedBy")));
                            PD.setLastUpdateByName(cursor.getString(cursor.getColumnIndex("LastUpdateByName")));
                            PD.setLastUpdatedDate(cursor.getString(cursor.getColumnIndex("LastUpdatedDate")));
                            PD.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
                            PD.setStatusId(cursor.getString(cursor.getColumnIndex("StatusId")));
                            PD.setStatusName(cursor.getString(cursor.getColumnIndex("StatusName")));
                            PD.setTenantId(cursor.getString(cursor.getColumnIndex("TenantId")));
                            PD.setTenantName(cursor.getString(cursor.getColumnIndex("TenantName")));
                            PD.setTenantShortCode(cursor.getString(cursor.getColumnIndex("TenantShortCode")));
                            PD.setVersionGuid(cursor.getString(cursor.getColumnIndex("VersionGuid")));
                            PD.setCreatedByAliasName(cursor.getString(cursor.getColumnIndex("CreatedByAliasName")));
                            PD.setLastUpdatedByName(cursor.getString(cursor.getColumnIndex("LastUpdatedByName")));
                            PD.setLastUpdatedByAliasName(cursor.getString(cursor.getColumnIndex("LastUpdatedByAliasName")));
                            PD.setStageId(cursor.getString(cursor.getColumnIndex("StageId")));
                            PD.setPkColumn(cursor.getString(cursor.getColumnIndex("PkColumn")));
                            portalsByUserArrayListtoSend.add(PD);
                            cursor.moveToNext();
                        }
                    }
                } else {
                    // Only a null cursor reaches this toast; zero rows give empty arrays silently.
                    Toast.makeText(OfflineOrderActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }

                JSONArray Array_UserPortalId = new JSONArray();
                JSONArray Array_ContactId = new JSONArray();
                JSONArray Array_PortalId = new JSONArray();
                JSONArray Array_PortalName = new JSONArray();
                JSONArray Array_PortalGroupName = new JSONArray();
                JSONArray Array_PortalGroupId = new JSONArray();
                JSONArray Array_ShortCode = new JSONArray();
                JSONArray Array_TableName = new JSONArray();
                JSONArray Array_RowID = new JSONArray();
                JSONArray Array_CreatedDate = new JSONArray();
                JSONArray Array_CreatedBy = new JSONArray();
                JSONArray Array_CreatedByName = new JSONArray();
                JSONArray Array_LastUpdatedBy = new JSONArray();
                JSONArray Array_LastUpdateByName = new JSONArray();
                JSONArray Array_LastUpdatedDate = new JSONArray();
                JSONArray Array_Status = new JSONArray();
                JSONArray Array_StatusId = new JSONArray();
                JSONArray Array_StatusName = new JSONArray();
                JSONArray Array_TenantId = new JSONArray();
                JSONArray Array_TenantName = new JSONArray();
                JSONArray Array_TenantShortCode = new JSONArray();
                JSONArray Array_VersionGuid = new JSONArray();
                JSONArray Array_CreatedByAliasName = new JSONArray();
                JSONArray Array_LastUpdatedByName = new JSONArray();
                JSONArray Array_LastUpdatedByAliasName = new JSONArray();
                JSONArray Array_StageId = new JSONArray();
                JSONArray Array_PkColumn = new JSONArray();


                for (int i = 0; i < portalsByUserArrayListtoSend.size(); i++) {
                    Array_UserPortalId.put(i, portalsByUserArrayListtoSend.get(i).getUserPortalId());
                    Array_ContactId.put(i, portalsByUserArrayListtoSend.get(i).getContactId());
                    Array_PortalId.put(i, portalsByUserArrayListtoSend.get(i).getPortalId());
                    Array_PortalName.put(i, portalsByUserArrayListtoSend.get(i).getPortalName());
                    Array_PortalGroupName.put(i, portalsByUserArrayListtoSend.get(i).getPortalGroupName());
                    Array_PortalGroupId.put(i, portalsByUserArrayListtoSend.get(i).getPortalGroupId());
                    Array_ShortCode.put(i, portalsByUserArrayListtoSend.get(i).getShortCode());
                    Array_TableName.put(i, portalsByUserArrayListtoSend.get(i).getTableName());
                    Array_RowID.put(i, portalsByUserArrayListtoSend.get(i).getRowID());
                    Array_CreatedDate.put(i, portalsByUserArrayListtoSend.get(i).getCreatedDate());
                    Array_CreatedBy.put(i, portalsByUserArrayListtoSend.get(i).getCreatedBy());
                    Array_CreatedByName.put(i, portalsByUserArrayListtoSend.get(i).getCreatedByName());
                    Array_LastUpdatedBy.put(i, portalsByUserArrayListtoSend.get(i).getLastUpdatedBy());
                    Array_LastUpdateByName.put(i, portalsByUserArrayListtoSend.get(i).getLastUpdateByName());
                    Array_LastUpdatedDate.put(i, portalsByUserArrayListtoSend.get(i).getLastUpdatedDate());
                    Array_Status.put(i, portalsByUserArrayListtoSend.get(i).getStatus());
                    Array_StatusId.put(i, portalsByUserArrayListtoSend.get(i).getStatusId());
                    Array_StatusName.put(i, portalsByUserArrayListtoSend.get(i).getStatusName());
                    Array_TenantId.put(i, portalsByUserArrayListtoSend.get(i).getTenantId());
                    Array_TenantName.put(i, portalsByUserArrayListtoSend.get(i).getTenantName());
                    Array_TenantShortCode.put(i, portalsByUserArrayListtoSend.get(i).getTenantShortCode());
                    Array_VersionGuid.put(i, portalsByUserArrayListtoSend.get(i).getVersionGuid());
                    Array_CreatedByAliasName.put(i, portalsByUserArrayListtoSend.get(i).getCreatedByAliasName());
                    Array_LastUpdatedByName.put(i, portalsByUserArrayListtoSend.get(i).getLastUpdatedByName());
                    Array_LastUpdatedByAliasName.put(i, portalsByUserArrayListtoSend.get(i).getLastUpdatedByAliasName());
                    Array_StageId.put(i, portalsByUserArrayListtoSend.get(i).getStageId());
                    Array_PkColumn.put(i, portalsByUserArrayListtoSend.get(i).getPkColumn());
                }
                portalObj.accumulate("UserPortalId", Array_UserPortalId);
                portalObj.accumulate("ContactId", Array_ContactId);
                portalObj.accumulate("PortalId", Array_PortalId);
                portalObj.accumulate("PortalName", Array_PortalName);
                portalObj.accumulate("PortalGroupName", Array_PortalGroupName);
                portalObj.accumulate("PortalGroupId", Array_PortalGroupId);
                portalObj.accumulate("ShortCode", Array_ShortCode);
                portalObj.accumulate("TableName", Array_TableName);
                portalObj.accumulate("RowID", Array_RowID);
                portalObj.accumulate("CreatedDate", Array_CreatedDate);
                portalObj.accumulate("CreatedBy", Array_CreatedBy);
                portalObj.accumulate("CreatedByName", Array_CreatedByName);
                portalObj.accumulate("LastUpdatedBy", Array_LastUpdatedBy);
                portalObj.accumulate("LastUpdateByName", Array_LastUpdateByName);
                portalObj.accumulate("LastUpdatedDate", Array_LastUpdatedDate);
                portalObj.accumulate("Status", Array_Status);
                portalObj.accumulate("StatusId", Array_StatusId);
                portalObj.accumulate("StatusName", Array_StatusName);
                portalObj.accumulate("TenantId", Array_TenantId);
                portalObj.accumulate("TenantName", Array_TenantName);
                portalObj.accumulate("TenantShortCode", Array_TenantShortCode);
                portalObj.accumulate("VersionGuid", Array_VersionGuid);
                portalObj.accumulate("CreatedByAliasName", Array_CreatedByAliasName);
                portalObj.accumulate("LastUpdatedByName", Array_LastUpdatedByName);
                portalObj.accumulate("LastUpdatedByAliasName", Array_LastUpdatedByAliasName);
                portalObj.accumulate("StageId", Array_StageId);
                portalObj.accumulate("PkColumn", Array_PkColumn);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return portalObj.toString();

        }

        /**
         * Returns all payment terms as 11 parallel arrays. PaymentTermItems and DueDays are read
         * as plain strings and passed through, so any structure or number inside them is for the
         * page to parse.
         */
        @JavascriptInterface
        public String GetPaymentTerms_PaymentTerm() {
            JSONObject paymentTermsObj = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(OfflineOrderActivity.this);
                Cursor cursor = db.GetAllPaymentTerms_PaymentTerm();
                paymentTermsArrayListtoSend = new ArrayList<>();

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (cursor.isAfterLast() == false) {
                            PaymentTerms_PaymentTerm PT = new PaymentTerms_PaymentTerm();
                            PT.setPaymentTermId(cursor.getString(cursor.getColumnIndex("PaymentTermId")));
                            PT.setPaymentTermName(cursor.getString(cursor.getColumnIndex("PaymentTermName")));
                            PT.setPaymentTermCode(cursor.getString(cursor.getColumnIndex("PaymentTermCode")));
                            PT.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                            PT.setCreatedDate(cursor.getString(cursor.getColumnIndex("CreatedDate")));
                            PT.setDueDays(cursor.getString(cursor.getColumnIndex("DueDays")));
                            PT.setStatusname(cursor.getString(cursor.getColumnIndex("Statusname")));
                            PT.setPartialPaymentTerm(cursor.getString(cursor.getColumnIndex("PartialPaymentTerm")));
                            PT.setPaymentTermTypeId(cursor.getString(cursor.getColumnIndex("PaymentTermTypeId")));
                            PT.setApplyOnAmount(cursor.getString(cursor.getColumnIndex("ApplyOnAmount")));
                            PT.setPaymentTermItems(cursor.getString(cursor.getColumnIndex("PaymentTermItems")));
                            paymentTermsArrayListtoSend.add(PT);
                            cursor.moveToNext();
                        }
                    }
                } else {
                    Toast.makeText(OfflineOrderActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }

                JSONArray Array_PaymentTermId = new JSONArray();
                JSONArray Array_PaymentTermName = new JSONArray();
                JSONArray Array_PaymentTermCode = new JSONArray();
                JSONArray Array_Description = new JSONArray();
                JSONArray Array_CreatedDate = new JSONArray();
                JSONArray Array_DueDays = new JSONArray();
                JSONArray Array_Statusname = new JSONArray();
                JSONArray Array_PartialPaymentTerm = new JSONArray();
                JSONArray Array_PaymentTermTypeId = new JSONArray();
                JSONArray Array_ApplyOnAmount = new JSONArray();
                JSONArray Array_PaymentTermItems = new JSONArray();

                for (int i = 0; i < paymentTermsArrayListtoSend.size(); i++) {
                    Array_PaymentTermId.put(i, paymentTermsArrayListtoSend.get(i).getPaymentTermId());
                    Array_PaymentTermName.put(i, paymentTermsArrayListtoSend.get(i).getPaymentTermName());
                    Array_PaymentTermCode.put(i, paymentTermsArrayListtoSend.get(i).getPaymentTermCode());
                    Array_Description.put(i, paymentTermsArrayListtoSend.get(i).getDescription());
                    Array_CreatedDate.put(i, paymentTermsArrayListtoSend.get(i).getCreatedDate());
                    Array_DueDays.put(i, paymentTermsArrayListtoSend.get(i).getDueDays());
                    Array_Statusname.put(i, paymentTermsArrayListtoSend.get(i).getStatusname());
                    Array_PartialPaymentTerm.put(i, paymentTermsArrayListtoSend.get(i).getPartialPaymentTerm());
                    Array_PaymentTermTypeId.put(i, paymentTermsArrayListtoSend.get(i).getPaymentTermTypeId());
                    Array_ApplyOnAmount.put(i, paymentTermsArrayListtoSend.get(i).getApplyOnAmount());
                    Array_PaymentTermItems.put(i, paymentTermsArrayListtoSend.get(i).getPaymentTermItems());
                }
                paymentTermsObj.accumulate("PaymentTermId", Array_PaymentTermId);
                paymentTermsObj.accumulate("PaymentTermName", Array_PaymentTermName);
                paymentTermsObj.accumulate("PaymentTermCode", Array_PaymentTermCode);
                paymentTermsObj.accumulate("Description", Array_Description);
                paymentTermsObj.accumulate("CreatedDate", Array_CreatedDate);
                paymentTermsObj.accumulate("DueDays", Array_DueDays);
                paymentTermsObj.accumulate("Statusname", Array_Statusname);
                paymentTermsObj.accumulate("PartialPaymentTerm", Array_PartialPaymentTerm);
                paymentTermsObj.accumulate("PaymentTermTypeId", Array_PaymentTermTypeId);
                paymentTermsObj.accumulate("ApplyOnAmount", Array_ApplyOnAmount);
                paymentTermsObj.accumulate("PaymentTermItems", Array_PaymentTermItems);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return paymentTermsObj.toString();

        }

        /**
         * Builds the same 11 keys as GetPaymentTerms_PaymentTerm, from the schedule query and
         * PaymentTerms_Schedule objects, so one parser on the page can read both results; only the
         * data source differs.
         */
        @JavascriptInterface
        public String GetPaymentTerms_InvoiceShcedule() {
            JSONObject paymentTermsObj = new JSONObject();
            try {
                DatabaseHelper db = new DatabaseHelper(OfflineOrderActivity.this);
                Cursor cursor = db.GetAllPaymentTerms_Schedule();
                paymentTermsScheduleArrayListtoSend = new ArrayList<>();
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (cursor.isAfterLast() == false) {
                            PaymentTerms_Schedule PS = new PaymentTerms_Schedule();
                            PS.setPaymentTermId(cursor.getString(cursor.getColumnIndex("PaymentTermId")));
                            PS.setPaymentTermName(cursor.getString(cursor.getColumnIndex("PaymentTermName")));
                            PS.setPaymentTermCode(cursor.getString(cursor.getColumnIndex("PaymentTermCode")));
                            PS.setDescription(cursor.getString(cursor.getColumnIndex("Description")));
                            PS.setCreatedDate(cursor.getString(cursor.getColumnIndex("CreatedDate")));
                            PS.setDueDays(cursor.getString(cursor.getColumnIndex("DueDays")));
                            PS.setStatusname(cursor.getString(cursor.getColumnIndex("Statusname")));
                            PS.setPartialPaymentTerm(cursor.getString(cursor.getColumnIndex("PartialPaymentTerm")));
                            PS.setPaymentTermTypeId(cursor.getString(cursor.getColumnIndex("PaymentTermTypeId")));
                            PS.setApplyOnAmount(cursor.getString(cursor.getColumnIndex("ApplyOnAmount")));
                            PS.setPaymentTermItems(cursor.getString(cursor.getColumnIndex("PaymentTermItems")));
                            paymentTermsScheduleArrayListtoSend.add(PS);
                            cursor.moveToNext();
                        }
                    }
                } else {
                    Toast.makeText(OfflineOrderActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }

                JSONArray Array_PaymentTermId = new JSONArray();
                JSONArray Array_PaymentTermName = new JSONArray();
                JSONArray Array_PaymentTermCode = new JSONArray();
                JSONArray Array_Description = new JSONArray();
                JSONArray Array_CreatedDate = new JSONArray();
                JSONArray Array_DueDays = new JSONArray();
                JSONArray Array_Statusname = new JSONArray();
                JSONArray Array_PartialPaymentTerm = new JSONArray();
                JSONArray Array_PaymentTermTypeId = new JSONArray();
                JSONArray Array_ApplyOnAmount = new JSONArray();
                JSONArray Array_PaymentTermItems = new JSONArray();

                for (int i = 0; i < paymentTermsScheduleArrayListtoSend.size(); i++) {
                    Array_PaymentTermId.put(i, paymentTermsScheduleArrayListtoSend.get(i).getPaymentTermId());
                    Array_PaymentTermName.put(i, paymentTermsScheduleArrayListtoSend.get(i).getPaymentTermName());
                    Array_PaymentTermCode.put(i, paymentTermsScheduleArrayListtoSend.get(i).getPaymentTermCode());
                    Array_Description.put(i, paymentTermsScheduleArrayListtoSend.get(i).getDescription());
                    Array_CreatedDate.put(i, paymentTermsScheduleArrayListtoSend.get(i).getCreatedDate());
                    Array_DueDays.put(i, paymentTermsScheduleArrayListtoSend.get(i).getDueDays());
                    Array_Statusname.put(i, paymentTermsScheduleArrayListtoSend.get(i).getStatusname());
                    Array_PartialPaymentTerm.put(i, paymentTermsScheduleArrayListtoSend.get(i).getPartialPaymentTerm());
                    Array_PaymentTermTypeId.put(i, paymentTermsScheduleArrayListtoSend.get(i).getPaymentTermTypeId());
                    Array_ApplyOnAmount.put(i, paymentTermsScheduleArrayListtoSend.get(i).getApplyOnAmount());
                    Array_PaymentTermItems.put(i, paymentTermsScheduleArrayListtoSend.get(i).getPaymentTermItems());
                }
                paymentTermsObj.accumulate("PaymentTermId", Array_PaymentTermId);
                paymentTermsObj.accumulate("PaymentTermName", Array_PaymentTermName);
                paymentTermsObj.accumulate("PaymentTermCode", Array_PaymentTermCode);
                paymentTermsObj.accumulate("Description", Array_Description);
                paymentTermsObj.accumulate("CreatedDate", Array_CreatedDate);
                paymentTermsObj.accumulate("DueDays", Array_DueDays);
                paymentTermsObj.accumulate("Statusname", Array_Statusname);
                paymentTermsObj.accumulate("PartialPaymentTerm", Array_PartialPaymentTerm);
                paymentTermsObj.accumulate("PaymentTermTypeId", Array_PaymentTermTypeId);
                paymentTermsObj.accumulate("ApplyOnAmount", Array_ApplyOnAmount);
                paymentTermsObj.accumulate("PaymentTermItems", Array_PaymentTermItems);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return paymentTermsObj.toString();

        }

        /**
         * Save Order
         */


        @JavascriptInterface
        public void SaveOrderAndroid(String OrderSet) {
            // Saves the order JSON that the page passes in; nothing here parses or checks its
            // contents. A null or empty string only shows the failure toast and leaves the form as
            // it is. Otherwise the next number is computed, the order and counter rows are
            // written, and the activity restarts itself to load a blank form.
            String SavedOrderNo = null;
            if (OrderSet != null && !OrderSet.isEmpty()) {
                // Worked example: if the stored counter for the current prefix is "0000000041",
                // parseInt gives 41, adding one gives 42, and SetZerosBeforeInteger receives "42"
                // with width 10. With no matching prefix row the default "0000000000" yields 1. A
                // counter that is not an integer, or is above 2147483647, makes parseInt throw,
                // which goes to the catch below before anything is written.
                try {
                    // Step 1 ... Get the last order number stored for the current bill prefix
                    String OrderNo = Reset_OrderNumberPrefixIfNotEqualOrNotExist();
                    // Step 2 .. Set Zeros before integer
                    OrderNo = ProjectMethods.SetZerosBeforeInteger(String.valueOf(Integer.parseInt(OrderNo) + 1), 10);
                    // LastNumber keeps the padded number without the prefix. That is the form
                    // stored as the last number; the prefix goes into its own column and is
                    // compared separately.
                    String LastNumber = OrderNo;
                    // Step 3 .. Prepend the bill prefix
                    OrderNo = ProjectMethods.getBillPrefix() + OrderNo;
                    // Opened only after the number is computed;
                    // Reset_OrderNumberPrefixIfNotEqualOrNotExist uses its own helper and may
                    // already have written a reset counter row for a new prefix.
                    DatabaseHelper db = new DatabaseHelper(OfflineOrderActivity.this);

                    // The counter row is written only after the order row is inserted, so a failed
                    // order insert never uses up a number. SavedOrderNo is set only when both
                    // inserts succeed, and it feeds only the log line. The success toast depends on
                    // the first insert alone.
                    if (db.Insert_Orders(OrderNo, OrderSet)) {
                        // Stores LastNumber, the padded value without the prefix, under the
                        // current order type and prefix, so the next save reads it back as the
                        // last number and adds one to it.
                        if (db.Insert_Order_PrefixValue(LastNumber, ProjectMethods.MyOrderType, ProjectMethods.getBillPrefix())) {
                            SavedOrderNo = OrderNo;
                        }
                        Toast.makeText(mContext, "Order Saved Successfully", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The page is not reloaded, so the order stays on the form.
                    Toast.makeText(mContext, "Order Not Saved..!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Logs "null" when either insert returned false. In those cases no exception is
                // raised, so execution still reaches the restart below; when Insert_Orders itself
                // returned false, no toast is shown either.
                Log.e("Order Number", String.valueOf(SavedOrderNo));

                // Refresh

                Intent intent = getIntent();
                // The restart reuses the intent that launched this activity, so its extras are
                // passed again. NO_ANIMATION hides the transition, and finishing before
                // startActivity lets the new instance replace this one. The new instance runs
                // onCreate again, which reloads an empty form and replaces the static Google API
                // client.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                startActivity(intent);
            } else {
                // Empty input is rejected without touching the database or the order counter.
                Toast.makeText(mContext, "Order Not Saved..!", Toast.LENGTH_LONG).show();
            }
        }


        /**
         * Replaces the progress dialog with a new, non-cancelable one
         */
        @JavascriptInterface
        public void ShowLoad() {
            // The new dialog is not shown here. It appears the next time myWebClient calls show,
            // and HideLoad or onPageFinished then act on it, since both read the field at the time
            // they run.
            progressDialog = new SpotsDialog(OfflineOrderActivity.this, R.style.Custom);
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });

        }

        /**
         * Dismisses the progress dialog if it is showing
         */
        @JavascriptInterface
        public void HideLoad() {
            // dismiss closes the dialog; cancel also dismisses and would notify a cancel listener,
            // but this class sets only a key listener on the progress dialog.
            if (progressDialog.isShowing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog.cancel();
                }
            }
        }
    }


    /**
     * Creates an empty, uniquely named JPEG in the public Pictures directory, named JPEG_ plus a
     * yyyyMMdd_HHmmss stamp plus the random part added by createTempFile. Any failure is caught
     * here and reported as a null return, not as the declared IOException, so callers have to
     * check for null.
     */
    private File createImageFile() throws IOException {
        File imageFile = null;
        try {
            // createTempFile adds random characters after the prefix, so two calls within the same
            // second still get distinct files.
            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir =
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES);

            imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    /**
     * Routes chooser results back to the WebView. Both request codes are 1, so the branch is
     * picked by SDK level: Lollipop and later answer mFilePathCallback with an array, older
     * versions answer mUploadMessage with a single Uri. Other requests go to the superclass. The
     * pending callback is answered and then cleared, which the WebView needs before it will open
     * another chooser.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                // A cancelled or empty result still delivers null, so the page's file input resets
                // instead of waiting for an answer.
                Uri[] results = null;
                if (resultCode == RESULT_OK) {
                    // A successful result with no intent is treated as a camera capture and
                    // answered with mCameraPhotoPath, the file the camera was asked to write to.
                    // If that path is null, the callback gets null.
                    if (data == null) {
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    } else {
                        // Otherwise the picked content URI is taken from the intent's data string;
                        // a null string again delivers null.
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;

            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // The inner checks repeat this condition, so inside them mUploadMessage is known
                // to be non-null and the request code is known to match.
                if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
                    if (requestCode == FILECHOOSER_RESULTCODE) {
                        if (null == mUploadMessage)
                            return;
                        // A cancelled pick delivers null. A successful result with no intent is
                        // the camera case and is answered with mCapturedImageURI, set by
                        // openFileChooser before launch.
                        Uri result = null;
                        try {
                            if (resultCode != RESULT_OK) {
                                result = null;
                            } else {

                                // retrieve from the private variable if the intent is null
                                result = data == null ? mCapturedImageURI : data.getData();
                            }
                        } catch (Exception e) {
                            // The toast shows the exception text; result is still null at that
                            // point, and mUploadMessage receives that null below.
                            Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
                        }
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class ChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Answers every origin's location request with allow, without asking the user. retain
            // is false, so the grant is not stored and the WebView asks this method again on a
            // later request.
            callback.invoke(origin, true, false);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {
            // A stale callback is answered with null first, so it is not left open when a new
            // chooser replaces it.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePath;
            // The camera option is offered only when some app can handle image capture and a
            // target file could be created; otherwise takePictureIntent ends up null and the
            // chooser shows the content picker alone.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // createImageFile reports failure by returning null rather than throwing, so this
                // null check, not the catch above, is what drops the camera option.
                if (photoFile != null) {
                    // Recorded before launch so onActivityResult can answer with this file when
                    // the camera returns no intent. The file: prefix makes the string parseable by
                    // Uri.parse there.
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }
            // The content picker is the chooser's main intent, and the camera, when present, is
            // added through EXTRA_INITIAL_INTENTS, so both appear in one list. An empty array adds
            // nothing.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
            // Returning true tells the WebView that this client will deliver the result through
            // filePath, which onActivityResult does once the chooser closes.
            return true;
        }

        // Single-file chooser used by older WebView versions
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            File imageStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    , "AndroidExampleFolder");

            // Creates the folder tree on first use; later calls find it already in place.
            if (!imageStorageDir.exists()) {


                imageStorageDir.mkdirs();
            }



            File file = new File(
                    imageStorageDir + File.separator + "IMG_"
                            + String.valueOf(System.currentTimeMillis())
                            + ".jpg");


            mCapturedImageURI = Uri.fromFile(file);

            final Intent captureIntent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");

            // createChooser wraps the image picker, and the camera intent is added beside it as an
            // initial intent, so both show up in one list.
            Intent chooserIntent = Intent.createChooser(i, "Select");

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Parcelable[]{captureIntent});

            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        }

        /**
         * Overloads for older WebView signatures. This one passes an empty accept type, and the
         * three-argument one drops capture; both end up in the two-argument version.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);

        }
    }

    /**
     * Ties progressDialog to page loads and keeps link navigation inside this WebView, except
     * mailto links, which are handed to another app.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows whatever dialog progressDialog holds now, which may be one that ShowLoad put
            // there.
            progressDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // contains matches mailto: anywhere in the URL, not only as its scheme.
            if (url.contains("mailto:")) {
                // An ACTION_VIEW intent carrying the mailto URI lets an email app handle it; the
                // WebView itself does not navigate.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                progressDialog.show();
                // Returning true below means the WebView does not load the URL itself, so this
                // explicit loadUrl is what keeps the link inside this view. The dialog is shown
                // first; onPageStarted shows it again, which has no effect on a dialog already
                // showing.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Guarded so a finish event with no visible dialog does nothing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Static nested fragment, so the system can recreate it without an outer activity instance. It
     * passes the chosen date on only by writing the static OrderDate field. It extends the
     * platform DialogFragment, so it is shown through the platform fragment manager.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        /**
         * The picker opens on today's date as given by the device clock and time zone.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * Calendar months are zero-based, so month + 1 is stored: month index 0 is written as 1.
         * Day and month are not zero-padded, so single-digit values give a shorter string.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Store the date chosen by the user
            OrderDate = String.valueOf(day) + "/" + String.valueOf(month + 1) + "/" + String.valueOf(year);
        }
    }

    /**
     * Called through the listener registered in onResume. Only the connected state acts, and each
     * connected event builds and shows a new dialog.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);

    }

    /**
     * One-time check at startup using ConnectivityReceiver's static query, so the dialog appears
     * even if no change event ever arrives.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Shows ConnectedDialog when connected; a disconnected state produces no UI at all.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            ConnectedDialog();
        }
    }

    /**
     * Builds a new dialog on each call and stores it in connectedDialog, which both button
     * listeners read when clicked. Continue Offline only dismisses it. Go Online finishes this
     * activity and starts MainActivity in a cleared task, so back cannot return to the offline
     * form. Any exception is printed and no dialog appears.
     */
    public void ConnectedDialog() {
        try {
            connectedDialog = new Dialog(OfflineOrderActivity.this, R.style.DialogTheme);
            connectedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            connectedDialog.setContentView(R.layout.connected_internert_layout_online);
            connectedDialog.setCancelable(true);
            Button BtnContinueOffline = (Button) connectedDialog.findViewById(R.id.Id_BtnContinueOffline);
            Button BtnGoOnline = (Button) connectedDialog.findViewById(R.id.Id_BtnGoOnline);
            ImageView imageView = (ImageView) connectedDialog.findViewById(R.id.ImageView);
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
            // The animated image is loaded from a raw resource with Glide into a
            // GlideDrawableImageViewTarget, which plays animated drawables.
            Glide.with(OfflineOrderActivity.this).load(R.raw.connectedgif).into(imageViewTarget);


            BtnContinueOffline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectedDialog.dismiss();
                }
            });

            BtnGoOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    connectedDialog.dismiss();
                    Intent intent = new Intent(OfflineOrderActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // setFlags replaces any earlier flags with NO_ANIMATION, then addFlags adds
                    // NEW_TASK and CLEAR_TASK. CLEAR_TASK takes effect only together with
                    // NEW_TASK, and it removes every activity in the task before MainActivity
                    // starts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    finish();
                    startActivity(intent);

                }
            });

            connectedDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runtime permission checks exist only from Marshmallow on; older versions grant permissions
     * at install time, so the method returns at once.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // If any one of the nine is missing, all nine are requested again under request code 100.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            // The request code 100 is what onRequestPermissionsResult checks; changing one without
            // the other means denials no longer bring up the permission dialog.
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,}, 100);
        }
    }

    // Register for connectivity changes while the activity is in front
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is the permission dialog that onRequestPermissionsResult asks for. With the managed
        // dialog mechanism, this is called once per id and the same dialog is reused by later
        // showDialog calls.
        return id == 0 ? ProjectMethods.CreatePermissionDialog(this) : super.onCreateDialog(id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts denials across all nine results. A single denial is enough to show the permission
        // dialog; a request interrupted with an empty results array shows nothing.
        if (requestCode == 100) {
            int PermissionDeniedCounts = 0;
            for (int x : grantResults) {
                if (x == PackageManager.PERMISSION_DENIED) PermissionDeniedCounts++;
            }
            if (PermissionDeniedCounts > 0) {
                showDialog(0);
            }
        }
    }

    /**
     * Returns the last number stored for the current order type, but only when its stored prefix
     * equals the current bill prefix. Otherwise, including when no row exists, it returns
     * "0000000000" and writes that value with the current prefix, so numbering restarts at 1
     * whenever the prefix changes. An error before the number is read is printed and the default
     * is returned, so such a failure also restarts at 1.
     */
    private String Reset_OrderNumberPrefixIfNotEqualOrNotExist() {
        String LastNumber = "0000000000";
        try {
            DatabaseHelper db = new DatabaseHelper(OfflineOrderActivity.this);
            Cursor cursor = db.getBillingPrefixAndLastNumber(ProjectMethods.MyOrderType);
            boolean GotPrefix = false;
            // Only the first row is read. moveToFirst returns false for an empty cursor, so an
            // empty table takes the reset path.
            if (cursor != null && cursor.moveToFirst()) {
                String Prefix = cursor.getString(cursor.getColumnIndex("OrderPrefix"));
                // Example: a stored prefix A with last number "0000000007" and a current prefix A
                // gives "0000000007"; a current prefix B gives "0000000000" and writes a new
                // counter for B.
                if (Prefix.equals(ProjectMethods.getBillPrefix())) {
                    LastNumber = cursor.getString(cursor.getColumnIndex("OrderLastNumber"));
                    GotPrefix = true;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            if (!GotPrefix) {
                db.Insert_Order_PrefixValue(LastNumber, ProjectMethods.MyOrderType, ProjectMethods.getBillPrefix());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return LastNumber;
    }

    /**
     * Shows the shared animated confirmation dialog: OK finishes the activity and CANCEL only
     * dismisses. Outside touches and back are both disabled on the dialog, so one of the two
     * buttons has to be chosen. The builder is the instance obtained in onCreate, and the click
     * handlers are attached again on each call. Any exception is swallowed, which leaves the
     * activity open.
     */
    private void CloseApplication() {
        try {

            materialDesignAnimatedDialog.withTitle(getResources().getString(R.string.app_name))
                    .withMessage("Do you want to close this app?")
                    .withDialogColor("#fcc635")
                    .withButton1Text("OK")
                    .withDividerColor("#303F9F")
                    .withMessageColor("#303F9F")
                    .withButton2Text("CANCEL")
                    .isCancelableOnTouchOutside(false)
                    .isCancelable(false)
                    .withDuration(200)
                    .withEffect(Effectstype.Fall)
                    .show();
            materialDesignAnimatedDialog.setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    materialDesignAnimatedDialog.dismiss();
                }
            });
            materialDesignAnimatedDialog.setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    materialDesignAnimatedDialog.dismiss();
                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is intercepted, and it is consumed, so the default
        // back behavior never runs and the activity closes only through the dialog's OK button.
        // Every other key goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    CloseApplication();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
