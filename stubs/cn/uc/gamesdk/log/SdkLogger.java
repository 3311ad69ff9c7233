/*
 * Stand-in for the UC game SDK's logger, onto android.util.Log.
 */
package cn.uc.gamesdk.log;

import android.util.Log;

public class SdkLogger {

    public static void logException(String tag, String method, String message, Throwable e) {
        Log.e(tag, method + ": " + message, e);
    }
}
