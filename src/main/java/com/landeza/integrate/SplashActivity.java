/*
 * Concrete splash screen: after the last image it starts the activity that answers the implicit
 * action below, then finishes itself.
 */
package com.landeza.integrate;

import android.content.Intent;
import android.util.Log;

public class SplashActivity extends SplashScreenActivity {


	String action = "com.landeza.start.game";

	@Override
	protected void jumpMainActivity() {
		Log.e("TAG", "start action ===>" + action);
		Intent intent = new Intent(action);
		instance.startActivity(intent);
		instance.finish();
	}

}
