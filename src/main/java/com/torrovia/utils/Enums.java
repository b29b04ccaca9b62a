/*
 * Holds two nested enums: RequestCode with twelve constants and BillType with one. Each constant's
 * ordinal() follows declaration order, so reordering constants changes it.
 */
package com.torrovia.utils;

public class Enums {

	public enum RequestCode{
		LoginData,

		Offline_ContactDetails,
		Offline_ItemDetails ,
		Offline_PortalGroups,
		Offline_PortalByUser,
		Offline_PaymentTerms_PaymentTerm,
		Offline_PaymentTerms_Shedule,
		Offline_SaveOrder,
		CheckGpsEnabledOrNot,
		Offline_OrganizationAutoCompplete,
		Offline_CityAutocomplete,
		SaveGpsLocations
	}

	public enum BillType{
		OrderType;
	}

	
	
	
	
}
