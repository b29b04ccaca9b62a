/*
 * Defines string constants that spell JSON key names, grouped by a prefix per model: CA, OA,
 * LOcation, P, PT, PS, IM, CN and PD. Each field is a compile-time constant, so the compiler
 * copies its value into every class that reads it, and a changed value takes effect only in
 * classes that are compiled again. Several groups reuse the same strings, but each field stands
 * alone, so editing one leaves its twins unchanged. JSON names match only when spelled exactly
 * alike, including case.
 */
package com.torrovia.utils;

public class JSONVariables {
	
	
	// Variable names used for Autocomplete
	static final public String CA_id ="id";
	/**
	 * The CA_ constants hold the same four strings as the OA_ constants ("id", "label", "value",
	 * "addlInfo"). They are separate fields, so changing a CA_ value does not change the matching
	 * OA_ one.
	 */
	static final public String CA_label ="label";
	static final public String CA_value ="value";
	static final public String CA_addlInfo ="addlInfo";
	
	// Variable names used for Autocomplete
	static final public String OA_id ="id";
	/**
	 * OA_id through OA_addlInfo match the CA_ set value for value, so either set finds the same
	 * entry in a JSON object.
	 */
	static final public String OA_label ="label";
	static final public String OA_value ="value";
	static final public String OA_addlInfo ="addlInfo";

	//Variable names for User location
	static final public String LOcation_UserId ="UserId";
	/**
	 * A lookup uses the value, not the field name, so the key here is "Latitude" whatever spelling
	 * the field itself has.
	 */
	static final public String LOcation_Lattitude ="Latitude";
	static final public String LOcation_Longitude ="Longitude";
	static final public String LOcation_Tracktime ="TrackingTime";
	
	//PostBookingModel
	static final public String P_PkColumn ="PkColumn";
	/**
	 * The P_ group has twenty-seven keys. Status, StatusId and StatusName are three distinct keys,
	 * so each one reads or writes a different entry.
	 */
	static final public String P_TenantId ="TenantId";
	static final public String P_ContactId ="ContactId";
	static final public String P_ShortCode ="ShortCode";	
	static final public String P_PortalId ="PortalId";
	static final public String P_StageId ="StageId";
	static final public String P_VersionGuid ="VersionGuid";
	static final public String P_CreatedDate ="CreatedDate";
	static final public String P_TableName ="TableName";
	static final public String P_CreatedBy ="CreatedBy";
	static final public String P_LastUpdatedDate ="LastUpdatedDate";
	static final public String P_CreatedByName ="CreatedByName";	
	static final public String P_LastUpdatedBy ="LastUpdatedBy";
	static final public String P_RowID ="RowID";
	static final public String P_LastUpdatedByName ="LastUpdatedByName";
	static final public String P_CreatedByAliasName ="CreatedByAliasName";
	static final public String P_LastUpdatedByAliasName ="LastUpdatedByAliasName";
	/**
	 * "LastUpdateByName" and "LastUpdatedByName" (P_LastUpdatedByName) are different strings. An
	 * object holding only one of them is found under that constant alone.
	 */
	static final public String P_LastUpdateByName ="LastUpdateByName";
	static final public String P_TenantName ="TenantName";
	static final public String P_PortalName ="PortalName";	
	static final public String P_PortalGroupId ="PortalGroupId";	
	static final public String P_Status ="Status";
	static final public String P_PortalGroupName ="PortalGroupName";
	static final public String P_StatusName ="StatusName";
	static final public String P_StatusId ="StatusId";
	static final public String P_TenantShortCode ="TenantShortCode";
	static final public String P_UserPortalId ="UserPortalId";
	
	//Payment Terms Model
	static final public String PT_PaymentTermId ="PaymentTermId";
	/**
	 * The PT_ group lists eleven payment term keys. CreatedDate and Description carry the same
	 * strings as fields of the same suffix in other groups.
	 */
	static final public String PT_Description ="Description";
	static final public String PT_CreatedDate ="CreatedDate";
	static final public String PT_DueDays ="DueDays";
	static final public String PT_PartialPaymentTerm ="PartialPaymentTerm";
	static final public String PT_ApplyOnAmount ="ApplyOnAmount";
	static final public String PT_PaymentTermTypeId ="PaymentTermTypeId";
	/**
	 * The value is "Statusname" with a lower-case n. Because JSON names compare exactly, it does
	 * not match "StatusName" as used by IM_StatusName, CN_StatusName and the P_ and PD_ groups.
	 */
	static final public String PT_Statusname ="Statusname";
	static final public String PT_PaymentTermCode ="PaymentTermCode";
	static final public String PT_PaymentTermName ="PaymentTermName";
	static final public String PT_PaymentTermItems ="PaymentTermItems";
	
	

	//Payment Terms Model
	static final public String PS_PaymentTermId ="PaymentTermId";
	/**
	 * The PS_ group repeats all eleven PT_ values one for one, including "Statusname". For
	 * example, PS_DueDays and PT_DueDays both equal "DueDays", but each can be changed on its own.
	 */
	static final public String PS_Description ="Description";
	static final public String PS_CreatedDate ="CreatedDate";
	static final public String PS_DueDays ="DueDays";
	static final public String PS_PartialPaymentTerm ="PartialPaymentTerm";
	static final public String PS_ApplyOnAmount ="ApplyOnAmount";
	static final public String PS_PaymentTermTypeId ="PaymentTermTypeId";
	static final public String PS_Statusname ="Statusname";
	static final public String PS_PaymentTermCode ="PaymentTermCode";
	static final public String PS_PaymentTermName ="PaymentTermName";
	static final public String PS_PaymentTermItems ="PaymentTermItems";

	
	
	// Item Details Model
	static final public String IM_PackCount ="PackCount";
	/**
	 * The IM_ group holds eighteen item keys. For example, ItemId, ItemName and ItemDescriptionId
	 * are separate entries.
	 */
	static final public String IM_UnitPrice ="UnitPrice";
	static final public String IM_PackSize ="PackSize";
	static final public String IM_Packs ="Packs";
	static final public String IM_ItemDescriptionName ="ItemDescriptionName";
	static final public String IM_SKU ="SKU";
	static final public String IM_Pieces ="Pieces";
	static final public String IM_ItemGroupId ="ItemGroupId";
	static final public String IM_PhotoUrl ="PhotoUrl";
	static final public String IM_StatusName ="StatusName";
	static final public String IM_CreatedDate ="CreatedDate";
	static final public String IM_ItemDescriptionId ="ItemDescriptionId";
	static final public String IM_ItemGroupName ="ItemGroupName";
	static final public String IM_TariffNo ="TariffNo";
	/**
	 * "PacksAndPieces" is its own key. It is not built from the "Packs" and "Pieces" keys, which
	 * name separate entries.
	 */
	static final public String IM_PacksAndPieces ="PacksAndPieces";
	static final public String IM_ItemId ="ItemId";
	static final public String IM_UnitName ="UnitName";
	static final public String IM_ItemName ="ItemName";


	// ContactsDetailsModel
	static final public String CN_PhoneNumber ="PhoneNumber";
	
	/**
	 * The CN_ group holds twenty-five contact keys, counting CN_PhoneNumber above. "Addresses",
	 * "AddressName", "Addressline" and "ContactAddressId" are four different names.
	 */
	static final public String CN_LobList ="LobList";
	static final public String CN_CIN ="CIN";
	static final public String CN_ContactAddressId ="ContactAddressId";
	static final public String CN_ColorCode ="ColorCode";
	static final public String CN_GSTNo ="GSTNo";
	static final public String CN_Addresses ="Addresses";
	static final public String CN_CreatedDate ="CreatedDate";
	static final public String CN_StateName ="StateName";
	static final public String CN_Description ="Description";
	static final public String CN_IsAssignedManager ="IsAssignedManager";
	static final public String CN_ContactType ="ContactType";
	static final public String CN_Addressline ="Addressline";
	static final public String CN_DistrictName ="DistrictName";
	static final public String CN_ZipCode ="ZipCode";
	static final public String CN_ContactName ="ContactName";
	static final public String CN_OrganizationId ="OrganizationId";
	static final public String CN_LobId ="LobId";
	static final public String CN_VersionGuid ="VersionGuid";
	static final public String CN_OrganizationName ="OrganizationName";
	static final public String CN_LobName ="LobName";
	static final public String CN_ShortCode ="ShortCode";
	/**
	 * This value equals P_ContactId, so both constants select the same "ContactId" entry.
	 */
	static final public String CN_ContactId ="ContactId";
	static final public String CN_AddressName ="AddressName";
	static final public String CN_StatusName ="StatusName";


	//PostBookingModel
	static final public String PD_PkColumn ="PkColumn";// TODO:HashCode
	/**
	 * The PD_ group shares most keys with the P_ group but has no ContactId, ShortCode, PortalId,
	 * PortalName or UserPortalId. It adds AppkeyId, ParentId, ParentGroupName, SystemGenerated,
	 * Description, SeriesId, SeriesName, LatId and LngId.
	 */
	static final public String PD_TenantId ="TenantId";// TODO:HashCode
	static final public String PD_AppkeyId ="AppkeyId";
	static final public String PD_StageId ="StageId";// TODO:HashCode
	static final public String PD_VersionGuid ="VersionGuid";
	static final public String PD_CreatedDate ="CreatedDate";
	static final public String PD_TableName ="TableName";// TODO:HashCode
	static final public String PD_CreatedBy ="CreatedBy";
	static final public String PD_LastUpdatedDate ="LastUpdatedDate";
	static final public String PD_CreatedByName ="CreatedByName";
	static final public String PD_RowID ="RowID";// TODO:HashCode
	static final public String PD_LastUpdatedBy ="LastUpdatedBy";
	static final public String PD_LastUpdatedByName ="LastUpdatedByName";
	static final public String PD_CreatedByAliasName ="CreatedByAliasName";
	static final public String PD_LastUpdatedByAliasName ="LastUpdatedByAliasName";
	/**
	 * As in the P_ group, this "LastUpdateByName" key sits beside "LastUpdatedByName" as a
	 * separate name.
	 */
	static final public String PD_LastUpdateByName ="LastUpdateByName";
	static final public String PD_TenantName ="TenantName";
	static final public String PD_ParentId ="ParentId";
	static final public String PD_ParentGroupName ="ParentGroupName";
	static final public String PD_SystemGenerated ="SystemGenerated";
	static final public String PD_StatusId ="StatusId";
	static final public String PD_StatusName ="StatusName";
	static final public String PD_Description ="Description";
	static final public String PD_PortalGroupId ="PortalGroupId";
	static final public String PD_Status ="Status";
	static final public String PD_SeriesId ="SeriesId";
	static final public String PD_SeriesName ="SeriesName";
	/**
	 * LatId and LngId are String key names like every other field here. Nothing in this class
	 * fixes the type of the value stored under them.
	 */
	static final public String PD_LatId ="LatId";//TODO:Double
	static final public String PD_LngId ="LngId";// TODO:Double
	static final public String PD_PortalGroupName ="PortalGroupName";
	/**
	 * PD_TenantShortCode holds the same string as P_TenantShortCode, so both constants name the
	 * same key.
	 */
	static final public String PD_TenantShortCode ="TenantShortCode";

}
