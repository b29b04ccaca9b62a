/*
 * Each instance holds three things for its calls: the listener, whether to send the AuthToken
 * header, and an order number for string replies. Each request method builds a Volley request with
 * its URL run through BackendUrl, attaches headers() and the caller's priority, and adds the
 * request to the application's queue. A success goes to the listener method that matches the
 * request kind, together with the request code captured at send time. Every failure goes to
 * OnErrorResponse without that code. Instances keep no per-request state, so one instance can send
 * several requests.
 */
package com.torrovia.Service;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.torrovia.utils.AppUtils;
import com.torrovia.utils.Enums;
import com.torrovia.utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's requests to the backend through the one Volley queue and hands each answer to
 * the listener under its request code.
 */
public class BackendServicesCall {

    /**
     * Java system property that points the backend origin at another server; without it the URLs
     * stay as written.
     */
    public static final String BACKEND_PROPERTY = "torrovia.backend";
    /**
     * The prefix BackendUrl looks for. Only URLs that begin with it can be redirected.
     */
    private static final String BACKEND_ORIGIN = "https://login.example";

    private final OnHandleServiceListener listener;
    /**
     * Whether the stored AuthToken goes with the request.
     */
    private final boolean sendToken;
    /**
     * Handed back through OnStringJsonResponse ("" when none).
     */
    private final String orderNumber;

    public BackendServicesCall(Context context, OnHandleServiceListener listener, boolean sendToken, String orderNumber) {
        this.listener = listener;
        this.sendToken = sendToken;
        this.orderNumber = orderNumber;
    }

    /**
     * With the property set to a host X, origin + "/offline/items" becomes X + "/offline/items":
     * only the origin is replaced, and the path is kept. With the property unset, or for a URL
     * under another origin, the URL comes back unchanged.
     */
    public static String BackendUrl(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend != null && url.startsWith(BACKEND_ORIGIN)) {
            return backend + url.substring(BACKEND_ORIGIN.length());
        }
        return url;
    }

    /**
     * The reply object and the request code captured here go to OnJsonObjectResponse.
     */
    public void PostJsonObjectRequest(String url, final Enums.RequestCode requestCode, JSONObject json, final Request.Priority priority) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BackendUrl(url), json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.OnJsonObjectResponse(response, requestCode);
                    }
                }, errorListener()) {
            // Volley asks for headers when it runs the request, so the token read is the one
            // stored at that moment, not when the request was built.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers();
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request);
    }

    public void GetJsonArrayRequest(String url, Enums.RequestCode requestCode, Request.Priority priority) {
        // A GET carries no body, hence the null.
        JsonArrayRequest(Request.Method.GET, url, requestCode, null, priority);
    }

    public void PostJsonArrayRequest(String url, Enums.RequestCode requestCode, JSONArray json, Request.Priority priority) {
        JsonArrayRequest(Request.Method.POST, url, requestCode, json, priority);
    }

    /**
     * Shared builder for GET and POST array requests. The reply array and the captured request
     * code go to OnJsonArrayResponse.
     */
    private void JsonArrayRequest(int method, String url, final Enums.RequestCode requestCode, JSONArray json, final Request.Priority priority) {
        JsonArrayRequest request = new JsonArrayRequest(method, BackendUrl(url), json,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        listener.OnJsonArrayResponse(response, requestCode);
                    }
                }, errorListener()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers();
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Posts the body as JSON and hands the plain-text answer back with this call's order number.
     */
    public void PostStringRequest(String url, final Enums.RequestCode requestCode, final String body, final Request.Priority priority) {
        // getBody is overridden so the raw string goes out as UTF-8 JSON.
        StringRequest request = new StringRequest(Request.Method.POST, BackendUrl(url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // orderNumber comes from the constructor, so each upload instance reports
                        // its own order alongside the reply text.
                        listener.OnStringJsonResponse(response, requestCode, orderNumber);
                    }
                }, errorListener()) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * A new error listener is made for each request. It passes only the VolleyError, so the
     * receiver cannot tell which request failed.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.OnErrorResponse(error);
            }
        };
    }

    /**
     * When sendToken is false the map stays empty, and no extra header is sent.
     */
    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        if (sendToken) {
            // String.valueOf turns whatever the preference lookup returns into the header text.
            headers.put("AuthToken", String.valueOf(AppUtils.getSharedPreferenceValue("AuthToken")));
        }
        return headers;
    }
}
