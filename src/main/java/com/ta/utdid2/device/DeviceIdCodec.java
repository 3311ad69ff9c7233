package com.ta.utdid2.device;

public class DeviceIdCodec {
    public String decodeString(String value) {
        value = com.ta.utdid2.core.utils.EncodingUtils.convert(value);
        if(!com.ta.utdid2.core.utils.StringUtils.isEmpty(value)) {
            try {
                return new String(com.ta.utdid2.core.utils.Base64.decode(value, 0));
            }
            catch(IllegalArgumentException e) {
                return null;
            }
        }

        return null;
    }

    public String encodeString(String value) {
        return com.ta.utdid2.core.utils.EncodingUtils.convert(value);
    }
}
