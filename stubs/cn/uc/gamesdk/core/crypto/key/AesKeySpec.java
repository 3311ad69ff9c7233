/*
 * Stand-in for the UC game SDK's AES key spec: a key and its iv.
 */
package cn.uc.gamesdk.core.crypto.key;

import java.security.spec.KeySpec;

public class AesKeySpec implements KeySpec {
    private final byte[] key;
    private final byte[] iv;

    public AesKeySpec(byte[] key, byte[] iv, int keyBytes) {
        if (key.length != keyBytes || iv.length != keyBytes) {
            throw new IllegalArgumentException("key and iv must be " + keyBytes + " bytes");
        }
        this.key = key;
        this.iv = iv;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getIv() {
        return iv;
    }
}
