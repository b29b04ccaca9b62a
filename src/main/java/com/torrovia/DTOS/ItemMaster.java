/*
 * Carries one item's ten values as strings, price and counts included. StoreDataSet fills each
 * value with optString from the JSON reply, and the list then goes to the database helper for
 * insertion.
 */
package com.torrovia.DTOS;

/**
 * One row of ItemMasterTable. Fields default to empty strings, so an unset value reads as "".
 */
public class ItemMaster {

	/**
	 * The "" defaults apply only while a setter is never called. Passing null to a setter stores
	 * null.
	 */
	private String ItemId = "";
	private String SKU = "";
	private String ItemGroupId = "";
	private String ItemGroupName = "";
	private String PackSize = "";
	private String PackCount = "";
	private String ItemName = "";
	private String UnitName = "";
	/**
	 * The price is held as text, exactly as the JSON gave it, so any arithmetic needs parsing by
	 * the caller first.
	 */
	private String UnitPrice = "";
	private String Pieces = "";

	public String getItemId() {
		return ItemId;
	}
	public void setItemId(String itemId) {
		ItemId = itemId;
	}
	public String getSKU() {
		return SKU;
	}
	public void setSKU(String sKU) {
		SKU = sKU;
	}
	public String getItemGroupId() {
		return ItemGroupId;
	}
	public void setItemGroupId(String itemGroupId) {
		ItemGroupId = itemGroupId;
	}
	public String getItemGroupName() {
		return ItemGroupName;
	}
	public void setItemGroupName(String itemGroupName) {
		ItemGroupName = itemGroupName;
	}
	public String getPackSize() {
		return PackSize;
	}
	public void setPackSize(String packSize) {
		PackSize = packSize;
	}
	public String getPackCount() {
		return PackCount;
	}
	public void setPackCount(String packCount) {
		PackCount = packCount;
	}
	public String getItemName() {
		return ItemName;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public String getUnitName() {
		// Returns the unit name as stored, "" if it was never set.
		return UnitName;
	}
	public void setUnitName(String unitName) {
		UnitName = unitName;
	}
	public String getUnitPrice() {
		return UnitPrice;
	}
	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}
	public String getPieces() {
		return Pieces;
	}
	public void setPieces(String pieces) {
		Pieces = pieces;
	}

}
