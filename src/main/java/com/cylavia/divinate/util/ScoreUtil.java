/*
 * Reads and refreshes the user's score through the app's JSON network calls. It caches the score
 * as an int under the "userscore" key in preferences via CommonUtil. Both methods only start
 * requests and return before any answer arrives. Responses and errors are logged, and only a code
 * of 200 updates the cache. AddScore chains a score fetch after the add request answers.
 */
package com.cylavia.divinate.util;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScoreUtil {
    /**
     * Read once when the instance is built; the stored int becomes text, e.g. 35 becomes "35".
     */
    String score = CommonUtil.getIntFromSP("userscore") + "";

    /**
     * Returns the last score fetched (cached under "userscore"); the request started here answers
     * after the return and refreshes that cache for later calls.
     */
    public String getScore(){

        Map<String, Object> parameters = new HashMap<String, Object>();
        NetApi.JsonMethod(Url.GETUSERSCORE, parameters, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if(response.optInt("code") == 200){
                    // Updates this instance's field as well as the cache, so a later getScore on
                    // the same object returns the new value without rereading preferences.
                    score = response.optJSONObject("data").optInt("currentScore")+"";
                    CommonUtil.putInt2SP("userscore",response.optJSONObject("data").optInt("currentScore"));
                    //缓存积分
                }
            }
        });
        return score;
    }

    public void AddScore(final int type){
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The type is sent as shareType together with an empty content string.
        parameters.put("shareType", type);
        parameters.put("content","" );
        // The fetch below runs after any answer from the add request, without checking its code.
        NetApi.JsonMethod(Url.ADDSCORE, parameters, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                //获取最新分数
                Map<String, Object> parameters = new HashMap<String, Object>();
                NetApi.JsonMethod(Url.GETUSERSCORE, parameters, new ResponseListener<JSONObject>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.i(error.toString());
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(response.toString());
                        if(response.optInt("code") == 200){
                            // Unlike getScore, this updates only the cache and not the score field
                            // of this instance.
                            CommonUtil.putInt2SP("userscore",response.optJSONObject("data").optInt("currentScore"));

                        }
                    }
                });
            }
        });
    }
}
