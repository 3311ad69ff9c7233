/*
 * Decodes every asset under splash/ into a list of bitmaps and shows them full screen one at a
 * time, each fading in and then out. A dim wake lock keeps the screen on while they play.
 * startAnimation(i) sets a listener whose end callback calls startAnimation(i + 1), until the last
 * image ends. With no images, it jumps at once. Subclasses supply jumpMainActivity, which runs
 * once the sequence has finished.
 */
package com.landeza.integrate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 启动闪屏 框架，其中 jumpMainActivity 抽象方法留给调用者实现
 **/
public abstract class SplashScreenActivity extends Activity {
	/**
	 * Shared with SplashAnimationListener, which puts it in front of its log lines.
	 */
	public static final String TAG = SplashActivity.class.getName();

	/**
	 * Set to this in onCreate so subclasses can start activities and finish through it.
	 */
	protected SplashScreenActivity instance;

	private ImageView view;

	/**
	 * Decoded bitmaps in the order that getAssets().list returned the file names; cleared after
	 * the last animation.
	 */
	private ArrayList<Bitmap> splash;

	private PowerManager.WakeLock mWakeLock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		view = new ImageView(instance);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		setContentView(view, params);

		splash = new ArrayList<>();

		// 提取闪图
		try {
			// An IOException stops the loop. Images decoded before it stay in the list and still
			// play.
			String[] list = instance.getAssets().list("splash");
			for (int i = 0; i < list.length; i++) {
				InputStream in = instance.getAssets().open("splash/" + list[i]);
				Bitmap bitmaps = BitmapFactory.decodeStream(in);
				in.close();
				splash.add(bitmaps);
				Log.e(TAG, "闪屏 " + (i + 1) + " ==== " + list[i]);
			}
		} catch (IOException e) {
			Log.e(TAG,
					"读取 config_intergrate.properties 错误");
		}

		// 屏幕长亮
		acquireWakeLock(instance);

		startAnimation(0);
	}

	// 等待动画完成
	private void startAnimation(final int index) {
		Log.e(TAG, "开始动画" + index);

		// An empty list skips the animation: the wake lock is released and the jump happens right
		// away.
		if (splash.size() == 0) {
			releaseWakeLock();
			jumpMainActivity();
			return;
		}

		// A new AnimationSet for each image, so each listener keeps its own index.
		Animation animationSet = getAnimation();

		view.setImageBitmap(splash.get(index));
		view.setAnimation(animationSet);
		view.setScaleType(ImageView.ScaleType.FIT_XY);

		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Log.e(TAG, "完成动画" + index);
				// Only the final index ends the sequence; any other index chains to the next
				// image.
				if (index == splash.size() - 1) {
					splash.clear();
					releaseWakeLock();
					view.setVisibility(View.INVISIBLE);
					jumpMainActivity();
				} else {
					startAnimation(index + 1);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	// 闪屏动画效果
	private AnimationSet getAnimation() {
		// Per image: fade in over 0 to 500 ms, hold, then fade out from 1500 to 2000 ms. Three
		// images therefore take about 6 seconds.
		Animation a = new AlphaAnimation(0.0f, 1.0f);
		a.setInterpolator(new DecelerateInterpolator());
		a.setDuration(500);

		Animation b = new AlphaAnimation(1.0f, 0.0f);
		b.setInterpolator(new AccelerateInterpolator());
		b.setStartOffset(1500);
		b.setDuration(500);

		// false keeps each child's own interpolator instead of one shared by the whole set.
		AnimationSet set = new AnimationSet(false);
		set.addAnimation(a);
		set.addAnimation(b);
		return set;
	}

	private void acquireWakeLock(Context context) {
		// The null check stops a second acquire while a lock is already held.
		if (mWakeLock == null) {
			PowerManager manager = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed, until release.
			mWakeLock = manager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "TAG");
			if (mWakeLock != null) {
				mWakeLock.acquire();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// 动画未完成就离开时也释放屏幕长亮
		releaseWakeLock();
		super.onDestroy();
	}

	private void releaseWakeLock() {
		if (mWakeLock != null) {
			mWakeLock.release();
			// Cleared after release, so a later call from onDestroy, after a normal finish, does
			// nothing.
			mWakeLock = null;
		}
	}

	// 供 SplashAnimationListener 访问
	static ArrayList<Bitmap> getSplash(SplashScreenActivity activity) {
		return activity.splash;
	}

	static ImageView getView(SplashScreenActivity activity) {
		return activity.view;
	}

	static void accessReleaseWakeLock(SplashScreenActivity activity) {
		activity.releaseWakeLock();
	}

	static void accessStartAnimation(SplashScreenActivity activity, int index) {
		activity.startAnimation(index);
	}

	// 跳转方法由具体SDK调用者实现
	protected abstract void jumpMainActivity();

}
