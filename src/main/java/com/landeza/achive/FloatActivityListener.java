/*
 * Reacts to host activity lifecycle callbacks for the simulated channel SDK. On resume it builds
 * the floating logo menu. The menu is stored in the shared SimulateSDK, and a null check there
 * stops a second menu from being built. It uses drawables found by name through the SDK's stored
 * context and the SDK's item list, and sends clicks to a FloatMenuClickListener. On destroy it
 * tears the menu down and dismisses the SDK's float dialog if one is set. Result and back events
 * only show toasts.
 */
package com.landeza.achive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.landeza.achive.floatbar.FloatLogoMenu;
import com.landeza.integrate.adapter.ActivityListenerAdapter;

final class FloatActivityListener extends ActivityListenerAdapter
{
	private final Activity activity;
	final SimulateSDK sdk;
	
	FloatActivityListener(SimulateSDK sdk, Activity activity) {
		this.sdk = sdk;
		this.activity = activity;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Toast.makeText(activity, "渠道端检测到了onActivityResult执行！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// The menu is read through the SDK rather than a field here, so it is rebuilt only after
		// destroyFloat has set it back to null.
		if (this.sdk.getFloatMenu() == null)
		{
			int logoResId = this.sdk.getContext().getResources()
					.getIdentifier("yw_game_logo", "drawable", sdk.getContext().getPackageName());
			this.sdk.setFloatMenu(new FloatLogoMenu.Builder()
					.withActivity(activity)
					.logo(BitmapFactory
							.decodeResource(activity.getResources(), logoResId))
					.drawCicleMenuBg(true)
					.backMenuColor(0xffe4e3e1)
					.setBgDrawable(activity.getResources().getDrawable(sdk.getContext().getResources()
							.getIdentifier("yw_game_float_menu_bg", "drawable", sdk.getContext().getPackageName())))
					.setFloatItems(sdk.itemList)
					.defaultLocation(FloatLogoMenu.RIGHT)
					.drawRedPointNum(false)
					.showWithListener(new FloatMenuClickListener(this, activity)));
		}
	}

	@Override
	public final void onPause()
	{
		super.onPause();
	}

	@Override
	public final void onBackPressed()
	{
		Toast.makeText(activity, "渠道端检测到了onBackPressed执行！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onStart()
	{
		super.onStart();
	}

	@Override
	public final void onDestroy()
	{
		// destroyFloat also clears the SDK's stored context, so getContext returns null until
		// initSDK runs again.
		this.sdk.destroyFloat();
		super.onDestroy();
		if (this.sdk.mBaseFloatDailog != null) {
			this.sdk.mBaseFloatDailog.dismiss();
		}
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
	}
}
