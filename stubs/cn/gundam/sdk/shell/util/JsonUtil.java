/*
 * Stand-in for the UC game SDK's JSON helper.
 */
package cn.gundam.sdk.shell.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * @return the object, or null where the text is no JSON object
     */
    public static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
