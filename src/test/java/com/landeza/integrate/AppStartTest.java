package com.landeza.integrate;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.landeza.integrate.sdk.MainActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheGameWithItsButtons() throws Exception {
        final AppDriver app = AppDriver.launch();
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
    }
}
