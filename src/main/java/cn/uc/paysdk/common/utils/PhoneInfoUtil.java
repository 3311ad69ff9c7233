/*
 * Reads device and SIM details through system services: the Wi-Fi MAC, SIM readiness, operator
 * codes and the Android ID. It also reads a file's inode by reflection on a hidden platform class.
 * Several methods catch exceptions and fall back to an empty string or -1; getSimState, getMccMnc
 * and getAndroidId catch nothing. getOperatorByMnc maps a numeric operator code onto one of the
 * three int constants, or 0 when the code is not recognised.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PhoneInfoUtil {

  public static final int CHINA_MOBILE = 1;

  public static final int CHINA_UNICOM = 2;

  public static final int CHINA_TELECOM = 3;


  public static String getMAC(Context context) {
    String deviceMacAddress = "";
    try {
      WifiManager wifiMgr = (WifiManager) context
              .getSystemService(Context.WIFI_SERVICE);
      // A null WifiManager or null connection info leaves the empty string as the result.
      WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr
              .getConnectionInfo());
      if (null != wifiInfo) {
        deviceMacAddress = wifiInfo.getMacAddress();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return deviceMacAddress;
  }

  public static boolean getSimState(Context context) {
    TelephonyManager tm = (TelephonyManager) context
            .getSystemService(Context.TELEPHONY_SERVICE);
    // Only SIM_STATE_READY counts; absent, locked or unknown states all return false.
    int state = tm.getSimState();
    if (state == TelephonyManager.SIM_STATE_READY) {
      return true;
    }
    return false;
  }

  /**
   * Calls android.os.FileUtils.getFileStatus by reflection to fill a FileStatus object, then reads
   * its ino field. The result is -1 when the class or method is missing, the call reports false,
   * or any reflective step throws.
   */
  public static int getiNode(String file) {
    int i_node = -1;
    try {
      Class<?> cls = Class.forName("android.os.FileUtils");
      Class<?> fileclass = Class.forName("android.os.FileUtils$FileStatus");
      Method method = cls.getMethod("getFileStatus", String.class, fileclass);
      Object fs = fileclass.newInstance();
      Object obj = cls.newInstance();
      if ((Boolean) method.invoke(obj, file, fs)) {

        Field inoField = fileclass.getField("ino");
        i_node = inoField.getInt(fs);
      }
    } catch (Exception e) {
      // reflection false
    }
    return i_node;
  }

  public static String getInstallId(Context context) {
    return "";
  }

  public static String getMobileNum(Context context) {
    return "";
  }

  public static String getOperator(Context context) {
    String operCode = "";
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // An IMSI begins with the MCC and MNC, so its first five characters give the operator code.
      // When the subscriber ID is empty, the SIM operator code is used instead. Any exception,
      // including an ID shorter than five characters, resets the result to "".
      operCode = tm.getSubscriberId();
      if (TextUtils.isEmpty(operCode)) {
        operCode = tm.getSimOperator();
      } else {
        operCode = operCode.substring(0, 5);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      operCode = "";
    }
    return operCode;
  }

  /**
   * Takes the combined code, for example "46001", which parses to 46001 and maps to 2. Unparsable
   * input leaves nCarrier at 0, which matches no case, so the method returns 0.
   */
  public static int getOperatorByMnc(String mnc) {
    int operator = 0;
    int nCarrier = 0;
    try {
      nCarrier = Integer.parseInt(mnc);
    } catch (NumberFormatException e) {

    }

    switch (nCarrier) {
      case 46000: // 中国移动
      case 46002:
      case 46007:
      case 46008:
      case 46020:
        operator = CHINA_MOBILE;
        break;
      case 46001: // 中国联通
      case 46006:
      case 46009:
        operator = CHINA_UNICOM;
        break;
      case 46003: // 中国电信
      case 46005:
      case 46011:
        operator = CHINA_TELECOM;
    }
    return operator;
  }

  /**
   * Splits the SIM operator code into MCC (first three characters) and MNC (the rest); for example
   * "46011" gives {"460", "11"}. Only codes of 5 or 6 characters are split; otherwise both entries
   * stay "".
   */
  public static String[] getMccMnc(Context context) {
    String[] result = {"",""};
    String operator = "";
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    if(tm != null) {
        operator = tm.getSimOperator();
    }
    if(operator != null && operator.length() > 4 && operator.length() < 7) {
        String mcc = operator.substring(0,3);
        String mnc = operator.substring(3,operator.length());
        result[0] = mcc;
        result[1] = mnc;
    }

    return result;
  }

  public static String getAndroidId(Context context) {
      String androidId =  Settings.Secure.getString(context.getContentResolver(),
              Settings.Secure.ANDROID_ID);
      // A missing setting comes back as "" rather than null, so callers need no null check.
      return androidId == null ? "":androidId;
  }
}
