/*
 * Stand-in for the UC pay SDK's statistics tracker: each event is written to the log under the tag "Tracker".
 */
package cn.uc.paysdk.log;

import android.text.TextUtils;
import android.util.Log;

public class Tracker {

    public static void track(String event, String... values) {
        Log.i("Tracker", event + "|" + TextUtils.join("|", values));
    }
}
