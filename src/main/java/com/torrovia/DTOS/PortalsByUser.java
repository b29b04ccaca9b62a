/*
 * Holds one row pairing a ContactId with a portal. The row carries its own UserPortalId, the
 * portal's id, name and ShortCode, the portal group's id and name, and then the same
 * record-keeping fields that PortalGroups carries. All fields are Strings defaulting to "" with
 * plain accessors and no checks. The class shares no base type with PortalGroups, so copying the
 * common fields between them is done one accessor at a time.
 */
package com.torrovia.DTOS;

/**
 * Without an equals override, two rows holding the same ContactId and PortalId are still different
 * objects under equals, so duplicates are not collapsed by hash-based collections.
 */
public class PortalsByUser {
	
	private String UserPortalId="";
	/**
	 * ContactId has the same type and "" default as ContactDetails' ContactId, so the two can be
	 * compared with equals directly. Nothing here checks that the contact exists.
	 */
	private String ContactId="";
	private String PortalId="";
	private String PortalName="";
	/**
	 * PortalGroupName and PortalGroupId are stored beside the portal fields, and this class never
	 * fills or refreshes them from a PortalGroups instance.
	 */
	private String PortalGroupName="";
	private String PortalGroupId="";
	private String ShortCode="";
	private String TableName="";
	private String RowID="";
	private String CreatedDate="";
	private String CreatedBy="";
	private String CreatedByName="";
	private String LastUpdatedBy="";
	/**
	 * LastUpdateByName and LastUpdatedByName are distinct fields, so a caller must set whichever
	 * one it later reads.
	 */
	private String LastUpdateByName="";
	private String LastUpdatedDate="";
	private String Status="";
	private String StatusId="";
	private String StatusName="";
	private String TenantId="";
	private String TenantName="";
	private String TenantShortCode="";
	private String VersionGuid="";
	private String CreatedByAliasName="";
	private String LastUpdatedByName="";
	private String LastUpdatedByAliasName="";
	private String StageId="";
	private String PkColumn="";
	/**
	 * Setters here store what they are given, null included, so a getter returns "" only while its
	 * field was never set.
	 */
	public String getUserPortalId() {
		return UserPortalId;
	}
	public void setUserPortalId(String userPortalId) {
		UserPortalId = userPortalId;
	}
	public String getContactId() {
		return ContactId;
	}
	public void setContactId(String contactId) {
		ContactId = contactId;
	}
	public String getPortalId() {
		return PortalId;
	}
	public void setPortalId(String portalId) {
		PortalId = portalId;
	}
	public String getPortalName() {
		return PortalName;
	}
	public void setPortalName(String portalName) {
		PortalName = portalName;
	}
	public String getPortalGroupName() {
		return PortalGroupName;
	}
	public void setPortalGroupName(String portalGroupName) {
		PortalGroupName = portalGroupName;
	}
	public String getPortalGroupId() {
		return PortalGroupId;
	}
	public void setPortalGroupId(String portalGroupId) {
		PortalGroupId = portalGroupId;
	}
	public String getShortCode() {
		return ShortCode;
	}
	public void setShortCode(String shortCode) {
		ShortCode = shortCode;
	}
	public String getTableName() {
		return TableName;
	}
	public void setTableName(String tableName) {
		TableName = tableName;
	}
	public String getRowID() {
		return RowID;
	}
	public void setRowID(String rowID) {
		RowID = rowID;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public String getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}
	public String getCreatedByName() {
		return CreatedByName;
	}
	public void setCreatedByName(String createdByName) {
		CreatedByName = createdByName;
	}
	public String getLastUpdatedBy() {
		return LastUpdatedBy;
	}
	public void setLastUpdatedBy(String lastUpdatedBy) {
		LastUpdatedBy = lastUpdatedBy;
	}
	public String getLastUpdateByName() {
		return LastUpdateByName;
	}
	public void setLastUpdateByName(String lastUpdateByName) {
		LastUpdateByName = lastUpdateByName;
	}
	public String getLastUpdatedDate() {
		return LastUpdatedDate;
	}
	public void setLastUpdatedDate(String lastUpdatedDate) {
		LastUpdatedDate = lastUpdatedDate;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getStatusId() {
		return StatusId;
	}
	public void setStatusId(String statusId) {
		StatusId = statusId;
	}
	public String getStatusName() {
		return StatusName;
	}
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}
	public String getTenantId() {
		return TenantId;
	}
	public void setTenantId(String tenantId) {
		TenantId = tenantId;
	}
	public String getTenantName() {
		return TenantName;
	}
	public void setTenantName(String tenantName) {
		TenantName = tenantName;
	}
	public String getTenantShortCode() {
		return TenantShortCode;
	}
	public void setTenantShortCode(String tenantShortCode) {
		TenantShortCode = tenantShortCode;
	}
	public String getVersionGuid() {
		return VersionGuid;
	}
	public void setVersionGuid(String versionGuid) {
		VersionGuid = versionGuid;
	}
	public String getCreatedByAliasName() {
		return CreatedByAliasName;
	}
	public void setCreatedByAliasName(String createdByAliasName) {
		CreatedByAliasName = createdByAliasName;
	}
	public String getLastUpdatedByName() {
		return LastUpdatedByName;
	}
	public void setLastUpdatedByName(String lastUpdatedByName) {
		LastUpdatedByName = lastUpdatedByName;
	}
	public String getLastUpdatedByAliasName() {
		return LastUpdatedByAliasName;
	}
	public void setLastUpdatedByAliasName(String lastUpdatedByAliasName) {
		LastUpdatedByAliasName = lastUpdatedByAliasName;
	}
	public String getStageId() {
		return StageId;
	}
	public void setStageId(String stageId) {
		StageId = stageId;
	}
	/**
	 * PkColumn, like TableName and RowID, is returned exactly as stored and never checked against
	 * the other fields.
	 */
	public String getPkColumn() {
		return PkColumn;
	}
	public void setPkColumn(String pkColumn) {
		PkColumn = pkColumn;
	}
	
	
	

}
