/*
 * Volley GET request whose body is decoded with the charset from the response headers and parsed
 * into a JSONObject. The one listener receives errors through the base class and successes through
 * deliverResponse.
 */
package com.cylavia.divinate.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * GET request whose reply is parsed as a JSONObject.
 */
public class GetObjectRequest extends Request<JSONObject> {
    private ResponseListener<JSONObject> mListener;

    public GetObjectRequest(String url, ResponseListener<JSONObject> listener) {
        super(Method.GET, url, listener);
        this.mListener = listener;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Falls back to UTF-8 when the Content-Type header names no charset.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Cache headers come from the response so Volley's cache rules apply; a body that is
            // not a JSON object becomes a ParseError.
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Volley delivers this on the main thread with the parsed object.
        mListener.onResponse(response);
    }
}
