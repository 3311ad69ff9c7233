/*
 * Exercises the pay SDK's static helpers under Robolectric, one helper area per test. The areas
 * are the OpInfo trace store, date patterns, package queries and APK install, phone and SIM
 * readings, storage sizes, the HTTPS socket factory, and native library paths with asset copying.
 * Device state such as SIM, permissions, secure settings and disk statistics comes from
 * Robolectric shadows configured inside each test.
 */
package cn.uc.paysdk.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CyclicBarrier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class PaySdkUtilsTest {

    /**
     * The Robolectric application serves as the context for every helper call.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opInfoKeepsTheNewest30PerNameAndDumpsOnce() throws Exception {
        // 31 entries under one name exceed the limit by one. The oldest, pay0, is dropped, so the
        // 30 kept start at pay1, oldest first.
        for (int i = 0; i < 31; i++) {
            OpInfo op = new OpInfo();
            op.setFunc("pay" + i);
            OpInfo.add("order", op);
        }
        // dumpTrace(name) returns an object holding the name as tname and its entries as a traces
        // array.
        JSONObject trace = OpInfo.dumpTrace("order");
        JSONArray traces = trace.getJSONArray("traces");
        assertEquals("order", trace.getString("tname"));
        assertEquals(30, traces.length());
        assertEquals("pay1", traces.getJSONObject(0).getString("func"));

        OpInfo.add("a", new OpInfo());
        OpInfo.add("b", new OpInfo());
        // After a and b are added, three no-argument dumps give lengths 1, 1 and 0, so a dumped
        // trace is not handed out again.
        assertEquals(1, OpInfo.dumpTrace().length());
        assertEquals(1, OpInfo.dumpTrace().length());
        assertEquals(0, OpInfo.dumpTrace().length());
    }

    @Test
    public void opInfoKeepsEveryEntryThatThreadsAddAtOnce() throws Exception {
        // Four threads wait at the barrier so their adds overlap, then each adds one entry under
        // each of 20000 names. Every name must end with exactly four entries, well under the limit
        // of 30, so any add lost to a race shows up as a shorter array.
        Thread[] threads = new Thread[4];
        CyclicBarrier start = new CyclicBarrier(threads.length);
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                try {
                    start.await();
                } catch (Exception e) {
                    // The barrier's checked exceptions are rethrown unchecked because a Runnable
                    // lambda cannot throw them.
                    throw new IllegalStateException(e);
                }
                for (int i = 0; i < 20000; i++) {
                    OpInfo.add("thread" + i, new OpInfo());
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        for (int i = 0; i < 20000; i++) {
            assertEquals(threads.length, OpInfo.dumpTrace("thread" + i).getJSONArray("traces").length());
        }
    }

    @Test
    public void dateUtilFormatsAndParsesByPattern() throws Exception {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Parsing and then formatting with the same pattern must give the input back. Formatting
        // the parsed value with yyyyMMdd keeps only the eight date digits.
        assertEquals("2026-12-10 08:30:00", DateUtil.format(DateUtil.parse("2026-12-10 08:30:00", pattern), pattern));
        assertEquals("20261210", DateUtil.format(DateUtil.parse("2026-12-10 08:30:00", pattern), "yyyyMMdd"));
    }

    @Test
    public void packageUtilReadsThePackageAndInstallsAnApkThatExists() throws Exception {
        String own = app.getPackageName();
        // The app's own package counts as installed. A package unknown to Robolectric's package
        // manager gives false, a version name of -1, and INVALID_VERSION_CODE for a name lookup.
        assertTrue(PackageUtil.isPackageInstalled(app, own));
        assertFalse(PackageUtil.isPackageInstalled(app, PackageUtil.WEIXIN_PACKAGE_NAME));
        assertEquals("1.0", PackageUtil.getPackageVersionName(app, own));
        assertEquals("-1", PackageUtil.getPackageVersionName(app, PackageUtil.WEIXIN_PACKAGE_NAME));
        assertEquals(1, PackageUtil.getPackageVersionCode(app));
        assertEquals(PackageUtil.INVALID_VERSION_CODE, PackageUtil.getPackageVersionCodeByName(app, "no.such"));
        assertEquals(26, PackageUtil.getTargetSDKVersion(app));
        assertEquals(own, PackageUtil.getPkgName(app));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // For a path with no file, installAPK starts nothing. For an existing file it starts an
        // ACTION_VIEW intent typed as an Android package archive.
        PackageUtil.installAPK(activity, new File(app.getFilesDir(), "missing.apk").getPath());
        assertNull(shadowOf(activity).getNextStartedActivity());
        File apk = File.createTempFile("game", ".apk");
        PackageUtil.installAPK(activity, apk.getPath());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void phoneInfoReadsOperatorSimAndIds() {
        // getOperatorByMnc maps a five-digit MCC and MNC string to an operator constant, and
        // returns 0 for a string it does not match.
        assertEquals(PhoneInfoUtil.CHINA_MOBILE, PhoneInfoUtil.getOperatorByMnc("46000"));
        assertEquals(PhoneInfoUtil.CHINA_UNICOM, PhoneInfoUtil.getOperatorByMnc("46001"));
        assertEquals(PhoneInfoUtil.CHINA_TELECOM, PhoneInfoUtil.getOperatorByMnc("46011"));
        assertEquals(0, PhoneInfoUtil.getOperatorByMnc("none"));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM operator set, getMccMnc gives two empty strings. With 46001 it splits into
        // the first three digits and the remaining two.
        assertArrayEquals(new String[] { "", "" }, PhoneInfoUtil.getMccMnc(app));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(PhoneInfoUtil.getSimState(app));
        shadowOf(telephony).setSimOperator("46001");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertArrayEquals(new String[] { "460", "01" }, PhoneInfoUtil.getMccMnc(app));
        assertTrue(PhoneInfoUtil.getSimState(app));
        assertEquals("46001", PhoneInfoUtil.getOperator(app));
        // Once READ_PHONE_STATE is granted and a subscriber id is set, getOperator returns the
        // subscriber id's first five digits (46003) instead of the SIM operator's 46001.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(telephony).setSubscriberId("460031234567890");
        assertEquals("46003", PhoneInfoUtil.getOperator(app));

        // getAndroidId gives an empty string until the secure setting is stored, then returns the
        // stored value.
        assertEquals("", PhoneInfoUtil.getAndroidId(app));
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", PhoneInfoUtil.getAndroidId(app));
        assertEquals("02:00:00:00:00:00", PhoneInfoUtil.getMAC(app));
    }

    @Test
    public void storageUtilSizes() {
        // formatSize leaves values under 1024 bare and otherwise divides by 1024 per unit step. So
        // 2048 gives 2KB and 3×1024×1024 gives 3MB.
        assertEquals("512", StorageUtil.formatSize(512));
        assertEquals("2KB", StorageUtil.formatSize(2048));
        assertEquals("3MB", StorageUtil.formatSize(3L * 1024 * 1024));
        // The shadow reports 100 total, 40 free and 30 available blocks for the files directory.
        // The expected byte counts take 4096 bytes per block: available size uses the 30 available
        // blocks and total size uses all 100.
        ShadowStatFs.registerStats(app.getFilesDir(), 100, 40, 30);
        assertEquals(30L * 4096, StorageUtil.getInternalStorageAvaliableSize(app));
        assertEquals(100L * 4096, StorageUtil.getFileTotalSize(app.getFilesDir().getPath()));
        assertTrue(StorageUtil.getRamSize().endsWith("MB"));
    }

    @Test
    public void sslUtilsGivesTheConnectionItsSocketFactory() throws Exception {
        // openConnection does not connect, so the unused local port is never reached. Only the
        // socket factory is compared before and after setCertificate.
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://127.0.0.1:1/").openConnection();
        SSLSocketFactory before = connection.getSSLSocketFactory();
        SSLUtils.setCertificate(connection);
        assertNotSame(before, connection.getSSLSocketFactory());
    }

    @Test
    public void nativeApiPathsAndCopyingFromAssets() throws Exception {
        assertEquals("libugpsdk/armeabi/libugpsdk.sdk", NativeApi.getLoadSDKPath(app));
        assertTrue(NativeApi.getSoFullPath(app).endsWith("app_libs" + File.separator + "libugpsdk.so"));

        File out = new File(app.getFilesDir(), "splash.png");
        // The first copy writes the asset byte for byte. After the file is overwritten with a
        // single byte, a second copy still returns true but leaves that one-byte file as it is.
        assertTrue(NativeApi.copyFileFromAssets(app, "splash/splash.png", out.getPath()));
        byte[] copied = Files.readAllBytes(out.toPath());
        assertArrayEquals(app.getAssets().open("splash/splash.png").readAllBytes(), copied);
        FileOutputStream changed = new FileOutputStream(out);
        changed.write(1);
        changed.close();
        assertTrue(NativeApi.copyFileFromAssets(app, "splash/splash.png", out.getPath()));
        assertEquals(1, out.length()); // 已存在时不再复制
        File failed = new File(app.getFilesDir(), "x.so");
        assertFalse(NativeApi.copyFileFromAssets(app, "no/such.so", failed.getPath()));
        assertFalse(failed.exists()); // 复制失败不留下文件
    }
}
