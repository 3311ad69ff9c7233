/*
 * Stand-in for the UC (aligames) game SDK, a sign-in and billing service that is not to be had here.
 * It keeps the SDK's calls and answers them the way the game code expects, with events posted to the
 * registered receivers' @Subscribe methods on the main thread. Pay answers unpaid unless a test sets it paid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UCGameSdk {

    private static UCGameSdk instance;

    private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String sessionId;
    private boolean paid;
    private boolean exitConfirmed = true;

    public static UCGameSdk defaultSdk() {
        if (instance == null) {
            instance = new UCGameSdk();
        }
        return instance;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        checkActivity(activity);
        Object gameParams = params == null ? null : params.get("gameParams");
        if (!(gameParams instanceof ParamInfo) || ((ParamInfo) gameParams).getGameId() <= 0) {
            post(2, "gameId is missing");
            return;
        }
        initialized = true;
        post(1);
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        sessionId = UUID.randomUUID().toString().replace("-", "");
        post(4, sessionId);
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        if (sessionId == null) {
            post(14);
            return;
        }
        sessionId = null;
        post(13);
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        checkReady(activity);
        if (exitConfirmed) {
            post(15, "exit");
        } else {
            post(16, "continue");
        }
    }

    public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        checkReady(activity);
        for (String key : new String[] { "roleId", "roleName", "roleLevel", "roleCTime" }) {
            if (params == null || params.get(key) == null || "".equals(String.valueOf(params.get(key)))) {
                throw new IllegalArgumentException(key + " is required");
            }
        }
    }

    public void pay(Activity activity, SDKParams params) throws IllegalArgumentException, AliNotInitException,
            AliLackActivityException {
        checkReady(activity);
        for (String key : new String[] { "amount", "cpOrderId", "accountId", "sign" }) {
            if (params == null || params.get(key) == null) {
                throw new IllegalArgumentException(key + " is required");
            }
        }
        if (!"MD5".equals(params.get("signType"))) {
            throw new IllegalArgumentException("signType must be MD5");
        }
        OrderInfo order = new OrderInfo(String.valueOf(params.get("cpOrderId")),
                Float.parseFloat(String.valueOf(params.get("amount"))), 0);
        post(paid ? 7 : 8, order);
    }

    /**
     * Only a test's own call sets the player's answer on the pay screen.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * Only a test's own call makes the player stay in the game at the exit screen.
     */
    public void setExitConfirmed(boolean exitConfirmed) {
        this.exitConfirmed = exitConfirmed;
    }

    private void checkActivity(Activity activity) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
    }

    private void checkReady(Activity activity) throws AliLackActivityException, AliNotInitException {
        checkActivity(activity);
        if (!initialized) {
            throw new AliNotInitException();
        }
    }

    private void post(final int event, final Object... args) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(receivers)) {
                    deliver(receiver, event, args);
                }
            }
        });
    }

    private static void deliver(SDKEventReceiver receiver, int event, Object[] args) {
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || subscribe.event() != event) {
                continue;
            }
            try {
                method.setAccessible(true);
                Object[] callArgs = new Object[method.getParameterTypes().length];
                System.arraycopy(args, 0, callArgs, 0, Math.min(args.length, callArgs.length));
                method.invoke(receiver, callArgs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("event " + event + " could not be delivered", e);
            }
        }
    }
}
