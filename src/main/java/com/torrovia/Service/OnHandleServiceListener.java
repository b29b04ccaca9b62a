/*
 * Callback set that a BackendServicesCall caller implements: one method per answer shape (JSON
 * object, paged JSON object, string with an order number, JSON array), plus one for errors, which
 * carries no request code.
 */
package com.torrovia.Service;

import com.android.volley.VolleyError;
import com.torrovia.utils.Enums;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers of BackendServicesCall, each with the request code it was sent under.
 */
public interface OnHandleServiceListener {

    void OnJsonObjectResponse(JSONObject response, Enums.RequestCode requestCode);

    void OnJsonObjectResponse(JSONObject jsonObject, Enums.RequestCode requestCode, int pageindex);

    void OnStringJsonResponse(String response, Enums.RequestCode requestCode, String ordernumber);

    void OnErrorResponse(VolleyError error);

    void OnJsonArrayResponse(JSONArray response, Enums.RequestCode requestCode);
}
