/*
 * Handles taps on the floating menu. Every item, whatever its title, shows a toast naming the item
 * and then asks SDKHelper to switch account. dismiss does nothing.
 */
package com.landeza.achive;

import android.app.Activity;
import android.widget.Toast;

import com.landeza.achive.floatbar.FloatMenuView;
import com.landeza.integrate.helper.SDKHelper;

final class FloatMenuClickListener implements FloatMenuView.OnMenuClickListener
{
  private final Activity activity;
  final FloatActivityListener floatListener;

  FloatMenuClickListener(FloatActivityListener floatListener, Activity activity)
  {
    this.floatListener = floatListener;
    this.activity = activity;
  }

  @Override
  public final void onItemClick(int position, String title)
  {
    Toast.makeText(this.activity, title + " is clicked.", Toast.LENGTH_SHORT).show();
    SDKHelper.doSwitch();
  }

  @Override
  public final void dismiss()
  {
  }
}
