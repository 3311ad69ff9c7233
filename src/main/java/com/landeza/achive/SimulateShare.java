/*
 * Share adapter that forwards like, invite and share requests to the SimulateSDK singleton. Each
 * request opens a simulated progress dialog whose buttons or one-second timeout report the
 * outcome.
 */
package com.landeza.achive;

import android.app.Activity;

import com.landeza.integrate.adapter.ShareAdapter;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;

public class SimulateShare extends ShareAdapter {

	public SimulateShare(Activity activity) {
		super(activity);
	}
	@Override
	public void parise(Activity activity, PariseParams params) {
		SimulateSDK.getInstance().parise(activity, params);
	}
	@Override
	public void invite(Activity activity, InviteParams params) {
		SimulateSDK.getInstance().invite(activity,params);
	}
	@Override
	public void share(Activity activity, ShareParams params) {
		SimulateSDK.getInstance().share(activity,params);
	}
}
