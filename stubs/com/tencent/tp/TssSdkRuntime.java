/*
 * Stand-in for the Tencent TSS SDK's runtime: the package name of the running app, null where there is none.
 */
package com.tencent.tp;

import android.app.ActivityThread;
import android.app.Application;

public class TssSdkRuntime {

    public static String getPackageName() {
        Application application = ActivityThread.currentApplication();
        return application == null ? null : application.getPackageName();
    }
}
