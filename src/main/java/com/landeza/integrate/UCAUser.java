/*
 * Maps the generic user adapter onto the UCSDK singleton. init passes SDKZY's SDK parameters, and
 * exit goes to ucSdkExit. submitExtraData and setData run the base-class version first and then
 * forward to UCSDK.
 */
package com.landeza.integrate;

import android.app.Activity;

import com.landeza.integrate.adapter.UserAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.sdk.UCSDK;

public class UCAUser extends UserAdapter {

    public UCAUser(Activity context) { super(context); 
    }

    @Override
    public void exit(Activity activity) {
          UCSDK.getInstance().ucSdkExit(activity);

    }
    
    @Override
	public void init(Activity activity) {
		 UCSDK.getInstance().initSDK(activity, SDKZY.getInstance().getSDKParams());
	}

    @Override
    public void submitExtraData(Activity activity, SubmitExtraDataParams params) {
        super.submitExtraData(activity, params);
        UCSDK.getInstance().submitExtraData(activity, params);
    }

    @Override
    public void setData(Activity activity, SubmitExtraDataParams params) {
        super.setData(activity, params);
        UCSDK.getInstance().setData(activity, params);
    }

    @Override
    public void login(Activity activity,String params){
    	// The params string is not passed on; UCSDK.login receives only the activity.
    	UCSDK.getInstance().login(activity);
    }
    
    @Override
    public void switchAccount(Activity activity){
    	// Switching account is done by logging out through UCSDK.
    	UCSDK.getInstance().logOut(activity);
    }

}
