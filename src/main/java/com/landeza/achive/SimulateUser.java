/*
 * User adapter that routes exit, login, extra-data, float-visibility and account-switch calls to
 * the SimulateSDK singleton. Constructing it starts SDK initialisation at once, using the config
 * read from SDKZY.
 */
package com.landeza.achive;

import android.app.Activity;

import com.landeza.integrate.adapter.UserAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.SubmitExtraDataParams;

/**
 * 这里展示了adapter类接入的使用
 */
public class SimulateUser extends UserAdapter {


	public SimulateUser(Activity activity) {
		super(activity);
		// initSDK passes the context field from UserAdapter to SimulateSDK, which uses it for the
		// init dialog, the lifecycle listener and the menu icons.
		initSDK();
	}

	@Override
	public void exit(Activity activity) {
		SimulateSDK.getInstance().exit(activity);
	}

	public void initSDK() {
		SDKConfigData sdkParams = SDKZY.getInstance().getSDKParams();
		SimulateSDK.getInstance().initSDK(context,sdkParams);	
	}

	@Override
	public void login(Activity activity, String serverId) {
		// serverId is not passed on; login only opens the simulated login screen.
		SimulateSDK.getInstance().login(activity);	
	}

	@Override
	public void setData(Activity activity,
			SubmitExtraDataParams extraDataParams) {
		SimulateSDK.getInstance().setData(activity,extraDataParams);	
	}

	@Override
	public void setFloatVisible(boolean isVisible) {
		SimulateSDK.getInstance().setFloatVisible(context,isVisible);	
	}

	@Override
	public void submitExtraData(Activity activity,
			SubmitExtraDataParams extraDataParams) {

		SimulateSDK.getInstance().submitExtraData(activity,extraDataParams);		
	}

	@Override
	public void switchAccount(Activity activity) {
		SimulateSDK.getInstance().switchAccount(activity);	
	}

}
