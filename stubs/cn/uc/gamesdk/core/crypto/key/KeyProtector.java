/*
 * Stand-in for the UC game SDK's key protector: the server's RSA public key (X.509) and its version.
 */
package cn.uc.gamesdk.core.crypto.key;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class KeyProtector {
    private final int version;
    private final byte[] keyBytes;

    public KeyProtector(int version, byte[] keyBytes) {
        this.version = version;
        this.keyBytes = keyBytes;
    }

    public int getVersion() {
        return version;
    }

    public PublicKey getPublicKey() throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }
}
