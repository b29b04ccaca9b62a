/*
 * Keeps the app's local SQLite store: it creates ten text-column tables, upserts lists of
 * downloaded records into them, saves orders and order-number prefixes, and returns cursors over
 * what is stored. One static SQLiteDatabase, opened by the constructor through
 * getMyWritableDatabase, is used by the read and write methods, so the helper has to be
 * constructed (normally through getInstance) before any of them is called. The list writers try an
 * UPDATE keyed on the record's id column and INSERT only when no row changed, so a repeated sync
 * refreshes rows instead of adding copies. Inserts, reads and status updates serialise on the Lock
 * monitor, while the Delete_ methods empty tables outright.
 */
package com.torrovia.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torrovia.DTOS.CityAutoComplete;
import com.torrovia.DTOS.ContactDetails;
import com.torrovia.DTOS.ItemMaster;
import com.torrovia.DTOS.OrganizationAutoCompplete;
import com.torrovia.DTOS.PaymentTerms_PaymentTerm;
import com.torrovia.DTOS.PaymentTerms_Schedule;
import com.torrovia.DTOS.PortalGroups;
import com.torrovia.DTOS.PortalsByUser;
import com.torrovia.utils.Enums;
import com.torrovia.utils.ProjectMethods;

import java.util.ArrayList;

/**
 * Extending SQLiteOpenHelper lets the framework decide, on the first open of the file, whether
 * onCreate or onUpgrade runs, by comparing DATABASE_VERSION with the version stored in the file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Process-wide instance handed out by getInstance; close() clears it so the next getInstance
     * builds a fresh helper and reopens the file.
     */
    private static DatabaseHelper mInstance;

    /**
     * SQLiteOpenHelper compares this number with the one stored in the database file: a higher
     * value here runs onUpgrade, and a lower one reaches the default onDowngrade, which throws
     * instead of opening.
     */
    public static final int DATABASE_VERSION = 15;
    public static final String DATABASE_NAME = "TorroVia";

    /**
     * Context given at construction; the helper keeps the reference for as long as it lives.
     */
    private final Context myContext;
    /**
     * Monitor for the synchronized blocks below; being a string literal, it is the interned
     * instance, so any code that synchronizes on the same literal shares this monitor. The Delete_
     * methods and DeleteDuplicateBillTypesFrom_BillPrefixTable do not enter it.
     */
    static String Lock    = "dblock";
    /**
     * Static, so every helper instance and every method shares one connection; the public
     * constructor overwrites it, and close() sets it to null.
     */
    public static SQLiteDatabase db;

    /**
     * Opening the database eagerly here means the read and write methods can use the static db
     * directly without asking for a connection each time.
     */
    public DatabaseHelper(Context context) {
        this(context, DATABASE_NAME,null, DATABASE_VERSION);
        // On the first open this call makes SQLiteOpenHelper run onCreate or onUpgrade before it
        // returns.
        db = getMyWritableDatabase();
    }

    /**
     * Only the public constructor calls this; it fixes the database name and version and passes a
     * null cursor factory so the framework's default cursors are used.
     */
    private DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        myContext = context;
    }

    /**
     * Lazily creates the single helper; once it exists, later calls return it unchanged and ignore
     * the Context passed in. There is no locking here, so the null check and the assignment are
     * not atomic across threads.
     */
    public static DatabaseHelper getInstance(Context ctx) {

        if (mInstance == null) {
            mInstance = new DatabaseHelper(ctx);
        }
        return mInstance;
    }

    /**
     * Reuses the shared connection while it is open and asks SQLiteOpenHelper for a writable one
     * only when db is null or has been closed, for example after close().
     */
    public  SQLiteDatabase getMyWritableDatabase() {
        if (( db == null ) || (!db.isOpen())) {
            db  =  this.getWritableDatabase();
        }

        return db;
    }

    /**
     * Closes both the helper's own cached database and the static db, then drops the singleton so
     * getInstance will rebuild and reopen; the reset happens only when db was non-null on entry.
     */
    @Override
    public void close() {
        super.close();
        if(db != null)
        {
            db.close();
            db = null;
            // Clearing mInstance together with db keeps getInstance from returning a helper whose
            // static connection has been nulled.
            mInstance= null;
        }

    }

    /**
     * Runs once, when the database file is new; exceptions are printed and swallowed, so the open
     * still succeeds even if some tables were not created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            CreateAllTables(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Any version change drops and recreates every table, discarding stored data.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            DropAllTables(db);
            CreateAllTables(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All CREATE statements share one try block, so an exception in one statement skips the
     * remaining ones for that pass and leaves the earlier tables in place. Every table has an
     * autoincrement _id plus text columns; numbers such as prices and counts are stored as text as
     * well.
     */
    private void CreateAllTables(SQLiteDatabase db) {
        try {
            // COLLATE NOCASE on every column makes equality tests like ContactId = ? ignore ASCII
            // case, so the upsert in Insert_Contacts treats ids "AB1" and "ab1" as the same
            // contact.
            db.execSQL("create table ContactsTable (" +
                    "_id integer primary key autoincrement, ContactId text not null COLLATE NOCASE, " +
                    "ContactName text null COLLATE NOCASE, " +
                    "PhoneNumber text null COLLATE NOCASE, " +
                    "CIN text null COLLATE NOCASE, " +
                    "ContactType text null COLLATE NOCASE, " +
                    "OrganizationName text null COLLATE NOCASE, " +
                    "OrganizationId text null COLLATE NOCASE, " +
                    "VersionGuid text null COLLATE NOCASE, " +
                    "GSTNo text null COLLATE NOCASE, " +
                    "ContactAddressId text null COLLATE NOCASE, " +
                    "AddressName text null COLLATE NOCASE, " +
                    "ZipCode text null COLLATE NOCASE, " +
                    "Addressline text null COLLATE NOCASE, " +
                    "DistrictName text null COLLATE NOCASE, " +
                    "StateName text null COLLATE NOCASE, " +
                    "LobId text null COLLATE NOCASE, " +
                    "LobName text null COLLATE NOCASE, " +
                    "ColorCode text null COLLATE NOCASE, " +
                    "ShortCode text null COLLATE NOCASE, " +
                    "CreatedDate text null COLLATE NOCASE, " +
                    "StatusName text null COLLATE NOCASE, " +
                    "Description text null COLLATE NOCASE, " +
                    "IsAssignedManager text null COLLATE NOCASE);");

            // No UNIQUE constraint is placed on PortalGroupId; one row per id holds only because
            // Insert_PortalDetails updates before it inserts.
            db.execSQL("create table PortalsTable (" +
                    "_id integer primary key autoincrement, PortalGroupId text not null COLLATE NOCASE, " +
                    "PortalGroupName text null COLLATE NOCASE, " +
                    "ParentGroupName text null COLLATE NOCASE, " +
                    "AppkeyId text null COLLATE NOCASE, " +
                    "SeriesId text null COLLATE NOCASE, " +
                    "SeriesName text null COLLATE NOCASE, " +
                    "ParentId text null COLLATE NOCASE, " +
                    "Description text null COLLATE NOCASE, " +
                    "SystemGenerated text null COLLATE NOCASE, " +
                    "LatId text null COLLATE NOCASE, " +
                    "LngId text null COLLATE NOCASE, " +
                    "TableName text null COLLATE NOCASE, " +
                    "RowID text null COLLATE NOCASE, " +
                    "CreatedDate text null COLLATE NOCASE, " +
                    "CreatedBy text null COLLATE NOCASE, " +
                    "CreatedByName text null COLLATE NOCASE, " +
                    "LastUpdatedBy text null COLLATE NOCASE, " +
                    "LastUpdateByName text null COLLATE NOCASE, " +
                    "LastUpdatedDate text null COLLATE NOCASE, " +
                    "Status text null COLLATE NOCASE, " +
                    "StatusId text null COLLATE NOCASE, " +
                    "StatusName text null COLLATE NOCASE, " +
                    "TenantId text null COLLATE NOCASE, " +
                    "TenantName text null COLLATE NOCASE, " +
                    "TenantShortCode text null COLLATE NOCASE, " +
                    "VersionGuid text null COLLATE NOCASE, " +
                    "CreatedByAliasName text null COLLATE NOCASE, " +
                    "LastUpdatedByName text null COLLATE NOCASE, " +
                    "LastUpdatedByAliasName text null COLLATE NOCASE, " +
                    "StageId text null COLLATE NOCASE, " +
                    "PkColumn text null COLLATE NOCASE);");


            // UserPortalId is the key that Insert_PortalByUserDetails matches on; ContactId and
            // PortalGroupId are stored as plain columns with no foreign-key link to the other
            // tables.
            db.execSQL("create table PortalsByUserTable (" +
                    "_id integer primary key autoincrement, UserPortalId text not null COLLATE NOCASE, " +
                    "ContactId text null COLLATE NOCASE, " +
                    "PortalId text null COLLATE NOCASE, " +
                    "PortalName text null COLLATE NOCASE, " +
                    "PortalGroupName text null COLLATE NOCASE, " +
                    "PortalGroupId text null COLLATE NOCASE, " +
                    "ShortCode text null COLLATE NOCASE, " +
                    "TableName text null COLLATE NOCASE, " +
                    "RowID text null COLLATE NOCASE, " +
                    "CreatedDate text null COLLATE NOCASE, " +
                    "CreatedBy text null COLLATE NOCASE, " +
                    "CreatedByName text null COLLATE NOCASE, " +
                    "LastUpdatedBy text null COLLATE NOCASE, " +
                    "LastUpdateByName text null COLLATE NOCASE, " +
                    "LastUpdatedDate text null COLLATE NOCASE, " +
                    "Status text null COLLATE NOCASE, " +
                    "StatusId text null COLLATE NOCASE, " +
                    "StatusName text null COLLATE NOCASE, " +
                    "TenantId text null COLLATE NOCASE, " +
                    "TenantName text null COLLATE NOCASE, " +
                    "TenantShortCode text null COLLATE NOCASE, " +
                    "VersionGuid text null COLLATE NOCASE, " +
                    "CreatedByAliasName text null COLLATE NOCASE, " +
                    "LastUpdatedByName text null COLLATE NOCASE, " +
                    "LastUpdatedByAliasName text null COLLATE NOCASE, " +
                    "StageId text null COLLATE NOCASE, " +
                    "PkColumn text null COLLATE NOCASE);");


            // This table and PaymentTerms_Schedule_Table have identical columns; they are filled
            // and read by separate method pairs.
            db.execSQL("create table PaymentTerms_PaymentTerm_Table (" +
                    "_id integer primary key autoincrement, PaymentTermId text not null COLLATE NOCASE, " +
                    "PaymentTermName text null COLLATE NOCASE, " +
                    "PaymentTermCode text null COLLATE NOCASE, " +
                    "Description text null COLLATE NOCASE, " +
                    "CreatedDate text null COLLATE NOCASE, " +
                    "DueDays text null COLLATE NOCASE, " +
                    "Statusname text null COLLATE NOCASE, " +
                    "PartialPaymentTerm text null COLLATE NOCASE, " +
                    "PaymentTermTypeId text null COLLATE NOCASE, " +
                    "ApplyOnAmount text null COLLATE NOCASE, " +
                    "PaymentTermItems text null COLLATE NOCASE);");


            db.execSQL("create table PaymentTerms_Schedule_Table (" +
                    "_id integer primary key autoincrement, PaymentTermId text not null COLLATE NOCASE, " +
                    "PaymentTermName text null COLLATE NOCASE, " +
                    "PaymentTermCode text null COLLATE NOCASE, " +
                    "Description text null COLLATE NOCASE, " +
                    "CreatedDate text null COLLATE NOCASE, " +
                    "DueDays text null COLLATE NOCASE, " +
                    "Statusname text null COLLATE NOCASE, " +
                    "PartialPaymentTerm text null COLLATE NOCASE, " +
                    "PaymentTermTypeId text null COLLATE NOCASE, " +
                    "ApplyOnAmount text null COLLATE NOCASE, " +
                    "PaymentTermItems text null COLLATE NOCASE);");


            // ItemName is the column that GetAllItemDetails searches with LIKE; ItemId is the
            // upsert key.
            db.execSQL("create table ItemMasterTable (" +
                    "_id integer primary key autoincrement, ItemId text not null COLLATE NOCASE, " +
                    "SKU text null COLLATE NOCASE, " +
                    "ItemGroupId text null COLLATE NOCASE, " +
                    "ItemGroupName text null COLLATE NOCASE, " +
                    "PackSize text null COLLATE NOCASE, " +
                    "PackCount text null COLLATE NOCASE, " +
                    "ItemName text null COLLATE NOCASE, " +
                    "UnitName text null COLLATE NOCASE, " +
                    "UnitPrice text null COLLATE NOCASE, " +
                    "Pieces text null COLLATE NOCASE);");

            // OrderData holds a single text payload per order; Upload_Status is set to "N" by
            // Insert_Orders and changed by UpdateOrderSavingStatus, and OrderNo is the lookup key
            // for update and delete.
            db.execSQL("create table OrdersTable (" +
                    "_id integer primary key autoincrement, OrderData text null COLLATE NOCASE,AndroidId text null COLLATE NOCASE," +
                    "UserId text null COLLATE NOCASE, Upload_Status text null COLLATE NOCASE, " +
                    "OrderNo text not null COLLATE NOCASE);");


            // Holds the order prefix and last-used number per bill type; OrderType stores the text
            // form of an Enums.BillType value.
            db.execSQL("create table OrderPrefixValueTable (" +
                    "_id integer primary key autoincrement, OrderPrefix text null COLLATE NOCASE, " +
                    "OrderLastNumber text null COLLATE NOCASE, " +
                    "OrderType text not null COLLATE NOCASE);");

            // This table and CityAutocomplete_Table share the Label/Value/Id/AddlInfo layout; Id
            // is the upsert key in both insert methods.
            db.execSQL("create table OrganizationAutoCompplete_Table (" +
                    "_id integer primary key autoincrement, Label text not null COLLATE NOCASE, " +
                    "Value text null COLLATE NOCASE, " +
                    "Id text null COLLATE NOCASE, " +
                    "AddlInfo text null COLLATE NOCASE);");

            db.execSQL("create table CityAutocomplete_Table (" +
                    "_id integer primary key autoincrement, Label text not null COLLATE NOCASE, " +
                    "Value text null COLLATE NOCASE, " +
                    "Id text null COLLATE NOCASE, " +
                    "AddlInfo text null COLLATE NOCASE);");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses IF EXISTS so onUpgrade can run even if some tables were never created; a failure
     * part-way stops the remaining drops, and the creates that follow in onUpgrade then run
     * against whatever tables remain.
     */
    private void DropAllTables(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS ContactsTable");
            db.execSQL("DROP TABLE IF EXISTS PortalsTable");
            db.execSQL("DROP TABLE IF EXISTS PortalsByUserTable");
            db.execSQL("DROP TABLE IF EXISTS PaymentTerms_PaymentTerm_Table");
            db.execSQL("DROP TABLE IF EXISTS PaymentTerms_Schedule_Table");
            db.execSQL("DROP TABLE IF EXISTS ItemMasterTable");
            db.execSQL("DROP TABLE IF EXISTS OrdersTable");
            db.execSQL("DROP TABLE IF EXISTS OrderPrefixValueTable");
            db.execSQL("DROP TABLE IF EXISTS OrganizationAutoCompplete_Table");
            db.execSQL("DROP TABLE IF EXISTS CityAutocomplete_Table");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts contacts one by one under Lock: an exception on one item is printed and the loop
     * moves on to the next. Returns false for an empty list, and true once any item has reached an
     * update or insert call.
     */
    public boolean Insert_Contacts(ArrayList<ContactDetails> contactDetailsList) {
        synchronized (Lock) {
            boolean Result = false;
            // Items are processed in list order, so if the list holds the same ContactId twice,
            // the first item inserts the row and the second updates it, leaving the later values.
            for (int i = 0; i < contactDetailsList.size(); i++) {
                try {
                    ContentValues CV = new ContentValues();
                    CV.put("ContactId", contactDetailsList.get(i).getContactId());
                    CV.put("ContactName", contactDetailsList.get(i).getContactName());
                    CV.put("PhoneNumber", contactDetailsList.get(i).getPhoneNumber());
                    CV.put("CIN", contactDetailsList.get(i).getCIN());
                    CV.put("ContactType", contactDetailsList.get(i).getContactType());
                    CV.put("OrganizationName", contactDetailsList.get(i).getOrganizationName());
                    CV.put("OrganizationId", contactDetailsList.get(i).getOrganizationId());
                    CV.put("VersionGuid", contactDetailsList.get(i).getVersionGuid());
                    CV.put("GSTNo", contactDetailsList.get(i).getGSTNo());
                    CV.put("ContactAddressId", contactDetailsList.get(i).getContactAddressId());
                    CV.put("AddressName", contactDetailsList.get(i).getAddressName());
                    CV.put("ZipCode", contactDetailsList.get(i).getZipCode());
                    CV.put("Addressline", contactDetailsList.get(i).getAddressline());
                    CV.put("DistrictName", contactDetailsList.get(i).getDistrictName());
                    CV.put("StateName", contactDetailsList.get(i).getStateName());
                    CV.put("LobId", contactDetailsList.get(i).getLobId());
                    CV.put("LobName", contactDetailsList.get(i).getLobName());
                    CV.put("ColorCode", contactDetailsList.get(i).getColorCode());
                    CV.put("ShortCode", contactDetailsList.get(i).getShortCode());
                    CV.put("CreatedDate", contactDetailsList.get(i).getCreatedDate());
                    CV.put("StatusName", contactDetailsList.get(i).getStatusName());
                    CV.put("Description", contactDetailsList.get(i).getDescription());
                    CV.put("IsAssignedManager", contactDetailsList.get(i).getIsAssignedManager());
                    // Starts at 0 so that if the update throws, the code below still falls through
                    // to the insert.
                    int update = 0;
                    try {
                        // The update changes every row whose ContactId matches, ignoring case
                        // through NOCASE, and returns how many rows were changed. A null id makes
                        // Android's argument binding throw, which lands in the catch below.
                        update = db.update("ContactsTable", CV, "ContactId=?  ",
                                new String[]{contactDetailsList.get(i).getContactId()});
                        // Set as soon as the update returns, even when it matched no rows; the
                        // insert path below sets it too.
                        Result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Zero means either no stored row has this id or the update failed; in both
                    // cases a new row is inserted.
                    if (update == 0) {
                        // SQLiteDatabase.insert reports an error by returning -1 rather than
                        // throwing, and that return value is not checked here.
                        db.insert("ContactsTable", null, CV);
                        Result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returned after the whole list has been walked; a true result does not tell which
            // items were written.
            return Result;
        }
    }

    /**
     * Same update-then-insert scheme as Insert_Contacts, keyed on ItemId into ItemMasterTable;
     * empty input returns false.
     */
    public boolean Insert_ItemMaster(ArrayList<ItemMaster> itemMasterArrayList) {
        synchronized (Lock) {
            boolean Result = false;
            for (int i = 0; i < itemMasterArrayList.size(); i++) {
                try {
                    ContentValues CV = new ContentValues();
                    CV.put("ItemId", itemMasterArrayList.get(i).getItemId());
                    CV.put("SKU", itemMasterArrayList.get(i).getSKU());
                    CV.put("ItemGroupId", itemMasterArrayList.get(i).getItemGroupId());
                    CV.put("ItemGroupName", itemMasterArrayList.get(i).getItemGroupName());
                    CV.put("PackSize", itemMasterArrayList.get(i).getPackSize());
                    CV.put("PackCount", itemMasterArrayList.get(i).getPackCount());
                    CV.put("ItemName", itemMasterArrayList.get(i).getItemName());
                    CV.put("UnitName", itemMasterArrayList.get(i).getUnitName());
                    CV.put("UnitPrice", itemMasterArrayList.get(i).getUnitPrice());
                    CV.put("Pieces", itemMasterArrayList.get(i).getPieces());
                    int update = 0;
                    try {
                        // ItemId comparisons ignore case through the column's NOCASE collation, so
                        // ids that differ only in case update the same row.
                        update = db.update("ItemMasterTable", CV, "ItemId=?  ",
                                new String[]{itemMasterArrayList.get(i).getItemId()});
                        Result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (update == 0) {
                        db.insert("ItemMasterTable", null, CV);
                        Result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Result;
        }
    }

    /**
     * Upserts portal groups keyed on PortalGroupId, copying all thirty data columns of
     * PortalsTable from each PortalGroups object; the per-item error handling and result rules
     * match Insert_Contacts.
     */
    public boolean Insert_PortalDetails(ArrayList<PortalGroups> portalGroupDetailsArrayList) {
        synchronized (Lock) {
            boolean Result = false;

            for (int i = 0; i < portalGroupDetailsArrayList.size(); i++) {
                try {
                    ContentValues CV = new ContentValues();
                    CV.put("PortalGroupId", portalGroupDetailsArrayList.get(i).getPortalGroupId());
                    CV.put("PortalGroupName", portalGroupDetailsArrayList.get(i).getPortalGroupName());
                    CV.put("ParentGroupName", portalGroupDetailsArrayList.get(i).getParentGroupName());
                    CV.put("AppkeyId", portalGroupDetailsArrayList.get(i).getAppkeyId());
                    CV.put("SeriesId", portalGroupDetailsArrayList.get(i).getSeriesId());
                    CV.put("SeriesName", portalGroupDetailsArrayList.get(i).getSeriesName());
                    CV.put("ParentId", portalGroupDetailsArrayList.get(i).getParentId());
                    CV.put("Description", portalGroupDetailsArrayList.get(i).getDescription());
                    CV.put("SystemGenerated", portalGroupDetailsArrayList.get(i).getSystemGenerated());
                    CV.put("LatId", portalGroupDetailsArrayList.get(i).getLatId());
                    CV.put("LngId", portalGroupDetailsArrayList.get(i).getLngId());
                    CV.put("TableName", portalGroupDetailsArrayList.get(i).getTableName());
                    CV.put("RowID", portalGroupDetailsArrayList.get(i).getRowID());
                    CV.put("CreatedDate", portalGroupDetailsArrayList.get(i).getCreatedDate());
                    CV.put("CreatedBy", portalGroupDetailsArrayList.get(i).getCreatedBy());
                    CV.put("CreatedByName", portalGroupDetailsArrayList.get(i).getCreatedByName());
                    CV.put("LastUpdatedBy", portalGroupDetailsArrayList.get(i).getLastUpdatedBy());
                    CV.put("LastUpdateByName", portalGroupDetailsArrayList.get(i).getLastUpdateByName());
                    CV.put("LastUpdatedDate", portalGroupDetailsArrayList.get(i).getLastUpdatedDate());
                    CV.put("Status", portalGroupDetailsArrayList.get(i).getStatus());
                    CV.put("StatusId", portalGroupDetailsArrayList.get(i).getStatusId());
                    CV.put("StatusName", portalGroupDetailsArrayList.get(i).getStatusName());
                    CV.put("TenantId", portalGroupDetailsArrayList.get(i).getTenantId());
                    CV.put("TenantName", portalGroupDetailsArrayList.get(i).getTenantName());
                    CV.put("TenantShortCode", portalGroupDetailsArrayList.get(i).getTenantShortCode());
                    CV.put("VersionGuid", portalGroupDetailsArrayList.get(i).getVersionGuid());
                    CV.put("CreatedByAliasName", portalGroupDetailsArrayList.get(i).getCreatedByAliasName());
                    CV.put("LastUpdatedByName", portalGroupDetailsArrayList.get(i).getLastUpdatedByName());
                    CV.put("LastUpdatedByAliasName", portalGroupDetailsArrayList.get(i).getLastUpdatedByAliasName());
                    CV.put("StageId", portalGroupDetailsArrayList.get(i).getStageId());
                    CV.put("PkColumn", portalGroupDetailsArrayList.get(i).getPkColumn());
                    int update = 0;
                    try {
                        // Matching rows are overwritten in full, so a field that is null in the
                        // incoming object becomes null in the stored row.
                        update = db.update("PortalsTable", CV, "PortalGroupId=?  ",
                                new String[]{portalGroupDetailsArrayList.get(i).getPortalGroupId()});
                        Result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (update == 0) {
                        db.insert("PortalsTable", null, CV);
                        Result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Result;
        }
    }

    /**
     * Upserts PortalsByUser records keyed on UserPortalId into PortalsByUserTable; the loop, error
     * handling and return value behave as in Insert_Contacts.
     */
    public boolean Insert_PortalByUserDetails(ArrayList<PortalsByUser> portalGroupDetailsArrayList) {
        synchronized (Lock) {
            boolean Result = false;

            for (int i = 0; i < portalGroupDetailsArrayList.size(); i++) {
                try {
                    ContentValues CV = new ContentValues();
                    CV.put("UserPortalId", portalGroupDetailsArrayList.get(i).getUserPortalId());
                    CV.put("ContactId", portalGroupDetailsArrayList.get(i).getContactId());
                    CV.put("PortalId", portalGroupDetailsArrayList.get(i).getPortalId());
                    CV.put("PortalName", portalGroupDetailsArrayList.get(i).getPortalName());
                    CV.put("PortalGroupName", portalGroupDetailsArrayList.get(i).getPortalGroupName());
                    CV.put("PortalGroupId", portalGroupDetailsArrayList.get(i).getPortalGroupId());
                    CV.put("ShortCode", portalGroupDetailsArrayList.get(i).getShortCode());
                    CV.put("TableName", portalGroupDetailsArrayList.get(i).getTableName());
                    CV.put("RowID", portalGroupDetailsArrayList.get(i).getRowID());
                    CV.put("CreatedDate", portalGroupDetailsArrayList.get(i).getCreatedDate());
                    CV.put("CreatedBy", portalGroupDetailsArrayList.get(i).getCreatedBy());
                    CV.put("CreatedByName", portalGroupDetailsArrayList.get(i).getCreatedByName());
                    CV.put("LastUpdatedBy", portalGroupDetailsArrayList.get(i).getLastUpdatedBy());
                    CV.put("LastUpdateByName", portalGroupDetailsArrayList.get(i).getLastUpdateByName());
                    CV.put("LastUpdatedDate", portalGroupDetailsArrayList.get(i).getLastUpdatedDate());
                    CV.put("Status", portalGroupDetailsArrayList.get(i).getStatus());
                    CV.put("StatusId", portalGroupDetailsArrayList.get(i).getStatusId());
                    CV.put("StatusName", portalGroupDetailsArrayList.get(i).getStatusName());
                    CV.put("TenantId", portalGroupDetailsArrayList.get(i).getTenantId());
                    CV.put("TenantName", portalGroupDetailsArrayList.get(i).getTenantName());
                    CV.put("TenantShortCode", portalGroupDetailsArrayList.get(i).getTenantShortCode());
                    CV.put("VersionGuid", portalGroupDetailsArrayList.get(i).getVersionGuid());
                    CV.put("CreatedByAliasName", portalGroupDetailsArrayList.get(i).getCreatedByAliasName());
                    CV.put("LastUpdatedByName", portalGroupDetailsArrayList.get(i).getLastUpdatedByName());
                    CV.put("LastUpdatedByAliasName", portalGroupDetailsArrayList.get(i).getLastUpdatedByAliasName());
                    CV.put("StageId", portalGroupDetailsArrayList.get(i).getStageId());
                    CV.put("PkColumn", portalGroupDetailsArrayList.get(i).getPkColumn());
                    int update = 0;
                    try {
                        // Only UserPortalId identifies a row; the same portal linked to two users
                        // appears as two rows as long as their UserPortalId values differ.
                        update = db.update("PortalsByUserTable", CV, "UserPortalId=?  ",
                                new String[]{portalGroupDetailsArrayList.get(i).getUserPortalId()});
                        Result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (update == 0) {
                        db.insert("PortalsByUserTable", null, CV);
                        Result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Result;
        }
    }

    /**
     * Upserts payment terms keyed on PaymentTermId into PaymentTerms_PaymentTerm_Table, one item
     * at a time, skipping items that throw.
     */
    public boolean Insert_PaymentTerms_PaymentTerm(ArrayList<PaymentTerms_PaymentTerm> paymentTermsArrayList) {
        synchronized (Lock) {
            boolean Result = false;

            for (int i = 0; i < paymentTermsArrayList.size(); i++) {
                try {
                    ContentValues CV = new ContentValues();
                    CV.put("PaymentTermId", paymentTermsArrayList.get(i).getPaymentTermId());
                    CV.put("PaymentTermName", paymentTermsArrayList.get(i).getPaymentTermName());
                    CV.put("PaymentTermCode", paymentTermsArrayList.get(i).getPaymentTermCode());
                    CV.put("Description", paymentTermsArrayList.get(i).getDescription());
                    CV.put("CreatedDate", paymentTermsArrayList.get(i).getCreatedDate());
                    CV.put("DueDays", paymentTermsArrayList.get(i).getDueDays());
                    CV.put("Statusname", paymentTermsArrayList.get(i).getStatusname());
                    CV.put("PartialPaymentTerm", paymentTermsArrayList.get(i).getPartialPaymentTerm());
                    CV.put("PaymentTermTypeId", paymentTermsArrayList.get(i).getPaymentTermTypeId());
                    CV.put("ApplyOnAmount", paymentTermsArrayList.get(i).getApplyOnAmount());
                    CV.put("PaymentTermItems", paymentTermsArrayList.get(i).getPaymentTermItems());
                    int update = 0;
                    try {
                        // The id is bound as a parameter rather than concatenated into the SQL, so
                        // quotes in the value do not change the statement.
                        update = db.update("PaymentTerms_PaymentTerm_Table", CV, "PaymentTermId=?  ",
                                new String[]{paymentTermsArrayList.get(i).getPaymentTermId()});
                        Result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (update == 0) {
                        db.insert("PaymentTerms_PaymentTerm_Table", null, CV);
                        Result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Result;
        }
    }

    /**
     * Same upsert as Insert_PaymentTerms_PaymentTerm, reading PaymentTerms_Schedule objects and
     * writing to PaymentTerms_Schedule_Table; a term stored in one table does not affect the
     * other.
     */
    public boolean Insert_PaymentTerms_Shedule(ArrayList<PaymentTerms_Schedule> paymentTermsArrayList) {
        synchronized (Lock) {
            boolean Result = false;

            for (int i = 0; i < paymentTermsArrayList.size(); i++) {
                try {
                    ContentValues CV = new ContentValues();
                    CV.put("PaymentTermId", paymentTermsArrayList.get(i).getPaymentTermId());
                    CV.put("PaymentTermName", paymentTermsArrayList.get(i).getPaymentTermName());
                    CV.put("PaymentTermCode", paymentTermsArrayList.get(i).getPaymentTermCode());
                    CV.put("Description", paymentTermsArrayList.get(i).getDescription());
                    CV.put("CreatedDate", paymentTermsArrayList.get(i).getCreatedDate());
                    CV.put("DueDays", paymentTermsArrayList.get(i).getDueDays());
                    CV.put("Statusname", paymentTermsArrayList.get(i).getStatusname());
                    CV.put("PartialPaymentTerm", paymentTermsArrayList.get(i).getPartialPaymentTerm());
                    CV.put("PaymentTermTypeId", paymentTermsArrayList.get(i).getPaymentTermTypeId());
                    CV.put("ApplyOnAmount", paymentTermsArrayList.get(i).getApplyOnAmount());
                    CV.put("PaymentTermItems", paymentTermsArrayList.get(i).getPaymentTermItems());
                    int update = 0;
                    try {
                        update = db.update("PaymentTerms_Schedule_Table", CV, "PaymentTermId=?  ",
                                new String[]{paymentTermsArrayList.get(i).getPaymentTermId()});
                        Result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (update == 0) {
                        db.insert("PaymentTerms_Schedule_Table", null, CV);
                        Result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Result;
        }
    }

    /**
     * Upserts organisation suggestions keyed on Id; Label is declared not null, so an item with a
     * null label fails its insert while the loop continues.
     */
    public boolean Insert_OrganizationAutoCompplete(ArrayList<OrganizationAutoCompplete> organizationAutoComppletes) {
        synchronized (Lock) {
            boolean Result = false;

            for (int i = 0; i < organizationAutoComppletes.size(); i++) {
                try {
                    ContentValues CV = new ContentValues();
                    CV.put("Label", organizationAutoComppletes.get(i).getLabel());
                    CV.put("Value", organizationAutoComppletes.get(i).getValue());
                    CV.put("Id", organizationAutoComppletes.get(i).getId());
                    CV.put("AddlInfo", organizationAutoComppletes.get(i).getAddlInfo());
                    int update = 0;
                    try {
                        // Rows are matched by Id only; two entries with the same Label but
                        // different Id values are stored as two rows.
                        update = db.update("OrganizationAutoCompplete_Table", CV, "Id=?  ",
                                new String[]{organizationAutoComppletes.get(i).getId()});
                        Result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (update == 0) {
                        db.insert("OrganizationAutoCompplete_Table", null, CV);
                        Result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Result;
        }
    }

    /**
     * Upserts city suggestions keyed on Id into CityAutocomplete_Table, with the same per-item
     * handling and return value as Insert_OrganizationAutoCompplete.
     */
    public boolean Insert_CityAutocomplete(ArrayList<CityAutoComplete> cityAutoCompletes) {
        synchronized (Lock) {
            boolean Result = false;

            for (int i = 0; i < cityAutoCompletes.size(); i++) {
                try {
                    ContentValues CV = new ContentValues();
                    CV.put("Label", cityAutoCompletes.get(i).getLabel());
                    CV.put("Value", cityAutoCompletes.get(i).getValue());
                    CV.put("Id", cityAutoCompletes.get(i).getId());
                    CV.put("AddlInfo", cityAutoCompletes.get(i).getAddlInfo());
                    int update = 0;
                    try {
                        update = db.update("CityAutocomplete_Table", CV, "Id=?  ",
                                new String[]{cityAutoCompletes.get(i).getId()});
                        Result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (update == 0) {
                        db.insert("CityAutocomplete_Table", null, CV);
                        Result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Result;
        }
    }

    /**
     * Records the prefix and last number for one bill type. If a row with this prefix already
     * exists it is updated in place; otherwise the stored rows of this bill type are deleted
     * before the new row goes in, so the insert path leaves one row for that type. Example: stored
     * (INV, 10, type A); a call with ("11", A, "INV") updates that row to 11; a call with ("1", A,
     * "ORD") deletes the INV row and inserts (ORD, 1, A).
     */
    public boolean Insert_Order_PrefixValue(String LastNumber, Enums.BillType MyBilltype, String BillPrefix) {
        synchronized (Lock) {
            boolean Result = false;
            try {

                ContentValues initialValues = new ContentValues();

                initialValues.put("OrderPrefix", BillPrefix);
                initialValues.put("OrderLastNumber", LastNumber);
                initialValues.put("OrderType", MyBilltype.toString());

                int update = 0;

                try {
                    // Matches on OrderPrefix rather than OrderType, so an existing prefix keeps
                    // its row and has its number and type overwritten.
                    update = db.update("OrderPrefixValueTable",
                            initialValues,
                            "OrderPrefix=?   ",
                            new String[]{BillPrefix});

                    Result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A new prefix replaces any stored row of the same bill type.
                if (update == 0) {
                    // The delete runs through the same static connection before the insert; the
                    // two steps are not wrapped in a transaction.
                    DeleteDuplicateBillTypesFrom_BillPrefixTable(db, MyBilltype);
                    db.insert("OrderPrefixValueTable", null, initialValues);

                    Result = true;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return Result;
        }
    }

    /**
     * Saves an order payload under its order number with Upload_Status "N"; saving the same order
     * number again overwrites the payload and sets the status back to "N". Returns true once the
     * update has returned or the insert has been attempted.
     */
    public boolean Insert_Orders(String _OrdNo, String OrderData) {
        synchronized (Lock) {
            boolean Result = false;
            try {

                ContentValues initialValues = new ContentValues();

                initialValues.put("OrderNo",_OrdNo);
                initialValues.put("OrderData",OrderData);
                // AndroidId and UserId are written as the fixed strings shown, not values taken
                // from the device or a user.
                initialValues.put("AndroidId","123456789");
                initialValues.put("UserId","UserId");
                // "N" is the status that GetAllOrderDetails(String) filters on;
                // UpdateOrderSavingStatus later replaces it for a given order number.
                initialValues.put("Upload_Status","N");

                int update = 0;

                try {

                    // OrderNo is not unique in the schema, so this update rewrites every stored
                    // row with that number; the insert below runs only when none exists.
                    update = db.update("OrdersTable",
                            initialValues,
                            "OrderNo=?   ",
                            new String[]{_OrdNo });

                    Result = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (update == 0) {
                    db.insert("OrdersTable", null, initialValues);
                    Result = true;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return Result;
        }


    }



    /**
     * Removes every OrderPrefixValueTable row whose OrderType matches the bill type's toString();
     * called from Insert_Order_PrefixValue while Lock is held, and takes the connection as a
     * parameter instead of reading the static field.
     */
    public void DeleteDuplicateBillTypesFrom_BillPrefixTable(SQLiteDatabase db, Enums.BillType MyBilltype) {
        try {
            // NOCASE on OrderType means type names that differ only in letter case are deleted
            // together.
            db.execSQL("DELETE FROM OrderPrefixValueTable Where OrderType = ?", new Object[]{MyBilltype.toString()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a cursor over every stored contact in no specified order; the caller must close the
     * cursor when finished with it.
     */
    public Cursor GetAllContactDetails() {
        synchronized (Lock) {
            Cursor mCursor;
            String Qry= "SELECT * FROM ContactsTable";
            // Lock is held only while the query is issued here; rows are read from the returned
            // cursor after the lock has been released.
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db);
            return mCursor;
        }
    }
    /**
     * Returns up to ten items whose ItemName contains filter. An empty filter becomes "%%" and
     * matches every row with a non-null name, and a null filter becomes the text "%null%" through
     * Java string concatenation.
     */
    public Cursor GetAllItemDetails(String filter) {
        synchronized (Lock) {
            Cursor mCursor;
            // There is no ORDER BY, so which ten rows come back when more match is left to SQLite.
            // SQLite's LIKE ignores ASCII case by default.
            String Qry= "SELECT * FROM ItemMasterTable WHERE ItemName LIKE ? LIMIT 10";
            // Characters % and _ inside filter are not escaped, so they act as LIKE wildcards: the
            // filter "a_c" also matches "abc".
            String[] args = new String[] { "%" + filter + "%"};
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db,args);
            return mCursor;
        }
    }

    /**
     * Returns a cursor over all portal groups stored by Insert_PortalDetails; the caller closes
     * it.
     */
    public Cursor GetAllPortalDetails() {
        synchronized (Lock) {
            Cursor mCursor;
            String Qry= "SELECT * FROM PortalsTable";
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db);
            return mCursor;
        }
    }
    /**
     * Returns a cursor over all user-portal links stored by Insert_PortalByUserDetails; there is
     * no filter by contact.
     */
    public Cursor GetAllPortalByUserDetails() {
        synchronized (Lock) {
            Cursor mCursor;
            String Qry= "SELECT * FROM PortalsByUserTable";
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db);
            return mCursor;
        }
    }

    /**
     * Returns a cursor over all rows of PaymentTerms_PaymentTerm_Table; the caller closes it.
     */
    public Cursor GetAllPaymentTerms_PaymentTerm() {
        synchronized (Lock) {
            Cursor mCursor;
            String Qry= "SELECT * FROM PaymentTerms_PaymentTerm_Table";
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db);
            return mCursor;
        }
    }

    /**
     * Returns a cursor over all rows of PaymentTerms_Schedule_Table, the table filled by
     * Insert_PaymentTerms_Shedule.
     */
    public Cursor GetAllPaymentTerms_Schedule() {
        synchronized (Lock) {
            Cursor mCursor;
            String Qry= "SELECT * FROM PaymentTerms_Schedule_Table";
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db);
            return mCursor;
        }
    }



    /**
     * Returns the prefix rows stored for one bill type, matched on the enum's toString(); when
     * rows are written only through the insert path of Insert_Order_PrefixValue, the cursor holds
     * at most one row.
     */
    public Cursor getBillingPrefixAndLastNumber(Enums.BillType MyBilltype) {
        synchronized (Lock) {
            Cursor mCursor;
            String Qry= "SELECT * FROM OrderPrefixValueTable Where OrderType = ?";
            String[] args = new String[] { MyBilltype.toString() };
            // An empty cursor means no prefix has been recorded for this type yet, so callers must
            // check for a first row before reading columns.
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db,args);
            return mCursor;
        }
    }


    /**
     * Sets Upload_Status for every row carrying this order number; an order number with no stored
     * row changes nothing and raises no error.
     */
    public void UpdateOrderSavingStatus(String OrderNo, String status) {
        synchronized (Lock) {
            String Qry= "update OrdersTable SET Upload_Status=? where OrderNo=?";
            try {
                db.execSQL(Qry, new Object[]{status, OrderNo});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns orders whose Upload_Status equals Status, ignoring case through NOCASE; passing "N"
     * gives the orders that Insert_Orders saved and that have not been given another status since.
     */
    public Cursor GetAllOrderDetails(String Status) {
        synchronized (Lock) {
            Cursor mCursor;
            String Qry= "SELECT * FROM OrdersTable Where Upload_Status = ?";
            String[] args = new String[] { Status };
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db,args);
            return mCursor;
        }
    }
    /**
     * Overload with no status filter, returning every stored order whatever its upload status.
     */
    public Cursor GetAllOrderDetails() {
        synchronized (Lock) {
            Cursor mCursor;
            String Qry= "SELECT * FROM OrdersTable";
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db);
            return mCursor;
        }
    }

    /**
     * Returns the contact rows whose ContactId matches CustId, ignoring case; since
     * Insert_Contacts upserts by this id, the cursor normally holds zero or one row.
     */
    public Cursor GetContactById(String CustId) {
        synchronized (Lock) {
            Cursor mCursor;
            // CustId is passed as a bound argument, so quotes in the id cannot alter the query.
            String Qry= "SELECT * FROM ContactsTable Where ContactId = ?";
            String[] args = new String[] { CustId };
            mCursor = ProjectMethods.Execute_rawQuery(Qry,db,args);
            return mCursor;
        }
    }

    /**
     * Removes every order row with this number and does not enter Lock; errors are printed and
     * swallowed, so the caller cannot tell whether a row was deleted.
     */
    public void Delete_OrderNumber(String OrderNum) {
        try {
            db.execSQL("DELETE FROM OrdersTable WHERE OrderNo = ?", new Object[]{OrderNum});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties ContactsTable while leaving the table and its autoincrement counter in place, so new
     * contacts receive _id values above the old ones.
     */
    public void Delete_AllCustomers() {
        try {
            db.execSQL("DELETE FROM ContactsTable");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties ItemMasterTable; GetAllItemDetails returns an empty cursor until Insert_ItemMaster
     * refills the table.
     */
    public void Delete_AllItems() {
        try {
            db.execSQL("DELETE FROM ItemMasterTable");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties PaymentTerms_PaymentTerm_Table only; the schedule table is cleared separately by
     * Delete_AllPaymentTermsSchedule.
     */
    public void Delete_AllPaymentTermsPaymentTerm() {
        try {
            db.execSQL("DELETE FROM PaymentTerms_PaymentTerm_Table");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Empties PaymentTerms_Schedule_Table; exceptions are printed and not rethrown.
     */
    public void Delete_AllPaymentTermsSchedule() {
        try {
            db.execSQL("DELETE FROM PaymentTerms_Schedule_Table");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties PortalsTable; rows in PortalsByUserTable that name these groups are left untouched.
     */
    public void Delete_AllPortalGroups() {
        try {
            db.execSQL("DELETE FROM PortalsTable");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Empties PortalsByUserTable independently of PortalsTable; like the other Delete_ methods it
     * runs without taking Lock.
     */
    public void Delete_AllPortalByUser() {
        try {
            db.execSQL("DELETE FROM PortalsByUserTable");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
