/*
 * Decoding runs the value through EncodingUtils.convert, then Base64.decode, and builds a String
 * with the platform default charset; encoding only converts.
 */
package com.ta.utdid2.device;

import com.ta.utdid2.core.utils.Base64;
import com.ta.utdid2.core.utils.EncodingUtils;
import com.ta.utdid2.core.utils.StringUtils;

public class DeviceIdCodec {
    public String decodeString(String value) {
        value = EncodingUtils.convert(value);
        if(!StringUtils.isEmpty(value)) {
            try {
                return new String(Base64.decode(value, 0));
            }
            catch(IllegalArgumentException e) {
                // Undecodable input returns null, the same as empty input.
                return null;
            }
        }

        return null;
    }

    public String encodeString(String value) {
        return EncodingUtils.convert(value);
    }
}
