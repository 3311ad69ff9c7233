/*
 * Launches the app as the launcher would and checks that it reaches the game screen with its
 * buttons, then checks that a splash screen left early gives back its wake lock.
 */
package com.landeza.integrate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.landeza.integrate.sdk.MainActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheGameWithItsButtons() throws Exception {
        final AppDriver app = AppDriver.launch();
        // until steps the looper and follows each activity started meanwhile, so the splash's own
        // start of MainActivity is what makes this condition hold.
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                return app.top() instanceof MainActivity;
            }
        });
        Activity game = app.top();
        for (String button : new String[] { "login_view_btn", "login_btn", "pay_btn", "bind_zone", "parise",
                "share", "invite" }) {
            assertNotNull(button, game.findViewById(game.getResources().getIdentifier(button, "id",
                    game.getPackageName())));
        }

        // 动画未完成就离开启动页：屏幕长亮随之释放
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).create().start();
        // This splash is built outside the driver and only created and started, so its wake lock
        // is still held here.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        left.stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
