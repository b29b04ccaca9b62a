/*
 * Holds the same eleven text fields, with the same names, "" defaults and accessors, as
 * PaymentTerms_PaymentTerm, but as a separate type with no shared base. An instance of one
 * therefore cannot stand in for the other, and moving data across means copying each field through
 * its getter and setter.
 */
package com.torrovia.DTOS;

public class PaymentTerms_Schedule {
	
	
	private String PaymentTermId="";
	private String PaymentTermName="";
	private String PaymentTermCode="";
	private String Description="";
	private String CreatedDate="";
	/**
	 * DueDays stays text here too. Parsing "" with Integer.parseInt throws NumberFormatException,
	 * so callers must handle the default before converting.
	 */
	private String DueDays="";
	/**
	 * The accessors use the lower-case spelling getStatusname/setStatusname.
	 */
	private String Statusname="";
	private String PartialPaymentTerm="";
	private String PaymentTermTypeId="";
	private String ApplyOnAmount="";
	/**
	 * PaymentTermItems is one String that the class never splits or interprets.
	 */
	private String PaymentTermItems="";
	
	
	/**
	 * Setters store the argument as given, null included. Because String is immutable, a value
	 * read back through a getter cannot be changed through that reference.
	 */
	public String getPaymentTermId() {
		return PaymentTermId;
	}
	public void setPaymentTermId(String paymentTermId) {
		PaymentTermId = paymentTermId;
	}
	public String getPaymentTermName() {
		return PaymentTermName;
	}
	public void setPaymentTermName(String paymentTermName) {
		PaymentTermName = paymentTermName;
	}
	public String getPaymentTermCode() {
		return PaymentTermCode;
	}
	public void setPaymentTermCode(String paymentTermCode) {
		PaymentTermCode = paymentTermCode;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public String getDueDays() {
		return DueDays;
	}
	public void setDueDays(String dueDays) {
		DueDays = dueDays;
	}
	public String getStatusname() {
		return Statusname;
	}
	public void setStatusname(String statusname) {
		Statusname = statusname;
	}
	public String getPartialPaymentTerm() {
		return PartialPaymentTerm;
	}
	public void setPartialPaymentTerm(String partialPaymentTerm) {
		PartialPaymentTerm = partialPaymentTerm;
	}
	public String getPaymentTermTypeId() {
		return PaymentTermTypeId;
	}
	public void setPaymentTermTypeId(String paymentTermTypeId) {
		PaymentTermTypeId = paymentTermTypeId;
	}
	public String getApplyOnAmount() {
		return ApplyOnAmount;
	}
	public void setApplyOnAmount(String applyOnAmount) {
		ApplyOnAmount = applyOnAmount;
	}
	public String getPaymentTermItems() {
		return PaymentTermItems;
	}
	public void setPaymentTermItems(String paymentTermItems) {
		PaymentTermItems = paymentTermItems;
	}
	
	

}
