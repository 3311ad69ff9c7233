/*
 * Exercises the shared helpers of the integration layer: preference-backed storage, hashing and
 * reversible encoding, serialization to strings, JSON building, debug-gated logging and request
 * signing. Most checks are round trips or exact expected strings, so a change to an encoding or a
 * key name shows up as a mismatch rather than a crash.
 */
package com.landeza.integrate.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.landeza.integrate.AppDriver;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.sdk.UCSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IntegrateUtilsTest {

    @Test
    public void cacheKeepsStringsAndFlags() {
        Application app = RuntimeEnvironment.getApplication();
        Cache cache = Cache.getInstance(app);
        cache.put("account", "player01");
        cache.put("remember", true);
        // An empty key is expected to be ignored, so the later get("") must give null rather than
        // "ignored".
        cache.put("", "ignored");
        // A second getInstance call for the same application must see the value the first instance
        // stored.
        assertEquals("player01", Cache.getInstance(app).get("account"));
        assertTrue(cache.get("remember", false));
        assertFalse(cache.get("unknown", false));
        assertNull(cache.get(""));
        // Reads the backing preferences file z_account directly, so renaming that file or the key
        // makes this assertion fail.
        assertEquals("player01", app.getSharedPreferences("z_account", 0).getString("account", null));
    }

    @Test
    public void md5AndItsConversion() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptogramUtil.encryptMD5("abc"));
        // convertMD5 must change the digest and be its own inverse: applying it twice gives the
        // input back.
        String converted = CryptogramUtil.convertMD5("900150983cd24fb0d6963f7d28e17f72");
        assertNotEquals("900150983cd24fb0d6963f7d28e17f72", converted);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptogramUtil.convertMD5(converted));
    }

    @Test
    public void encryptAndDecryptUndoEachOther() {
        for (String text : new String[] { "player01:secret01", "天涯过客" }) {
            String encrypted = Encrypt.encrypt(text);
            assertNotEquals(text, encrypted);
            // Each UTF-8 byte becomes exactly three output characters: "player01:secret01" is 17
            // bytes and gives 51 characters, and the four Chinese characters take 3 bytes each, 12
            // bytes, giving 36.
            assertEquals(3 * text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length, encrypted.length());
            assertEquals(text, Encrypt.decrypt(encrypted));
        }
    }

    @Test
    public void serializableUtilRoundTrips() throws Exception {
        PayParams pay = new PayParams();
        pay.setOrderId("T1");
        pay.setMoney("6.0");
        PayParams back = (PayParams) SerializableUtil.str2Obj(SerializableUtil.obj2Str(pay));
        assertEquals("T1", back.getOrderId());
        assertEquals("6.0", back.getMoney());
        // A null object must serialize to the empty string rather than throw.
        assertEquals("", SerializableUtil.obj2Str(null));

        List<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
        // ArrayList.equals checks both the elements and their order after the round trip.
        assertEquals(list, SerializableUtil.string2List(SerializableUtil.list2String(list)));
    }

    @Test
    public void loginJsonHasOnlyItsKeysAndLogOnlyWhereDebug() throws Exception {
        AppDriver.launchGame();
        LoginResult result = new LoginResult();
        result.setUserId("10001");
        result.setToken("tk");
        JSONObject json = new JSONObject(result.toJsonString());
        assertEquals("10001", json.getString("userId"));
        // advChannel and deviceInfo are never set on the result, so toJsonString must add them
        // itself; the model is Robolectric's default device model.
        assertEquals(900005, json.getInt("advChannel"));
        assertEquals("robolectric", json.getJSONObject("deviceInfo").getString("model"));
        assertFalse(json.has("subChannel"));
        JsonUtil login = JsonUtil.getLoginJson().setValue("userId", "1").setValue("password", "x");
        // The login JSON keeps only the keys it allows: password is dropped while userId stays.
        assertEquals("{\"userId\":\"1\"}", login.toString());

        ShadowLog.clear();
        LogUtil.d("debug on");
        // Setting isDebug to false in the shared SDK parameters must silence LogUtil.d at once, so
        // only the first message reaches the INTEGRATESDK tag.
        SDKZY.getInstance().getSDKParams().put("isDebug", "false");
        LogUtil.d("debug off");
        assertEquals(1, ShadowLog.getLogsForTag("INTEGRATESDK").size());
        assertEquals("debug on", ShadowLog.getLogsForTag("INTEGRATESDK").get(0).msg);
    }

    @Test
    public void ucSignIsTheMd5OfTheSortedParamsWithTheKey() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cpOrderId", "T1");
        params.put("amount", "6.00");
        params.put("accountId", null);
        params.put("sign", "old");
        params.put("signType", "MD5");
        // The expected input is built by hand: keys are sorted (amount before cpOrderId), and the
        // null accountId, sign and signType are left out. Each entry is written as key=value with
        // no separator, and the key is appended before hashing.
        assertEquals(CryptogramUtil.encryptMD5("amount=6.00cpOrderId=T1apikey"), UCSDK.sign(params, "apikey"));
    }
}
