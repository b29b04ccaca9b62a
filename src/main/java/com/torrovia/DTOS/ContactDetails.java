/*
 * Holds one contact record as plain text: the contact's own ids and name, its organization, a
 * single address, a Lob with its ColorCode and ShortCode, and status, date and description fields.
 * Every field is a String that starts as "" and is reached only through a matching getter and
 * setter. No accessor validates, parses or links one field to another, so any conversion or
 * consistency check falls to the caller.
 */
package com.torrovia.DTOS;

/**
 * No equals or hashCode is overridden, so two instances with identical field values are unequal
 * under equals and act as separate keys in a hash map. There is no synchronization, so an instance
 * shared between threads needs outside locking.
 */
public class ContactDetails {

	/**
	 * Each field starts as "" so a fresh instance reads as empty text rather than null. A getter
	 * can return null only after its setter was passed null, since no setter checks its argument.
	 */
	private String ContactId = "";
	private String ContactName = "";
	private String  PhoneNumber= "";

	private String  CIN= "";
	private String ContactType = "";
	private String OrganizationName = "";
	private String OrganizationId = "";
	private String VersionGuid = "";
	private String  GSTNo = "" ;
	/**
	 * ContactAddressId and the address fields below describe one address per instance. Nothing
	 * ties ContactAddressId to ContactId; each is set on its own.
	 */
	private String ContactAddressId = "";
	private String AddressName = "";
	/**
	 * ZipCode is held as text, so leading zeros survive. Turning it into a number is left to the
	 * caller.
	 */
	private String ZipCode = "";
	private String Addressline = "";
	private String DistrictName = "";
	private String StateName = "";
	private String LobId = "";
	private String LobName = "" ;
	private String ColorCode = "";
	private String ShortCode = "";
	/**
	 * CreatedDate is stored exactly as given, with no format check, so date parsing and its
	 * failures belong to the caller.
	 */
	private String CreatedDate = "";
	private String  StatusName = "";
	private String Description = "";
	/**
	 * IsAssignedManager is a String, not a boolean. Code must compare its text, because the class
	 * never maps it to true or false.
	 */
	private String IsAssignedManager="";
	
	/**
	 * Property names follow the accessors, not the field spelling. Under the JavaBeans naming
	 * rule, getGSTNo and getCIN give properties GSTNo and CIN, while getContactId gives contactId.
	 */
	public String getGSTNo() {
		return GSTNo;
	}
	public void setGSTNo(String gSTNo) {
		GSTNo = gSTNo;
	}
	public String getContactAddressId() {
		return ContactAddressId;
	}
	public void setContactAddressId(String contactAddressId) {
		ContactAddressId = contactAddressId;
	}
	public String getAddressName() {
		return AddressName;
	}
	public void setAddressName(String addressName) {
		AddressName = addressName;
	}
	public String getZipCode() {
		return ZipCode;
	}
	public void setZipCode(String zipCode) {
		ZipCode = zipCode;
	}
	public String getAddressline() {
		return Addressline;
	}
	public void setAddressline(String addressline) {
		Addressline = addressline;
	}
	public String getDistrictName() {
		return DistrictName;
	}
	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}
	public String getStateName() {
		return StateName;
	}
	public void setStateName(String stateName) {
		StateName = stateName;
	}
	
	
	
	public String getLobId() {
		return LobId;
	}
	public void setLobId(String lobId) {
		LobId = lobId;
	}
	public String getLobName() {
		return LobName;
	}
	public void setLobName(String lobName) {
		LobName = lobName;
	}
	public String getColorCode() {
		return ColorCode;
	}
	public void setColorCode(String colorCode) {
		ColorCode = colorCode;
	}
	public String getShortCode() {
		return ShortCode;
	}
	public void setShortCode(String shortCode) {
		ShortCode = shortCode;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public String getStatusName() {
		return StatusName;
	}
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}
	
	
	
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getIsAssignedManager() {
		return IsAssignedManager;
	}
	public void setIsAssignedManager(String isAssignedManager) {
		IsAssignedManager = isAssignedManager;
	}
	public String getContactId() {
		return ContactId;
	}
	public void setContactId(String contactId) {
		ContactId = contactId;
	}
	public String getContactName() {
		return ContactName;
	}
	public void setContactName(String contactName) {
		ContactName = contactName;
	}
	public String getPhoneNumber() {
		return PhoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}
	public String getCIN() {
		return CIN;
	}
	public void setCIN(String cIN) {
		CIN = cIN;
	}
	public String getContactType() {
		return ContactType;
	}
	public void setContactType(String contactType) {
		ContactType = contactType;
	}
	public String getOrganizationName() {
		return OrganizationName;
	}
	public void setOrganizationName(String organizationName) {
		OrganizationName = organizationName;
	}
	public String getOrganizationId() {
		return OrganizationId;
	}
	public void setOrganizationId(String organizationId) {
		OrganizationId = organizationId;
	}
	public String getVersionGuid() {
		return VersionGuid;
	}
	public void setVersionGuid(String versionGuid) {
		VersionGuid = versionGuid;
	}
	
}
