/*
 * Posts an object as a UTF-8 JSON body to a path under UrlConfig.requestUrl and sends the stored
 * CookieConfig.cookie with it. When a reply carries a Set-Cookie header, the first part of that
 * header replaces the stored cookie. The cookie is a shared static, so each such reply changes the
 * session that every later request reads.
 */
package com.quavotia.galaxy.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quavotia.galaxy.yimimobile.config.CookieConfig;
import com.quavotia.galaxy.yimimobile.config.UrlConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A POST of a bean as JSON to UrlConfig.requestUrl + path, sending the session cookie and keeping the one
 * an answer sets.
 */
public class JsonPostRequest extends StringRequest {

    private final String json;

    public JsonPostRequest(String path, Object body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, UrlConfig.requestUrl + path, listener, errorListener);
        // The body is serialized once here, so changes made to the object after construction are
        // not sent; a null body posts an empty JSON object.
        json = body == null ? "{}" : JsonParser.toJson(body);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AuthFailureError(e.getMessage());
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        if (CookieConfig.cookie != null) {
            headers.put("Cookie", CookieConfig.cookie);
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String setCookie = response.headers == null ? null : response.headers.get("Set-Cookie");
        if (setCookie != null) {
            // Only the name=value part before the first ';' is kept, e.g. "SID=ab12; Path=/"
            // becomes "SID=ab12".
            CookieConfig.cookie = setCookie.split(";")[0];
        }
        return super.parseNetworkResponse(response);
    }
}
