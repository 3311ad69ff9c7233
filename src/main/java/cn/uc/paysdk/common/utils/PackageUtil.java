/*
 * Wraps PackageManager and ActivityManager queries about installed packages and APK files, and
 * launches the system installer for a local APK. Most lookups catch failures and return a marker
 * instead: INVALID_VERSION_CODE (-1) for version codes, the string "-1" for version names, 0 for
 * the target SDK and "unKnown" for names. The two installAPK overloads share startInstall and
 * differ only in whether the installer is started for a result.
 */
package cn.uc.paysdk.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class PackageUtil {

    public static final int INVALID_VERSION_CODE = -1;
    private static final String TAG = "PackageUtil";
    public static final String QQ_APP_PKG_NAME = "com.tencent.mobileqq";
    public static final String ALIPAY_APP_PKG_NAME = "com.eg.android.AlipayGphone";
    public static final String WEIXIN_PACKAGE_NAME = "com.tencent.mm";

    /**
     * 判断指定包名的程序是否安装
     * @param context
     * @param pkgName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            // getPackageInfo throws for a package that is not installed, and the catch turns that
            // into false. The name comparison only accepts info for exactly the requested package.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo != null) {
                if (packageInfo.packageName.equals(pkgName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Opens the APK with ACTION_VIEW and the package-archive MIME type so that the system
     * installer handles it. Returns silently on a null activity, an empty path, a missing file or
     * a relative path. If starting the activity throws, the error is only logged.
     */
    private static void startInstall(Activity context, String apkPath, boolean isForResult, int resultCode) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(apkPath);
        // Only an existing file given by an absolute path is turned into a file Uri and passed on.
        if (!file.exists() || !file.isAbsolute()) {
            return;
        }
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        try {
            if (isForResult) {
                context.startActivityForResult(intent, resultCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "安装APK " + apkPath + " 失败!  原因:" + e.toString());
        }
    }

    /**
     * 安装apk
     * @param context
     * @param apkPath apk本地文件路径
     */
    public static void installAPK(Activity context, String apkPath) {
        // Plain start with no result; the request code 0 is ignored on this path.
        startInstall(context, apkPath, false, 0);
    }

    /**
     * 安装apk
     * @param context
     * @param apkPath apk本地文件路径
     */
    public static void installAPK(Activity context, String apkPath, int resultCode) {
        startInstall(context, apkPath, true, resultCode);
    }

    /**
     * 获取android程序安装文件versionCode
     * @param context
     * @param apkPath
     * @return -1 获取失败
     */
    public static int getPackageVersionCode(Context context, String apkPath) {
        if (context == null) {
            return INVALID_VERSION_CODE;
        }
        if (TextUtils.isEmpty(apkPath)) {
            return INVALID_VERSION_CODE;
        }
        // Reads the version code from an APK file that need not be installed.
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, which
        // gives -1.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (packageInfo == null) {
            return INVALID_VERSION_CODE;
        }
        Log.d(TAG, "获取apk " + apkPath + "版本号成功 versionCode:" + packageInfo.versionCode);
        return packageInfo.versionCode;
    }

    /**
     * 获取已安装程序的versionName
     * @param context
     * @return -1 获取失败
     */
    public static String getPackageVersionName(Context context, String pkgName) {
        // The string "-1" mirrors INVALID_VERSION_CODE for callers that expect a name. Null input
        // and lookup failures both return it.
        String versionName = "-1";
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return versionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (Exception e) {
        }
        return versionName;
    }


    /**
     * 获取已安装程序的安装版本号
     * @param mContext
     * @param pkgName
     * @return
     */
    public static int getPackageVersionCodeByName(Context mContext, String pkgName) {

        // Unlike the other lookups, pkgName is not checked for emptiness here. An empty or unknown
        // name reaches getPackageInfo, and its failure is caught, yielding -1.
        int versionCode = INVALID_VERSION_CODE;
        if (mContext == null) {
            return versionCode;
        }
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Returns the short component string of the top activity in the most recent task, for example
     * "{com.example/.MainActivity}". Any failure, including an empty task list, gives "unKnown".
     */
    public static String getTopActivity(Context ctx){
        try {
            ActivityManager manager=(ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo runningTaskInfo=manager.getRunningTasks(1).get(0);
            ComponentName cn=runningTaskInfo.topActivity;
            return cn.toShortString();
        } catch (Exception e){
            return "unKnown";
        }

    }

    /**
     * 获取targetSDK的版本号，获取失败返回0
     * @param context
     * @return
     */
    public static int getTargetSDKVersion(Context context) {
        int sdkVersion = 0;
        try {
            // Reads targetSdkVersion from the app's own ApplicationInfo. A null context or a
            // lookup failure is caught and leaves 0.
            sdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdkVersion;
    }

    /**
     * 获取android程序安装版本
     * @param context
     * @return -1 获取失败
     */
    public static int getPackageVersionCode(Context context) {
        // Resolves the app's own version code through the by-name lookup, so the same -1 failure
        // value applies.
        return getPackageVersionCodeByName(context, context.getPackageName());
    }

    /**
     * 获取android程序包名
     * @return
     */
    public static String getPkgName(Context context){
        try {
            return context.getPackageName();
        } catch (Exception e) {
            return "unKnown";
        }
    }

    
}
