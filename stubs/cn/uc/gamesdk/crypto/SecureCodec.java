/*
 * Stand-in for the UC game SDK's codec interface.
 */
package cn.uc.gamesdk.crypto;

import java.security.spec.KeySpec;

public interface SecureCodec {
    byte[] encrypt(byte[] source, KeySpec keySpec) throws Exception;

    byte[] decrypt(byte[] source, KeySpec keySpec) throws Exception;
}
