/*
 * Generates fresh AES key material. The constructor builds one KeyGenerator seeded from a single
 * SecureRandom. Each newKeySpec call draws a new random IV from that same random, generates a new
 * key, and bundles both with the byte length into an AesKeySpec.
 */
package cn.uc.gamesdk.crypto;

import cn.uc.gamesdk.core.crypto.key.AesKeySpec;

import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AesKeyGenerator {
  private static final int DEFAULT_KEY_SIZE   = 128;

  public static final String ALGORITHM = "AES";
  public static final String TRANSFORMATION = ALGORITHM + "/CBC/PKCS5Padding";// 算法/工作模式/填充模式

  // 密钥和IV的长度
  private int keyBytes;
  private int keySize;
  private KeyGenerator keyGenerator;
  private SecureRandom random;
  
  public AesKeyGenerator() {
    this(DEFAULT_KEY_SIZE);
  }

  public AesKeyGenerator(int size) {
    keySize = size;
    // The size is in bits, so the default 128 gives 16 bytes. That count sets the IV length and is
    // also passed to AesKeySpec.
    keyBytes = size / 8;
    try {
      random = new SecureRandom();
      keyGenerator = KeyGenerator.getInstance(ALGORITHM);
      keyGenerator.init(size, random);
    } catch (Exception e) {
      // Any setup failure, such as an unsupported size, is rethrown unchecked, so construction
      // either fully succeeds or throws.
      throw new IllegalStateException(e.toString());
    }
  }

  /**
   * Synchronized so that concurrent callers take turns using the shared random and keyGenerator.
   */
  public synchronized AesKeySpec newKeySpec() {
    byte[] iv = new byte[keyBytes];
    random.nextBytes(iv);

    SecretKey secretKey = keyGenerator.generateKey();
    byte[] key = secretKey.getEncoded();
    return new AesKeySpec(key, iv, keyBytes);
  }

}
