/*
 * Stand-in for the UC game SDK's key cipher: RSA with the protector's public key.
 */
package cn.uc.gamesdk.crypto;

import cn.uc.gamesdk.core.crypto.key.KeyProtector;

import javax.crypto.Cipher;

public class KeyCipher {

    public byte[] encrypt(byte[] source, KeyProtector protector) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, protector.getPublicKey());
        return cipher.doFinal(source);
    }
}
