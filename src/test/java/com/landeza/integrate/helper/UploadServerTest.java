/*
 * Logs in through the UC package, then checks two reports: submitExtraData posts the role's fields
 * to api/submitEntergame, and UploadServer.pay posts the order to client/log/payment, both
 * carrying the same sign.
 */
package com.landeza.integrate.helper;

import static org.junit.Assert.assertEquals;

import com.landeza.integrate.AppDriver;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.util.CryptogramUtil;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * UploadServer（UC包 logOpen 为 1）：进入游戏和支付的统计上报
 */
@RunWith(RobolectricTestRunner.class)
public class UploadServerTest {

    @Test
    public void enterGameAndPayPostTheirFieldsAndSign() throws Exception {
        AppDriver app = AppDriver.launchLoggedIn();
        String userId = SDKZY.getInstance().getLoginResult().getUserId();
        // The expected sign is the MD5 of these four strings joined in this order; the same value
        // is checked on both requests.
        String sign = CryptogramUtil.encryptMD5("10001" + "1" + "900005" + "zy_app_key");

        SubmitExtraDataParams role = new SubmitExtraDataParams();
        role.setServerId("3");
        role.setRoleId("3234");
        role.setRoleLevel("99");
        // Submit type 1 is expected back on the server as the string "1".
        role.setSubmitType(1);
        SDKZY.getInstance().submitExtraData(app.top(), role);
        // request runs the app until the server has received that path and returns its parameters.
        GameServer.Request enter = app.request("api/submitEntergame");
        // The userId sent is the one kept in the login result.
        assertEquals(userId, enter.params.get("userId"));
        assertEquals("3", enter.params.get("gameZoneId"));
        assertEquals("99", enter.params.get("level"));
        assertEquals("1", enter.params.get("submitType"));
        assertEquals(sign, enter.params.get("sign"));

        PayParams pay = new PayParams();
        pay.setOrderId("T1");
        pay.setProductId("1413");
        UploadServer.pay(app.top(), pay);
        GameServer.Request payment = app.request("client/log/payment"); // advChannel 900005
        assertEquals("T1", payment.params.get("gameOrderId"));
        assertEquals("1413", payment.params.get("productId"));
        assertEquals("10001", payment.params.get("appId"));
        assertEquals(sign, payment.params.get("sign"));
    }
}
