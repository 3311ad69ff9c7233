/*
 * SDKActivity is driven under Robolectric. On create it looks up the dispatcher registered under
 * the from name in the intent's data bundle. It invokes that dispatcher with
 * Commands.ActivityCallback and then reports its lifecycle, back, result and permission events to
 * the listener the dispatcher set. It finishes at once when no dispatcher has that name or when it
 * is created from saved state. With requestMode 1 it also hands itself to the permission request
 * implementation.
 */
package cn.uc.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.uc.paysdk.dispatch.DispatcherRegistry;
import cn.uc.paysdk.face.Commands;
import cn.uc.paysdk.face.IActivityControl;
import cn.uc.paysdk.face.IDispatcher;
import cn.uc.paysdk.face.bridge.IProxyBridge;
import cn.uc.paysdk.face.listener.CallbackListener;
import cn.uc.paysdk.face.permission.IPermissionRequest;
import cn.uc.paysdk.face.permission.PermissionProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * SDKActivity：把自己交给启动它的分发器，并把生命周期事件交给分发器设置的监听
 */
@RunWith(RobolectricTestRunner.class)
public class SDKActivityTest {

    /**
     * Event codes and bundles the listener received, in arrival order; data.get(n) belongs to
     * events.get(n).
     */
    private final List<Integer> events = new ArrayList<Integer>();
    private final List<Bundle> data = new ArrayList<Bundle>();

    /**
     * The dispatcher only installs a recording listener, so every event SDKActivity reports lands
     * in events and data.
     */
    private final IDispatcher dispatcher = new IDispatcher() {
        public void invoke(int command, Bundle bundle, IActivityControl control,
                CallbackListener<Boolean, Bundle> callback) {
            assertEquals(Commands.ActivityCallback, command);
            control.setListener(new CallbackListener<Boolean, Bundle>() {
                public Boolean callback(int event, Bundle bundle) {
                    events.add(event);
                    data.add(bundle);
                    return true;
                }
            });
        }
    };

    /**
     * Builds the launch intent. The from name sits inside a Bundle stored under the data extra,
     * not as a top-level extra.
     */
    private static Intent from(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("from", name);
        return new Intent().putExtra("data", bundle);
    }

    @Test
    public void handsItsEventsToTheDispatchersListener() throws Exception {
        DispatcherRegistry.getInstance().register("pay", dispatcher);
        ActivityController<SDKActivity> controller = Robolectric.buildActivity(SDKActivity.class, from("pay")).setup();
        SDKActivity activity = controller.get();
        activity.onBackPressed();
        // onActivityResult is protected in Activity, so it is called by reflection to deliver
        // request code 7 with an intent carrying k=v.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(activity, 7, Activity.RESULT_OK, new Intent().putExtra("k", "v"));
        activity.onRequestPermissionsResult(3, new String[] { "android.permission.READ_PHONE_STATE" }, new int[] { 0 });
        controller.pause();
        activity.finish();
        controller.stop().destroy();

        // The whole code sequence is fixed. Entry 2 carries requestCode 7 and the result intent's
        // extras under data. Entry 3 carries the permission request code 3.
        assertEquals("[9, 14, 13, 15, 10, 6, 2]", events.toString());
        assertEquals(7, data.get(2).getInt("requestCode"));
        assertEquals("v", data.get(2).getBundle("data").getString("k"));
        assertEquals(3, data.get(3).getInt("requestCode"));
    }

    @Test
    public void finishesWithoutDispatcherOrWhenRestored() {
        assertTrue(Robolectric.buildActivity(SDKActivity.class, from("nobody")).create().get().isFinishing());

        DispatcherRegistry.getInstance().register("pay", dispatcher);
        // A non-null saved state makes the activity finish even with a dispatcher registered, and
        // the listener receives no event.
        SDKActivity restored = Robolectric.buildActivity(SDKActivity.class, from("pay")).create(new Bundle()).get();
        assertTrue(restored.isFinishing());
        assertTrue(events.isEmpty());
    }

    /**
     * Joins both interfaces so one anonymous object can be passed to setRequestImpl and also
     * receive attach.
     */
    interface BridgedRequest extends IPermissionRequest, IProxyBridge {
    }

    @Test
    public void permissionRequestIsHandedToTheBridge() {
        final List<Activity> attached = new ArrayList<Activity>();
        PermissionProxy.getInstance().setRequestImpl(new BridgedRequest() {
            public void attach(Activity activity) {
                attached.add(activity);
            }
        });
        DispatcherRegistry.getInstance().register("pay", dispatcher);
        // The requestMode extra of 1 makes the created activity pass itself to the request
        // implementation's attach.
        SDKActivity activity = Robolectric.buildActivity(SDKActivity.class, from("pay").putExtra("requestMode", 1))
                .create().get();
        assertSame(activity, attached.get(0));
    }
}
