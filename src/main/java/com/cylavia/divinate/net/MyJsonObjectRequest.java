/*
 * Volley request that sends the given string as a JSON body and turns the reply bytes into a
 * JSONObject. The base class handles the body and hands results to the listeners, and this class
 * supplies only the parsing step, whose Response decides which listener is called.
 */
package com.cylavia.divinate.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Sends the body as JSON and parses the reply as a JSONObject.
 */
public class MyJsonObjectRequest extends JsonRequest<JSONObject> {

    public MyJsonObjectRequest(int method, String url, String requestBody,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the Content-Type header, or PROTOCOL_CHARSET when
            // the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // Cache metadata comes from the reply headers, so Volley's cache can serve this reply
            // again under its usual rules.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failures become a ParseError, so errorListener receives them instead of an
            // exception escaping the parse.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
