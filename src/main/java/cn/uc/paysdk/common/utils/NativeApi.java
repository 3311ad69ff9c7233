/*
 * Declares the native encode, decode, signing and validation entry points and helps locate the
 * native library files shipped in assets. getLoadSDKPath builds an assets path from the fixed
 * folder, an ABI chosen by getABI and the sdk file name. copyFileFromAssets copies such an asset
 * to disk, and getSoFullPath names the target file in the app's private "libs" directory. Once
 * getABI has chosen an ABI, it is stored in a static field and reused by every later call.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.uc.paysdk.common.security.StreamUtil;
import cn.uc.paysdk.log.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * c层API封装
 *
 */
public class NativeApi {

    private static final String TAG = "NativeApi";
    /**
     * so文件存放路径，放在assets目录下面，方便多ABI的适配
     */
    public static final String SDK_FILE_PATH = "libugpsdk";
    /**
     * so文件名称
     */
    public static final String SO_FILE_NAME = "libugpsdk.so";
    /**
     * sdk文件名称
     */
    public static final String SDK_FILE_NAME = "libugpsdk.sdk";
    /**
     * 适合当前手机的ABI
     */
    private static String sSuitableABI;

    //ndk/native 的加解密
    public static native byte[] decode(byte[] data);

    public static native byte[] encode(byte[] data);

    public static native byte[] m9decode(byte[] data);

    public static native byte[] m9encode(byte[] data);

    //数据校验,验证签名
    public static native byte[] vaildData(int type, byte[] data);

    public static native byte[] signData(int type, byte[] data, int randem);

    public static native byte[] validData(int type, byte[] data, int randem);

    public static native int writeMessage(String data, String path, String file);

    public static native String getVersion();

    public static native int Initialize(Context paramContext, Bundle paramBundle, AssetManager paramAssetManager, String paramString);

    /**
     * Example: with the ABI resolved to "armeabi-v7a" and "/" as the separator, the result is
     * "libugpsdk/armeabi-v7a/libugpsdk.sdk".
     */
    public static String getLoadSDKPath(Context context) {
        return SDK_FILE_PATH + File.separator + getABI(context) + File.separator + SDK_FILE_NAME;
    }


    /**
     * Picks the first of the device's primary and secondary ABI that names an entry in the assets
     * folder. If neither matches, or listing the folder throws, "armeabi" is used. Either outcome
     * is cached in sSuitableABI.
     */
    private static String getABI(Context context) {
        if (!TextUtils.isEmpty(sSuitableABI)) {
            DebugLog.log(TAG, "getABI# 使用ABI:" + sSuitableABI);
            return sSuitableABI;
        }
        String[] deviceABIs = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        String result = "armeabi";
        try {
            String[] soPLabels = context.getAssets().list(SDK_FILE_PATH);
            // The labeled break leaves both loops on the first match, so the primary ABI wins when
            // both are present.
            forI: for (int i = 0; i < 2; i++) {
                String device = deviceABIs[i];
                for (String soLabel : soPLabels) {
                    if (device.equals(soLabel)) {
                        result = device;
                        break forI;
                    }
                }
            }
        } catch (IOException e) {
            DebugLog.log(TAG, "getABI# 没有合适so适配当前ABI:" + deviceABIs[0] + ":" + deviceABIs[1]);
        }
        sSuitableABI = result;
        DebugLog.log(TAG, "getABI# 使用ABI:" + sSuitableABI);
        return sSuitableABI;
    }

    /**
     * Copies an asset to outFilePath in 1024-byte chunks and returns whether that succeeded. An
     * existing non-empty output file counts as already copied and is not overwritten.
     */
    public static boolean copyFileFromAssets(Context activity, String inFilePath, String outFilePath) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean copySuccess = true;
        try {
            File outFile = new File(outFilePath);
            if (outFile.exists() && outFile.length() > 0) {
                //已经存在时不再复制
                return true;
            }
            // The output file is opened before the asset. A missing asset therefore leaves an
            // empty file behind, which the failure path below deletes.
            fileOutputStream = new FileOutputStream(outFile);
            byte[] b = new byte[1024];

            inputStream = activity.getAssets().open(inFilePath);
            int count;
            while ((count = inputStream.read(b)) > 0) {
                fileOutputStream.write(b, 0, count);
            }
        } catch (IOException e) {
            copySuccess = false;
            e.printStackTrace();
        } finally {
            StreamUtil.close(fileOutputStream);
            StreamUtil.close(inputStream);
        }
        if (!copySuccess) {
            //复制失败时删除不完整的文件，下次重新复制
            new File(outFilePath).delete();
        }
        return copySuccess;
    }

    public static String getSoFullPath(Context activity) {
        // getDir creates the private directory if it does not exist yet, so callers get a usable
        // parent folder for the library file.
        File cacheDir = activity.getDir("libs", Context.MODE_PRIVATE);
        return cacheDir.getAbsolutePath() + File.separator + SO_FILE_NAME;
    }
}
