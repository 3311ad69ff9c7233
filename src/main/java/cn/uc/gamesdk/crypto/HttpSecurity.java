/*
 * Wraps request payloads in an encrypted JSON envelope and unwraps encrypted responses, through
 * one shared instance. encrypt AES-encrypts the payload with the given AesKeySpec. It separately
 * encrypts that spec's key and IV with KeyCipher, using a KeyProtector built from KeyConfig's
 * version and key bytes. The three results are Base64-encoded and serialized as JSON together with
 * the protector's version. decrypt parses the response envelope, Base64-decodes its body and
 * AES-decrypts it with whatever key spec the caller passes.
 */
package cn.uc.gamesdk.crypto;

import android.text.TextUtils;

import cn.gundam.sdk.shell.param.Params;
import cn.gundam.sdk.shell.util.Base64Coder;
import cn.gundam.sdk.shell.util.JsonUtil;

import cn.uc.gamesdk.core.crypto.key.AesKeySpec;
import cn.uc.gamesdk.core.crypto.key.KeyProtector;

import java.security.spec.KeySpec;

import org.json.JSONObject;

public class HttpSecurity implements SecureCodec {
  @SuppressWarnings("unused")
  private static final String TAG = "HttpSecurity";

  /**
   * Created eagerly when the class loads, so KeyConfig is loaded and the KeyProtector is built the
   * first time this class is used.
   */
  private static final HttpSecurity INSTANCE = new HttpSecurity();
  private AesKeyGenerator keyGen;
  private AesCipher aesCipher;
  private KeyCipher keyCipher;
  private KeyProtector keyProtector;

  private HttpSecurity() {
    keyGen = new AesKeyGenerator();
    aesCipher = new AesCipher();
    keyCipher = new KeyCipher();
    keyProtector = new KeyProtector(KeyConfig.getInstance().getVersion(),
        KeyConfig.getInstance().getKeyBytes());
  }

  public static final HttpSecurity getInstance() {
    return INSTANCE;
  }

  /**
   * Each call yields a new random key and IV. The caller must keep the spec used for a request,
   * because decrypt takes its key spec as an argument instead of storing it.
   */
  public AesKeySpec defaultKeySpec() {
    return keyGen.newKeySpec();
  }

  @Override
  public byte[] encrypt(byte[] source, KeySpec keySpec) throws Exception {
    // Only an AesKeySpec carries the separate key and IV the envelope needs, so any other spec is
    // rejected before any work is done.
    if (!(keySpec instanceof AesKeySpec))
      throw new SecurityException("加密失败，keyspec错误");

    AesKeySpec aesKeySpec = (AesKeySpec) keySpec;
    String skey = encryptKey(aesKeySpec);
    String sdata = encryptData(source, aesKeySpec);
    String siv = encryptIv(aesKeySpec);

    RequestEnvelope envelope = new RequestEnvelope();
    envelope.data = sdata;
    envelope.key = skey;
    envelope.iv = siv;
    envelope.version = keyProtector.getVersion();

    // The result is a JSON object with fields k, v, d and i, turned into bytes with the platform
    // default charset.
    return envelope.toString().getBytes();
  }

  @Override
  public byte[] decrypt(byte[] source, KeySpec keySpec) throws Exception {
    // An empty, missing or unparsable response leaves code at -1, which isValid treats as a
    // failure.
    ResponseEnvelope envelope = new ResponseEnvelope(source);

    if (!envelope.isValid())
      throw new SecurityException("HttpSecurity 解密失败");

    // Any code other than -1 passes; beyond that check, the value of "c" is not examined.
    byte[] data = Base64Coder.decode(envelope.body);
    return aesCipher.decrypt(data, keySpec);
  }

  private String encryptData(byte[] source, AesKeySpec aesKeySpec) throws Exception {
    byte[] data = aesCipher.encrypt(source, aesKeySpec);
    return Base64Coder.encode(data);
  }

  /**
   * The key and IV go through the same path, keyCipher with the protector and then Base64, so both
   * are wrapped by the same protector version.
   */
  private String encryptKey(AesKeySpec aesKeySpec) throws Exception {
    byte[] key = aesKeySpec.getKey();
    byte[] encryptKey = keyCipher.encrypt(key, keyProtector);
    return Base64Coder.encode(encryptKey);
  }

  private String encryptIv(AesKeySpec aesKeySpec) throws Exception {
    byte[] iv = aesKeySpec.getIv();
    byte[] encryptIv = keyCipher.encrypt(iv, keyProtector);
    return Base64Coder.encode(encryptIv);
  }

  private static class RequestEnvelope extends Params {
    @Key("k")
    String key;
    @Key("v")
    int version;
    @Key("d")
    String data;
    @Key("i")
    String iv;

    @Override
    public String toString() {
      return toJsonObject().toString();
    }
  }

  private static class ResponseEnvelope extends Params {
    /**
     * The defaults of -1 and "" stand for an absent or unreadable response.
     */
    @Key("c")
    int code = -1;
    @Key("d")
    String body = "";

    public ResponseEnvelope(byte[] response) {
      this(new String(response));
    }

    public ResponseEnvelope(String json) {
      if (TextUtils.isEmpty(json))
        return;
      JSONObject jsonObject = JsonUtil.parse(json);
      if (null == jsonObject)
        return;
      // optInt and optString fall back to the defaults, so a missing "c" marks the envelope
      // invalid instead of throwing.
      code = jsonObject.optInt("c", -1);
      body = jsonObject.optString("d", "");
    }

    public boolean isValid() {
      return this.code != -1;
    }
  }
}
