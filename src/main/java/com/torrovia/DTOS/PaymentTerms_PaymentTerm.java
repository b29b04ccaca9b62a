/*
 * Holds one payment term as eleven text fields, each starting as "" and exposed through a plain
 * getter and setter with no checks, parsing or cross-field rules.
 */
package com.torrovia.DTOS;

public class PaymentTerms_PaymentTerm {
	
	
	private String PaymentTermId="";
	private String PaymentTermName="";
	private String PaymentTermCode="";
	private String Description="";
	private String CreatedDate="";
	/**
	 * DueDays is text, so a caller needing a count must parse it. For example,
	 * Integer.parseInt("30") gives 30, while the "" default throws NumberFormatException.
	 */
	private String DueDays="";
	/**
	 * The accessor pair here is getStatusname/setStatusname, with a lower-case n, unlike
	 * StatusName in the other classes. Code that matches by name must use this spelling.
	 */
	private String Statusname="";
	/**
	 * PartialPaymentTerm and ApplyOnAmount are kept as text. The class gives them no numeric or
	 * true/false meaning.
	 */
	private String PartialPaymentTerm="";
	private String PaymentTermTypeId="";
	private String ApplyOnAmount="";
	/**
	 * PaymentTermItems is a single String, and the class does no splitting or parsing of it.
	 */
	private String PaymentTermItems="";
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
