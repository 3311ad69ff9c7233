/*
 * Reports storage and memory sizes. Free and total bytes for a path come from StatFs, with
 * wrappers for external storage, the app's external files directory and its internal files
 * directory. Total RAM is read from /proc/meminfo and returned as a short human-readable string.
 * Size queries return 0 when the location is unavailable or StatFs throws.
 */
package cn.uc.paysdk.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class StorageUtil {

    public static long getAvailableSdCardSize() {
        // Returns 0 unless external storage is both mounted and writable.
        if (isSDCardAvaliable()) {
            return getFileAvailableSize(Environment
                    .getExternalStorageDirectory().getPath());
        }
        return 0;
    }

    /**
     * 获取app包中可用内存的大小
     * @param context
     * @return
     */
    public static long getExternalStorageAvaliableSize(Context context) {
        // getExternalFilesDir(null) can return null when shared storage is unavailable, so both
        // null and a missing directory give 0.
        File externalFile = context.getExternalFilesDir(null);
        if (externalFile !=null && externalFile.exists()) {
            return getFileAvailableSize(externalFile.getAbsolutePath());
        }

        return 0;
    }

    /**
     * 获取文件可用的大小
     *
     * @param path
     * @return
     */
    public static long getFileAvailableSize(String path) {
        try {

            StatFs stat = new StatFs(path);
            // Before API 18, StatFs offers only int block size and count. Storing them in long
            // before multiplying avoids int overflow: 4096-byte blocks times 1,000,000 free blocks
            // is 4,096,000,000 bytes, above the int range. From API 18, getAvailableBytes returns
            // the byte count directly.
            if (Build.VERSION.SDK_INT < 18) {
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                return availableBlocks * blockSize;
            } else { // API 18 以上，计算方法发生一次变更
                return stat.getAvailableBytes();
            }

        } catch (Exception ex) {
            return 0;
        }

    }

    /**
     *
     * 获取文件总大小
     * @param path
     * @return
     */
    public static long getFileTotalSize(String path) {
        try {

            StatFs stat = new StatFs(path);
            // Same split as the free-space query, using the total block count instead of the
            // available one.
            if (Build.VERSION.SDK_INT < 18) {
                long blockSize = stat.getBlockSize();
                long blockCount = stat.getBlockCount();
                return blockCount * blockSize;
            } else { // API 18 以上，计算方法发生一次变更
                return stat.getTotalBytes();
            }

        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * 获得机身总内存
     *
     * @return
     */
    public static String getRamSize() {
        String path = "/proc/meminfo";
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader, 8192);
            // The first line of /proc/meminfo looks like "MemTotal:  3809036 kB". The second
            // whitespace-separated token is the size in kB, and multiplying by 1024 converts it to
            // bytes.
            long totalRam = Long.valueOf(br.readLine().split("\\s+")[1]) * 1024;
            br.close();
            return formatSize(totalRam);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Divides by 1024 at most twice, truncating each time. For example, 1536 gives "1KB", and
     * 3,900,000,000 becomes 3,808,593 KB and then "3719MB". Values below 1024 get no suffix, for
     * example "512".
     */
    public static String formatSize(long size) {
        String suffix = null;
        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        if (suffix != null)
            resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    /**
     * 获取手机剩余内存
     *
     * @param context
     * @return
     */
    public static long getInternalStorageAvaliableSize(Context context) {
        // Measures free space on the filesystem that holds the app's private files directory.
        return getFileAvailableSize(context.getFilesDir().getAbsolutePath());
    }

    /**
     * 判断SD卡是否可用
     *
     * @return
     */
    public static boolean isSDCardAvaliable() {
        // 使用Environment类的getExternalStorageState方法可以获得SDcard状态，
        // 如果状态是Environment.MEDIA_MOUNTED，那么可以确定存储器可以进行读写
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) // 可读
                && Environment.getExternalStorageDirectory().canWrite()) { // 可写
            return true;
        }
        return false;
    }
}
