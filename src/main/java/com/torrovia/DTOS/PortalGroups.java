/*
 * Holds one portal group record as text: its own id and name, a parent given both by ParentId and
 * by ParentGroupName, series ids, an AppkeyId, LatId and LngId, a StageId, and a block of
 * record-keeping fields for table, row, primary-key column, creator, updater, dates, status,
 * tenant and version. Each field starts as "" and has only a getter and setter that store and
 * return it unchanged. No field is derived from another, so keeping related ones in step is up to
 * the caller.
 */
package com.torrovia.DTOS;

/**
 * No equals or hashCode override exists, so comparison by equals is by identity.
 */
public class PortalGroups {
	
	private String PortalGroupId="";
	private String PortalGroupName="";
	/**
	 * ParentGroupName and ParentId are independent. Setting ParentId does not look up or change
	 * ParentGroupName.
	 */
	private String ParentGroupName="";
	private String AppkeyId="";
	private String SeriesId="";
	private String SeriesName="";
	private String ParentId="";
	private String Description="";
	/**
	 * SystemGenerated is text, not a boolean, and the class attaches no true/false meaning to it.
	 */
	private String SystemGenerated="";
	/**
	 * LatId and LngId are strings. Any numeric use requires parsing by the caller, and parsing the
	 * "" default with Double.parseDouble throws NumberFormatException.
	 */
	private String LatId="";
	private String LngId="";
	/**
	 * TableName, RowID and PkColumn are plain strings. Nothing here builds anything from them or
	 * checks that they agree.
	 */
	private String TableName="";
	private String RowID="";
	private String CreatedDate="";
	private String CreatedBy="";
	private String CreatedByName="";
	private String LastUpdatedBy="";
	/**
	 * LastUpdateByName and LastUpdatedByName are two separate fields with their own accessors, and
	 * writing one leaves the other as it was.
	 */
	private String LastUpdateByName="";
	private String LastUpdatedDate="";
	/**
	 * Status, StatusId and StatusName are stored independently, so updating one does not change
	 * the others.
	 */
	private String Status="";
	private String StatusId="";
	private String StatusName="";
	/**
	 * The tenant id, name and short code are likewise unrelated as far as this class goes.
	 */
	private String TenantId="";
	private String TenantName="";
	private String TenantShortCode="";
	/**
	 * VersionGuid is never generated here, so a new instance holds "" until a setter is called.
	 */
	private String VersionGuid="";
	private String CreatedByAliasName="";
	private String LastUpdatedByName="";
	private String LastUpdatedByAliasName="";
	private String StageId="";
	private String PkColumn="";
	
	
	
	public String getPortalGroupId() {
		return PortalGroupId;
	}

	public void setPortalGroupId(String portalGroupId) {
		PortalGroupId = portalGroupId;
	}

	public String getPortalGroupName() {
		return PortalGroupName;
	}

	public void setPortalGroupName(String portalGroupName) {
		PortalGroupName = portalGroupName;
	}

	public String getParentGroupName() {
		return ParentGroupName;
	}

	public void setParentGroupName(String parentGroupName) {
		ParentGroupName = parentGroupName;
	}

	public String getAppkeyId() {
		return AppkeyId;
	}

	public void setAppkeyId(String appkeyId) {
		AppkeyId = appkeyId;
	}

	public String getSeriesId() {
		return SeriesId;
	}

	public void setSeriesId(String seriesId) {
		SeriesId = seriesId;
	}

	public String getSeriesName() {
		return SeriesName;
	}

	public void setSeriesName(String seriesName) {
		SeriesName = seriesName;
	}

	public String getParentId() {
		return ParentId;
	}

	public void setParentId(String parentId) {
		ParentId = parentId;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getSystemGenerated() {
		return SystemGenerated;
	}

	public void setSystemGenerated(String systemGenerated) {
		SystemGenerated = systemGenerated;
	}

	public String getLatId() {
		return LatId;
	}

	public void setLatId(String latId) {
		LatId = latId;
	}

	public String getLngId() {
		return LngId;
	}

	public void setLngId(String lngId) {
		LngId = lngId;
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

	public String getPkColumn() {
		return PkColumn;
	}

	/**
	 * Like every setter in this class, it accepts null without complaint.
	 */
	public void setPkColumn(String pkColumn) {
		PkColumn = pkColumn;
	}

	
}
