/*
 * Queues Volley requests on the application's shared queue. JsonMethod posts a map as a JSON body,
 * first adding login details as baseParam when the user is logged in. JsonMethodRow posts a
 * prepared string as it is. Both pass one listener for success and failure.
 */
package com.cylavia.divinate.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.cylavia.divinate.app.MyApplication;
import com.cylavia.divinate.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetApi {
   public static void GetMethod(String url, ResponseListener responseListener){
        GetObjectRequest request=new GetObjectRequest(url, responseListener);
        MyApplication.getmQueue().add(request);
    }
     public static void JsonMethod(String url, Map<String,Object> values, ResponseListener responseListene) {
       if(CommonUtil.isLogin()){
           Map<String,Object> bases= NetApi.getBaseValue();
           // This writes into the caller's map, so a map that is used again later already carries
           // baseParam.
           values.put("baseParam",bases);
       }
        JSONObject jsonObject = new JSONObject(values);
        Request request=new MyJsonObjectRequest(Request.Method.POST,url,jsonObject.toString(), responseListene, responseListene);
        // A 12000 ms timeout with 0 retries means a slow reply reaches onErrorResponse once, with
        // no repeat request.
        request.setRetryPolicy(new DefaultRetryPolicy(12000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getmQueue().add(request);
    }
    public static void JsonMethodRow(String url, String values, ResponseListener responseListene) {
        Request request=new MyJsonObjectRequest(Request.Method.POST,url,values, responseListene, responseListene);
        request.setRetryPolicy(new DefaultRetryPolicy(10000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getmQueue().add(request);
    }
    private static Map<String, Object> getBaseValue() {
        Map<String,Object> bases=new HashMap<>();
        // uid falls back to "0" when none is stored; usertype and session use the getter's own
        // default.
        bases.put("uid", CommonUtil.getStringFromSP("uid","0"));
        bases.put("platform","Xiaomi");
        bases.put("appVersion", "1.3.0");
        bases.put("userType",CommonUtil.getStringFromSP("usertype"));
        bases.put("session",CommonUtil.getStringFromSP("session"));
        return bases;
    }

}
