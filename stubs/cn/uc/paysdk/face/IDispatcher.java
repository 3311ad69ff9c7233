/*
 * Stand-in for the UC pay SDK's dispatcher: a part of the pay SDK that SDKActivity serves.
 */
package cn.uc.paysdk.face;

import android.os.Bundle;

import cn.uc.paysdk.face.listener.CallbackListener;

public interface IDispatcher {
    void invoke(int command, Bundle data, IActivityControl control, CallbackListener<Boolean, Bundle> callback);
}
