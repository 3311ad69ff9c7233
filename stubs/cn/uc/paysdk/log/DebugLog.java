/*
 * Stand-in for the UC pay SDK's debug log, onto android.util.Log.
 */
package cn.uc.paysdk.log;

import android.util.Log;

public class DebugLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
