/*
 * Joins Volley's success and error callbacks so one object handles both.
 */
package com.cylavia.divinate.net;

import com.android.volley.Response;

public interface ResponseListener<T> extends Response.ErrorListener,Response.Listener<T>{
}
