/*
 * Stand-in for the UC pay SDK's activity control: the dispatcher sets the listener of the activity's events.
 */
package cn.uc.paysdk.face;

import android.os.Bundle;

import cn.uc.paysdk.face.listener.CallbackListener;

public interface IActivityControl {
    void setListener(CallbackListener<Boolean, Bundle> listener);
}
