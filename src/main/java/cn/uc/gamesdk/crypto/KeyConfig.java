/*
 * Loads the protector key and its version once, when the class loads, from an embedded Base64 blob
 * chosen by the GameParams debug flag. The blob is Base64-decoded, unpacked with DataCodec, and
 * read as text in the form "version|key". The text is then split into an int version and
 * Base64-decoded key bytes. HttpSecurity reads both through getInstance.
 */
package cn.uc.gamesdk.crypto;

import cn.gundam.sdk.shell.param.GameParams;
import cn.gundam.sdk.shell.util.Base64Coder;
import cn.gundam.sdk.shell.util.DataCodec;

import cn.uc.gamesdk.log.SdkLogger;

public class KeyConfig {
  private static final String TAG = KeyConfig.class.getSimpleName();

  private static KeyConfig INSTANCE = new KeyConfig();

  private int version;
  private byte[] keyBytes;

  private KeyConfig() {
    load();
  }

  private void load() {
    String keyData = selectKeyData();
    try {
      byte[] data = DataCodec.unpack(Base64Coder.decode(keyData));
      String kd = new String(data);
      String[] kds = kd.split("\\|");
      // The text must split into exactly two parts; for example "3|<key>" gives version 3. Any
      // other shape, and any exception (which is only logged), leaves version at 0 and keyBytes
      // null.
      if (2 == kds.length) {
        this.version = Integer.parseInt(kds[0]);
        this.keyBytes = Base64Coder.decodeBytes(kds[1].getBytes());
      }
    } catch (Exception e) {
      SdkLogger.logException(TAG, "load", "load key exception", e);
    }
  }

  public static final KeyConfig getInstance() {
    return INSTANCE;
  }

  private String selectKeyData() {
    String debug_key_data = "H4sIAAAAAAAAAAXBwQ5DMBgA4AdyUCQLB4efaqZiW8dB3RpkOraqJv4t2cPv+wLyqxkiFZJXpi/nY7iAKLJMAG0QsAGeAZ++LbElCZfP9a43n6y7UsloDm2cDgP98N6R3GYRqFc8GlbLyAEdukSfepez9lz43ezdwFakfe6oyLoYtHEOWACINP0DkhG1R4MAAAA=";
    String release_key_data = "H4sIAAAAAAAAAAXByQ6CMBAA0A/iAESj9cBhKhVZba2sNxXBoIIN2oHEj/c92/rFO0RXlEE4VP5dXxMQjFIBrkRACQEFPy6f0ktoRz11nJt49IpvadxI7k7GMuWoWlt/orEO35eo7zZ4alY+H4oXJ6ZZp3uVz4pkh05V1mQJvejXLbDzYwvIAITj/AFrEoRXgwAAAA==";

    // The debug flag is read only once, when the singleton is built, so changing it later does not
    // switch keys.
    if (GameParams.INSTANCE.debug())
      return debug_key_data;
    return release_key_data;
  }

  public int getVersion() {
    return this.version;
  }

  public byte[] getKeyBytes() {
    // Returns the internal array itself, not a copy. It is null if loading failed.
    return this.keyBytes;
  }

}
