package com.torrovia.DTOS;

/**
 * One autocomplete entry (label, value, id and additional info). Fields default to empty strings.
 */
public class CityAutoComplete {

	private String Label = "";
	private String Value = "";
	private String Id = "";
	private String AddlInfo = "";

	public String getLabel() {
		return Label;
	}
	public void setLabel(String label) {
		Label = label;
	}
	public String getValue() {
		return Value;
	}
	public void setValue(String value) {
		Value = value;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getAddlInfo() {
		return AddlInfo;
	}
	public void setAddlInfo(String addlInfo) {
		AddlInfo = addlInfo;
	}

}
