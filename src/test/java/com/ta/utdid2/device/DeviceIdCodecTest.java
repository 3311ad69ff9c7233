/*
 * Checks that decodeString undoes encodeString for a device id and returns null, rather than
 * throwing, for text that is not Base64, including the empty string.
 */
package com.ta.utdid2.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdCodecTest {

    @Test
    public void decodeUndoesEncodeAndRefusesWhatIsNoBase64() {
        DeviceIdCodec codec = new DeviceIdCodec();
        String stored = codec.encodeString(Base64.getEncoder().encodeToString("device-123".getBytes()));
        // encodeString is given Base64 text, yet decodeString returns the plain id, so decoding
        // also strips that Base64 layer.
        assertEquals("device-123", codec.decodeString(stored));
        assertNull(codec.decodeString("not base64 *"));
        assertNull(codec.decodeString(""));
    }
}
