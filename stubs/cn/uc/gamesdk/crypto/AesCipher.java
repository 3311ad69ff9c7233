/*
 * Stand-in for the UC game SDK's AES cipher: AesKeyGenerator.TRANSFORMATION with the spec's key and iv.
 */
package cn.uc.gamesdk.crypto;

import cn.uc.gamesdk.core.crypto.key.AesKeySpec;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher implements SecureCodec {

    @Override
    public byte[] encrypt(byte[] source, KeySpec keySpec) throws Exception {
        return run(Cipher.ENCRYPT_MODE, source, keySpec);
    }

    @Override
    public byte[] decrypt(byte[] source, KeySpec keySpec) throws Exception {
        return run(Cipher.DECRYPT_MODE, source, keySpec);
    }

    private static byte[] run(int mode, byte[] source, KeySpec keySpec) throws Exception {
        AesKeySpec spec = (AesKeySpec) keySpec;
        Cipher cipher = Cipher.getInstance(AesKeyGenerator.TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(spec.getKey(), AesKeyGenerator.ALGORITHM),
                new IvParameterSpec(spec.getIv()));
        return cipher.doFinal(source);
    }
}
