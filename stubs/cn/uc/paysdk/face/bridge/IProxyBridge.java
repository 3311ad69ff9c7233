/*
 * Stand-in for the UC pay SDK's bridge to the activity that serves a request.
 */
package cn.uc.paysdk.face.bridge;

import android.app.Activity;

public interface IProxyBridge {
    void attach(Activity activity);
}
