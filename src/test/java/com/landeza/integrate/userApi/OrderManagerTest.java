/*
 * Drives the ordering flow end to end: a logged-in app asks OrderManager for an order, the test
 * reads the captured api/order request to check it carries the current user id, then waits for the
 * UC pay screen to receive that order. After an account switch, a second order with the same
 * PayParams must carry the new user's id, so the order request must not keep the earlier user's
 * id.
 */
package com.landeza.integrate.userApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import cn.uc.gamesdk.UCGameSdk;

import com.landeza.integrate.AppDriver;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.sdk.UcChannelTest;

import gameserver.GameServer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * OrderManager.getOrderInfo：向服务器下单，再用订单调起UC支付
 */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {

    @Test
    public void orderFromTheServerOpensUcPay() throws Exception {
        AppDriver app = AppDriver.launchLoggedIn();
        UcChannelTest.PayScreen screen = new UcChannelTest.PayScreen();
        UCGameSdk.defaultSdk().registerSDKEventReceiver(screen);

        PayParams pay = new PayParams();
        pay.setOrderId("G1");
        pay.setProductId("1413");
        pay.setServerId("3");
        pay.setRoleId("3234");
        pay.setMoney("6");
        OrderManager.getInstance().getOrderInfo(app.top(), pay);
        GameServer.Request order = app.request("api/order");
        assertEquals(UserManager.getInstance().getUserId(), order.params.get("userId"));
        // Pay events are posted through a main-thread Handler, so the test runs the looper until
        // the screen holds an order before it reads index 0.
        app.until(() -> !screen.orders.isEmpty());
        // The money string "6" must arrive as the float amount 6.0, within a tolerance of 0.001.
        assertEquals(6.0f, screen.orders.get(0).getOrderAmount(), 0.001);
        assertEquals(pay.getoExInfo(), screen.orders.get(0).getOrderId()); // 服务器的交易号

        // 换了账号后按新用户下单
        app.tap("login_view_btn");
        app.untilToast("切换账号成功！");
        String switched = UserManager.getInstance().getUserId();
        assertNotEquals(order.params.get("userId"), switched);
        OrderManager.getInstance().getOrderInfo(app.top(), pay);
        assertEquals(switched, app.request("api/order").params.get("userId"));
    }
}
