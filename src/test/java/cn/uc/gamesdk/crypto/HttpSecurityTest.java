/*
 * Round-trips data through HttpSecurity with its default AES key spec. encrypt wraps the bytes in
 * a JSON envelope whose d field AesCipher can open directly with the same spec. decrypt unwraps a
 * server answer that carries a code c and that same d. An answer without a code must be refused.
 */
package cn.uc.gamesdk.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cn.uc.gamesdk.core.crypto.key.AesKeySpec;

import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpSecurityTest {

    @Test
    public void encryptsAnEnvelopeAndDecryptsAnAnswer() throws Exception {
        HttpSecurity security = HttpSecurity.getInstance();
        AesKeySpec spec = security.defaultKeySpec();
        byte[] source = "{\"sid\":\"abc\"}".getBytes("UTF-8");

        JSONObject envelope = new JSONObject(new String(security.encrypt(source, spec), "UTF-8"));
        // The envelope's v field is expected to be 10. Its d field holds the Base64 cipher text.
        assertEquals(10, envelope.getInt("v"));
        // 密钥和iv用KeyConfig的512位RSA公钥加密
        assertEquals(64, Base64.getDecoder().decode(envelope.getString("k")).length);
        assertEquals(64, Base64.getDecoder().decode(envelope.getString("i")).length);
        byte[] data = Base64.getDecoder().decode(envelope.getString("d"));
        assertArrayEquals(source, new AesCipher().decrypt(data, spec));

        // The answer reuses the envelope's cipher text with code 200, so decrypt must give back
        // the original bytes.
        String answer = new JSONObject().put("c", 200).put("d", envelope.getString("d")).toString();
        assertArrayEquals(source, security.decrypt(answer.getBytes("UTF-8"), spec));
    }

    @Test
    public void refusesAnAnswerWithoutCode() throws Exception {
        HttpSecurity security = HttpSecurity.getInstance();
        // An answer with d but no c field must throw SecurityException; fail() is reached only if
        // decrypt returns normally.
        try {
            security.decrypt("{\"d\":\"\"}".getBytes("UTF-8"), security.defaultKeySpec());
            fail();
        } catch (SecurityException expected) {
        }
    }
}
