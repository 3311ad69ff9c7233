/*
 * Plain stand-in for the helper of the device-id (OAID) service, which is not to be had here:
 * init only notes that the game started it.
 */
package com.miitmdid.sdk;

import android.content.Context;
import android.util.Log;

public class MiitHelper {

    public static void init(Context context) {
        Log.i("MiitHelper", "init " + context.getPackageName());
    }
}
