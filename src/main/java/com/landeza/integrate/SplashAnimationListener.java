/*
 * Moves the splash sequence forward from outside the activity, using its static accessors. When
 * the animation for one index ends, it either starts the next index or, after the last one, wraps
 * up and hands over to the main activity.
 */
package com.landeza.integrate;

import android.view.View;
import android.view.animation.Animation;

import com.landeza.integrate.util.LogUtil;

final class SplashAnimationListener implements Animation.AnimationListener {
    final SplashScreenActivity activity;
    private final int index;

    SplashAnimationListener(SplashScreenActivity activity, int i) {
        this.activity = activity;
        index = i;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}
    @Override
    public final void onAnimationEnd(Animation animation) {
        LogUtil.e(SplashScreenActivity.TAG + "完成动画" + index);
        // The last image has index size minus 1: with 3 images, the end of index 2 clears the
        // list, releases the wake lock, hides the view and jumps. Indexes 0 and 1 go on to the
        // next one.
        if (index == SplashScreenActivity.getSplash(activity).size() - 1) {
            SplashScreenActivity.getSplash(activity).clear();
            SplashScreenActivity.accessReleaseWakeLock(activity);
            SplashScreenActivity.getView(activity).setVisibility(View.INVISIBLE);
            activity.jumpMainActivity();
            return;
        }
        SplashScreenActivity.accessStartAnimation(activity, index + 1);
    }
    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
