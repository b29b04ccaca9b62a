/*
 * Holds column names and CREATE TABLE statements for several local SQLite tables as interface
 * constants, which Java makes public, static and final. Each statement is built by string
 * concatenation: an autoincrement _id key comes first, then one column per name constant followed
 * by ColumnType_NULL or ColumnType_NOTNULL, both of which end in a comma. The last column spells
 * out its type without the comma, so the list closes cleanly before ");". The four track column
 * names repeat those that DatabaseHandler creates for its table.
 */
package com.torrovia.DataBase;

/**
 * Implementing or referencing this interface gives direct access to every constant. Name constants
 * are plain text, so several tables share a column name such as CreatedDate or Description without
 * any link between them.
 */
public interface InfDbSpecs {
	/**
	 * A column built with this suffix is typed text, rejects NULL on insert, and compares
	 * case-insensitively for ASCII letters under NOCASE, so 'abc' = 'ABC' is true. The trailing
	 * comma and space let the next column name follow directly.
	 */
	public String ColumnType_NOTNULL = " text not null COLLATE NOCASE, " ;
	/**
	 * Same as ColumnType_NOTNULL except that NULL is allowed. Most columns in every table below
	 * use it.
	 */
	public String ColumnType_NULL = " text null COLLATE NOCASE, " ;
	/**
	 * Every CREATE statement below starts with this column as an integer autoincrement primary
	 * key, the same name DatabaseHandler uses as its key.
	 */
	public final String KEY_ROWID = "_id";
	  /**
	   * These four match the column names DatabaseHandler creates for its track table, so queries
	   * built from them address the same columns.
	   */
	  public final String KEY_USERID = "TorroviaUserid";
	  public final String KEY_LATITUDE = "TorroviaLattitude";
	  public final String KEY_LONGITUDE = "TorroviaLongitude";
	  public final String KEY_TIMETRIGGER = "BizazeTrackTime";
	
		
		//Local Order - SQLite 
		public final static String TABLE_ORDERS = "OrdersTable";
		
		/**
		 * Columns of OrdersTable. Only OrderNo is declared not null in STR_CREATE_TABLE_ORDERS;
		 * the other four accept NULL.
		 */
		public final static String Order_Local_Data = "OrderData";
		public final static String Order_Local_CounterId = "AndroidId";
		public final static String Order_Local_UserId = "UserId";
		public final static String Order_Local_UStatus = "Upload_Status";
		public final static String Order_Local_No = "OrderNo";
		
		/**
		 * Expands to "create table OrdersTable (_id integer primary key autoincrement, OrderData
		 * text null COLLATE NOCASE, AndroidId text null COLLATE NOCASE, UserId text null COLLATE
		 * NOCASE, Upload_Status text null COLLATE NOCASE, OrderNo text not null COLLATE NOCASE);".
		 */
		public final static String STR_CREATE_TABLE_ORDERS = "create table "+TABLE_ORDERS+ " ("
				 + KEY_ROWID + " integer primary key autoincrement, " 
				 + Order_Local_Data  + ColumnType_NULL 
				+ Order_Local_CounterId  + ColumnType_NULL 
				+ Order_Local_UserId  + ColumnType_NULL 
				+ Order_Local_UStatus  + ColumnType_NULL 
				+ Order_Local_No + " text not null COLLATE NOCASE" 
				+");";
		
		//Portal - SQLite
		public final static String TABLE_PORTALSGROUPS = "PortalsTable";
		
		/**
		 * Column names for PortalsTable; PortalGroupId is the only data column declared not null.
		 */
		public final static String PD_PortalGroupId = "PortalGroupId";
		public final static String PD_PortalGroupName = "PortalGroupName";
		public final static String PD_ParentGroupName = "ParentGroupName";
		public final static String PD_AppkeyId = "AppkeyId";
		public final static String PD_SeriesId = "SeriesId";
		public final static String PD_SeriesName = "SeriesName";
		public final static String PD_ParentId = "ParentId";
		public final static String PD_Description = "Description";
		public final static String PD_SystemGenerated = "SystemGenerated";
		public final static String PD_LatId = "LatId";
		public final static String PD_LngId = "LngId";
		public final static String PD_TableName = "TableName";
		public final static String PD_RowID = "RowID";
		public final static String PD_CreatedDate = "CreatedDate";
		public final static String PD_CreatedBy = "CreatedBy";
		public final static String PD_CreatedByName = "CreatedByName";
		public final static String PD_LastUpdatedBy = "LastUpdatedBy";
		public final static String PD_LastUpdateByName = "LastUpdateByName";
		public final static String PD_LastUpdatedDate = "LastUpdatedDate";
		public final static String PD_Status = "Status";
		public final static String PD_StatusId = "StatusId";
		public final static String PD_StatusName = "StatusName";
		public final static String PD_TenantId = "TenantId";
		public final static String PD_TenantName = "TenantName";
		public final static String PD_TenantShortCode = "TenantShortCode";
		public final static String PD_VersionGuid = "VersionGuid";
		public final static String PD_CreatedByAliasName = "CreatedByAliasName";
		public final static String PD_LastUpdatedByName = "LastUpdatedByName";
		public final static String PD_LastUpdatedByAliasName = "LastUpdatedByAliasName";
		public final static String PD_StageId = "StageId";
		public final static String PD_PkColumn = "PkColumn";

		/**
		 * Thirty-one named columns follow _id, in the order the constants are declared. PkColumn
		 * is last and writes its type without the trailing comma because it ends the list.
		 * LastUpdateByName and LastUpdatedByName are separate columns.
		 */
		public final static String STR_CREATE_TABLE_PORTALS = "create table "+TABLE_PORTALSGROUPS+ " ("
				 + KEY_ROWID + " integer primary key autoincrement, " 
				 + PD_PortalGroupId  + ColumnType_NOTNULL 
				+ PD_PortalGroupName  + ColumnType_NULL 
				+ PD_ParentGroupName  + ColumnType_NULL 
				+ PD_AppkeyId  + ColumnType_NULL 
				+ PD_SeriesId  + ColumnType_NULL 
				+ PD_SeriesName  + ColumnType_NULL 
				+ PD_ParentId  + ColumnType_NULL 
				+ PD_Description + ColumnType_NULL 
				+ PD_SystemGenerated + ColumnType_NULL 
				+ PD_LatId + ColumnType_NULL 
				+ PD_LngId + ColumnType_NULL 
				+ PD_TableName + ColumnType_NULL 
				+ PD_RowID + ColumnType_NULL 
				+ PD_CreatedDate + ColumnType_NULL 
				+ PD_CreatedBy + ColumnType_NULL 
				+ PD_CreatedByName + ColumnType_NULL 
				+ PD_LastUpdatedBy + ColumnType_NULL 
				+ PD_LastUpdateByName + ColumnType_NULL 
				+ PD_LastUpdatedDate + ColumnType_NULL 
				+ PD_Status + ColumnType_NULL 
				+ PD_StatusId + ColumnType_NULL 
				+ PD_StatusName + ColumnType_NULL 
				+ PD_TenantId + ColumnType_NULL 
				+ PD_TenantName + ColumnType_NULL 
				+ PD_TenantShortCode + ColumnType_NULL 
				+ PD_VersionGuid + ColumnType_NULL 
				+ PD_CreatedByAliasName + ColumnType_NULL 
				+ PD_LastUpdatedByName + ColumnType_NULL 
				+ PD_LastUpdatedByAliasName + ColumnType_NULL 
				+ PD_StageId + ColumnType_NULL 
				+ PD_PkColumn + " text null COLLATE NOCASE" 
				+");";
		
		//Portal by Users - SQLite
		public final static String TABLE_PORTALSBYUSER = "PortalsByUserTable";
		
		/**
		 * Column names for PortalsByUserTable. Many repeat the PD_ names above, but these belong
		 * only to this table.
		 */
		public final static String P_UserPortalId = "UserPortalId";
		public final static String P_ContactId = "ContactId";
		public final static String P_PortalId = "PortalId";
		public final static String P_PortalName = "PortalName";
		public final static String P_PortalGroupName = "PortalGroupName";
		public final static String P_PortalGroupId = "PortalGroupId";
		public final static String P_ShortCode = "ShortCode";
		public final static String P_TableName = "TableName";
		public final static String P_RowID = "RowID";
		public final static String P_CreatedDate = "CreatedDate";
		public final static String P_CreatedBy = "CreatedBy";
		public final static String P_CreatedByName = "CreatedByName";
		public final static String P_LastUpdatedBy = "LastUpdatedBy";
		public final static String P_LastUpdateByName = "LastUpdateByName";
		public final static String P_LastUpdatedDate = "LastUpdatedDate";
		public final static String P_Status = "Status";
		public final static String P_StatusId = "StatusId";
		public final static String P_StatusName = "StatusName";
		public final static String P_TenantId = "TenantId";
		public final static String P_TenantName = "TenantName";
		public final static String P_TenantShortCode = "TenantShortCode";
		public final static String P_VersionGuid = "VersionGuid";
		public final static String P_CreatedByAliasName = "CreatedByAliasName";
		public final static String P_LastUpdatedByName = "LastUpdatedByName";
		public final static String P_LastUpdatedByAliasName = "LastUpdatedByAliasName";
		public final static String P_StageId = "StageId";
		public final static String P_PkColumn = "PkColumn";

		/**
		 * Twenty-seven named columns follow _id, and UserPortalId is the only not-null one. To add
		 * a column after PkColumn, give PkColumn the ColumnType_NULL suffix and write the new last
		 * column without a comma. Otherwise the statement ends in ", )" and SQLite rejects it.
		 */
		public final static String STR_CREATE_TABLE_PORTALSBYUSER = "create table "+TABLE_PORTALSBYUSER+ " ("
				 + KEY_ROWID + " integer primary key autoincrement, " 
				 + P_UserPortalId  + ColumnType_NOTNULL 
				+ P_ContactId  + ColumnType_NULL 
				+ P_PortalId  + ColumnType_NULL 
				+ P_PortalName  + ColumnType_NULL 
				+ P_PortalGroupName  + ColumnType_NULL 
				+ P_PortalGroupId  + ColumnType_NULL 
				+ P_ShortCode  + ColumnType_NULL 
				+ P_TableName + ColumnType_NULL 
				+ P_RowID + ColumnType_NULL 
				+ P_CreatedDate + ColumnType_NULL 
				+ P_CreatedBy + ColumnType_NULL 
				+ P_CreatedByName + ColumnType_NULL 
				+ P_LastUpdatedBy + ColumnType_NULL 
				+ P_LastUpdateByName + ColumnType_NULL 
				+ P_LastUpdatedDate + ColumnType_NULL 
				+ P_Status + ColumnType_NULL 
				+ P_StatusId + ColumnType_NULL 
				+ P_StatusName + ColumnType_NULL 
				+ P_TenantId + ColumnType_NULL 
				+ P_TenantName + ColumnType_NULL 
				+ P_TenantShortCode + ColumnType_NULL 
				+ P_VersionGuid + ColumnType_NULL 
				+ P_CreatedByAliasName + ColumnType_NULL 
				+ P_LastUpdatedByName + ColumnType_NULL 
				+ P_LastUpdatedByAliasName + ColumnType_NULL 
				+ P_StageId + ColumnType_NULL 
				+ P_PkColumn + " text null COLLATE NOCASE" 
				
				+");";
		
		//OrderPrefix Value - SQLite
		
		public final static String TABLE_ORDER_PREFIX_VALUE = "OrderPrefixValueTable";
		
		/**
		 * OrderType is required, while OrderPrefix and OrderLastNumber may be NULL. All three are
		 * stored as text, including the number.
		 */
		public final static String Order_PREFIX = "OrderPrefix";
		public final static String Order_LAST_NUMBER = "OrderLastNumber";
		public final static String Order_TYPE = "OrderType";
		
		/**
		 * Expands to "create table OrderPrefixValueTable (_id integer primary key autoincrement,
		 * OrderPrefix text null COLLATE NOCASE, OrderLastNumber text null COLLATE NOCASE,
		 * OrderType text not null COLLATE NOCASE);".
		 */
		public final static String STR_CREATE_TABLE_ORDERPREFIX_VALUE = "create table "+TABLE_ORDER_PREFIX_VALUE+ " ("
				 + KEY_ROWID + " integer primary key autoincrement, " 
				 + Order_PREFIX + ColumnType_NULL 
				+ Order_LAST_NUMBER + ColumnType_NULL 
				+ Order_TYPE + " text not null COLLATE NOCASE" 
				+");";
		
		//Organization AutoComplete- SQLite
		
		public final static String TABLE_ORGANIZATIONAUTOCOMPPLETE = "OrganizationAutoCompplete_Table";
		
		/**
		 * The organization and city autocomplete tables use the same four column names, Label,
		 * Value, Id and AddlInfo, with Label not null in each.
		 */
		public final static String OA_Label = "Label";
		public final static String OA_Value = "Value";
		public final static String OA_Id = "Id";
		public final static String OA_AddlInfo = "AddlInfo";
		
		/**
		 * Label is required, and NOCASE makes a lookup such as Label = 'acme' also match 'ACME'.
		 */
		public final static String STR_CREATE_TABLE_ORGANIZATION_AUTOCOMPLETE = "create table "+TABLE_ORGANIZATIONAUTOCOMPPLETE+ " ("
				 + KEY_ROWID + " integer primary key autoincrement, " 
				 + OA_Label + ColumnType_NOTNULL 
				+ OA_Value + ColumnType_NULL 
				+ OA_Id + ColumnType_NULL 
				+ OA_AddlInfo + " text null COLLATE NOCASE" 
				+");";
		
		//City AutoComplete- SQLite
		
		public final static String TABLE_CITYAUTOCOMPLETE = "CityAutocomplete_Table";
		
		public final static String CA_Label = "Label";
		public final static String CA_Value = "Value";
		public final static String CA_Id = "Id";
		public final static String CA_AddlInfo = "AddlInfo";
		
		/**
		 * Same layout as STR_CREATE_TABLE_ORGANIZATION_AUTOCOMPLETE; only the table name differs.
		 */
		public final static String STR_CREATE_TABLE_CITYAUTOCOMPLETE = "create table "+TABLE_CITYAUTOCOMPLETE+ " ("
				 + KEY_ROWID + " integer primary key autoincrement, " 
				 + CA_Label + ColumnType_NOTNULL 
				+ CA_Value + ColumnType_NULL 
				+ CA_Id + ColumnType_NULL 
				+ CA_AddlInfo + " text null COLLATE NOCASE" 
				+");";
		//Contact list - SQLite
		
				public final static String TABLE_CONTACTS = "ContactsTable";
				
				/**
				 * Column names of TABLE_CONTACTS, "ContactsTable".
				 */
				public final static String CN_ContactId = "ContactId";
				/**
				 * ContactId, above, is the only not-null column of ContactsTable; every name from
				 * here on allows NULL.
				 */
				public final static String CN_ContactName = "ContactName";
				public final static String CN_PhoneNumber = "PhoneNumber";
				public final static String CN_CIN = "CIN";
				public final static String CN_ContactType = "ContactType";
				public final static String CN_OrganizationName = "OrganizationName";
				public final static String CN_OrganizationId = "OrganizationId";
				public final static String CN_VersionGuid = "VersionGuid";
				public final static String CN_GSTNo = "GSTNo";
				public final static String CN_ContactAddressId = "ContactAddressId";
				public final static String CN_AddressName = "AddressName";
				public final static String CN_ZipCode = "ZipCode";
				public final static String CN_Addressline = "Addressline";
				public final static String CN_DistrictName = "DistrictName";
				public final static String CN_StateName = "StateName";
				/***Lob***/
				public final static String CN_LobId = "LobId";
				public final static String CN_LobName = "LobName";
				public final static String CN_ColorCode = "ColorCode";
				public final static String CN_ShortCode = "ShortCode";
				public final static String CN_CreatedDate = "CreatedDate";
				public final static String CN_StatusName = "StatusName";
				
				/**
				 * Description and IsAssignedManager come last, and IsAssignedManager closes the
				 * column list.
				 */
				public final static String CN_Description = "Description";
				public final static String CN_IsAssignedManager = "IsAssignedManager";
				

				/**
				 * Twenty-three named columns follow _id, in the order the constants are declared.
				 * IsAssignedManager is written with its own type string so the statement ends
				 * without a trailing comma.
				 */
				public final static String STR_CREATE_TABLE_CONTACTS = "create table "+TABLE_CONTACTS+ " ("
						 + KEY_ROWID + " integer primary key autoincrement, " 
						 + CN_ContactId + ColumnType_NOTNULL 
						+ CN_ContactName + ColumnType_NULL 
						+ CN_PhoneNumber + ColumnType_NULL 
						+ CN_CIN + ColumnType_NULL 
						+ CN_ContactType + ColumnType_NULL 
						+ CN_OrganizationName + ColumnType_NULL 
						+ CN_OrganizationId + ColumnType_NULL 
						+ CN_VersionGuid + ColumnType_NULL 
						+ CN_GSTNo + ColumnType_NULL 
						+ CN_ContactAddressId + ColumnType_NULL 
						+ CN_AddressName + ColumnType_NULL 
						+ CN_ZipCode + ColumnType_NULL 
						+ CN_Addressline + ColumnType_NULL 
						+ CN_DistrictName + ColumnType_NULL 
						+ CN_StateName + ColumnType_NULL 
						+ CN_LobId + ColumnType_NULL 
						+ CN_LobName + ColumnType_NULL 
						+ CN_ColorCode + ColumnType_NULL 
						+ CN_ShortCode + ColumnType_NULL 
						+ CN_CreatedDate + ColumnType_NULL 
						+ CN_StatusName + ColumnType_NULL 
						+ CN_Description + ColumnType_NULL 
						+ CN_IsAssignedManager + " text null COLLATE NOCASE" 
						+");";
		
		//Item Master - SQLite
		
		public final static String TABLE_ITEMMASTER = "ItemMasterTable";
		
		/**
		 * Every item column, including UnitPrice, PackSize and PackCount, is typed text. An ORDER
		 * BY on them compares strings unless values are cast, so '10' sorts before '9'.
		 */
		public final static String IM_ItemId = "ItemId";
		public final static String IM_SKU = "SKU";
		public final static String IM_ItemGroupId = "ItemGroupId";
		public final static String IM_ItemGroupName = "ItemGroupName";
		public final static String IM_PackSize = "PackSize";
		public final static String IM_PackCount = "PackCount";
		public final static String IM_ItemName = "ItemName";
		public final static String IM_UnitName = "UnitName";
		public final static String IM_UnitPrice = "UnitPrice";
		public final static String IM_Pieces = "Pieces";
		
		/**
		 * ItemId is the only not-null column, and Pieces closes the list.
		 */
		public final static String STR_CREATE_TABLE_ITEMMASTER = "create table "+TABLE_ITEMMASTER+ " ("
				 + KEY_ROWID + " integer primary key autoincrement, " 
				 + IM_ItemId + ColumnType_NOTNULL 
				+ IM_SKU + ColumnType_NULL 
				+ IM_ItemGroupId + ColumnType_NULL 
				+ IM_ItemGroupName + ColumnType_NULL 
				+ IM_PackSize + ColumnType_NULL 
				+ IM_PackCount + ColumnType_NULL 
				+ IM_ItemName + ColumnType_NULL 
				+ IM_UnitName + ColumnType_NULL 
				+ IM_UnitPrice + ColumnType_NULL 
				+ IM_Pieces + " text null COLLATE NOCASE" 
				+");";	
			//payment Terms  - SQLite


			public final static String TABLE_PAYMENTTERMS_PAYMENTTERM = "PaymentTerms_PaymentTerm_Table";

			/**
			 * The same eleven names appear as the PS_ constants below. The two payment-term tables
			 * differ only in their table names.
			 */
			public final static String PT_PaymentTermId = "PaymentTermId";
			public final static String PT_PaymentTermName = "PaymentTermName";
			public final static String PT_PaymentTermCode = "PaymentTermCode";
			public final static String PT_Description = "Description";
			public final static String PT_CreatedDate = "CreatedDate";
			/**
			 * DueDays is stored as text like every other column here, so date arithmetic on it in
			 * SQL needs a cast.
			 */
			public final static String PT_DueDays = "DueDays";
			public final static String PT_Statusname = "Statusname";
			public final static String PT_PartialPaymentTerm = "PartialPaymentTerm";
			public final static String PT_PaymentTermTypeId = "PaymentTermTypeId";
			public final static String PT_ApplyOnAmount = "ApplyOnAmount";
			public final static String PT_PaymentTermItems = "PaymentTermItems";

			/**
			 * PaymentTermId is the only not-null column, and PaymentTermItems ends the list
			 * without a comma.
			 */
			public final static String STR_CREATE_TABLE_PAYMENTTERMS = "create table "+TABLE_PAYMENTTERMS_PAYMENTTERM+ " ("
					+ KEY_ROWID + " integer primary key autoincrement, " 
				 	+ PT_PaymentTermId + ColumnType_NOTNULL 
					+ PT_PaymentTermName + ColumnType_NULL 
					+ PT_PaymentTermCode + ColumnType_NULL 
					+ PT_Description + ColumnType_NULL 
					+ PT_CreatedDate + ColumnType_NULL
					+ PT_DueDays + ColumnType_NULL
					+ PT_Statusname + ColumnType_NULL
					+ PT_PartialPaymentTerm + ColumnType_NULL
					+ PT_PaymentTermTypeId + ColumnType_NULL
					+ PT_ApplyOnAmount + ColumnType_NULL
					+ PT_PaymentTermItems + " text null COLLATE NOCASE"
					+");";

		//payment Terms Schedule - SQLite


		public final static String TABLE_PAYMENTTERMS_SCHEDULE = "PaymentTerms_Schedule_Table";

		/**
		 * Names are identical to the PT_ set above. Changing one set without the other makes the
		 * two tables' columns differ.
		 */
		public final static String PS_PaymentTermId = "PaymentTermId";
		public final static String PS_PaymentTermName = "PaymentTermName";
		public final static String PS_PaymentTermCode = "PaymentTermCode";
		public final static String PS_Description = "Description";
		public final static String PS_CreatedDate = "CreatedDate";
		public final static String PS_DueDays = "DueDays";
		public final static String PS_Statusname = "Statusname";
		public final static String PS_PartialPaymentTerm = "PartialPaymentTerm";
		public final static String PS_PaymentTermTypeId = "PaymentTermTypeId";
		public final static String PS_ApplyOnAmount = "ApplyOnAmount";
		public final static String PS_PaymentTermItems = "PaymentTermItems";

		/**
		 * Produces the same column list as STR_CREATE_TABLE_PAYMENTTERMS, so a row copied between
		 * the two tables keeps its column names and order.
		 */
		public final static String STR_CREATE_TABLE_PAYMENTTERMS_SCHEDULE = "create table " + TABLE_PAYMENTTERMS_SCHEDULE + " ("
				+ KEY_ROWID + " integer primary key autoincrement, "
				+ PS_PaymentTermId + ColumnType_NOTNULL
				+ PS_PaymentTermName + ColumnType_NULL
				+ PS_PaymentTermCode + ColumnType_NULL
				+ PS_Description + ColumnType_NULL
				+ PS_CreatedDate + ColumnType_NULL
				+ PS_DueDays + ColumnType_NULL
				+ PS_Statusname + ColumnType_NULL
				+ PS_PartialPaymentTerm + ColumnType_NULL
				+ PS_PaymentTermTypeId + ColumnType_NULL
				+ PS_ApplyOnAmount + ColumnType_NULL
				+ PS_PaymentTermItems + " text null COLLATE NOCASE"
				+");";
}
