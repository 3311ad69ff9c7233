/*
 * Static helpers for path strings and for files on Android internal and external storage, built on
 * java.io.File and Environment. The boolean results of mkdirs and delete are not checked, so
 * callers learn nothing when they fail; moveFile is the one method that throws, and only when
 * renameTo fails. Path splitting always uses the last '/', and getFilesDirPath finds the app files
 * directory by building an internal path and taking its parent.
 */
package com.tencent.tp.support;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FileUtils {
    public static void createParentDirs(String path) throws IOException {
        // Example: "/a/b/c.txt" creates "/a/b"; a path with no '/' is passed through unchanged by
        // getParentPath, so the whole path is created as a directory.
        FileUtils.createDirectory(FileUtils.getParentPath(path));
    }

    private static void createDirectory(String dirPath) throws IOException {
        File dir = new File(dirPath);
        if(!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void deleteFile(String filePath) throws IOException {
        File file = new File(filePath);
        if(file.exists()) {
            file.delete();
        }
    }

    public static void deleteFileQuietly(String filePath) {
        try {
            FileUtils.deleteFile(filePath);
        }
        catch(IOException e) {
        }
    }

    public static boolean fileExists(String filePath) throws IOException {
        return new File(filePath).exists();
    }

    public static boolean hasFileOfLength(String filePath, int length) throws IOException {
        boolean result = false;
        // Any length below 1 returns false, so an empty file never matches, even one that exists.
        if(length < 1) {
            return result;
        }

        File file = new File(filePath);
        if(file.exists()) {
            if(file.length() == length) {
                result = true;
            }
        }

        return result;
    }

    public static void moveFile(String src, String dst) throws IOException {
        File source = new File(src);
        File target = new File(dst);
        // An existing target is removed first so renameTo can put the source in its place.
        if(target.exists()) {
            target.delete();
        }

        if(!source.renameTo(target)) {
            throw new IOException("cannot move " + src + " to " + dst);
        }
    }

    public static String getInternalFilePath(Context context, String url) throws IOException {
        // This only joins the name onto context.getFilesDir(); the file does not have to exist.
        return new File(context.getFilesDir(), url).getAbsolutePath();
    }

    public static String getInternalFilePathOrNull(Context context, String fileName) {
        try {
            return FileUtils.getInternalFilePath(context, fileName);
        }
        catch(IOException e) {
            return null;
        }
    }

    public static String getParentPath(String path) {
        String result = path;
        // Example: "/data/x/files/tmp" gives "/data/x/files", "name" with no '/' is returned
        // unchanged, and "/a" gives the empty string.
        int index = path.lastIndexOf("/");
        if(index > -1) {
            result = path.substring(0, index);
        }

        return result;
    }

    public static boolean isExternalStorageMounted(Context context) {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getExternalStoragePath(Context context) throws IOException {
        // When storage is not mounted, this returns null instead of throwing.
        if(!FileUtils.isExternalStorageMounted(context)) {
            return null;
        }

        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getExternalFilePath(Context context, String fileName) throws IOException {
        if(FileUtils.isExternalStorageMounted(context)) {
            // The context is used only for the internal-storage fallback; the mount check ignores
            // it.
            return Environment.getExternalStorageDirectory().getPath() + "/" + fileName;
        }

        return FileUtils.getInternalFilePath(context, fileName);
    }

    public static String getFileName(String path) {
        String result = path;
        int index = path.lastIndexOf("/");
        // Example: "/a/b/c.txt" gives "c.txt", and a path that ends in '/' gives the empty string.
        if(index > -1) {
            result = path.substring(index + 1, path.length());
        }

        return result;
    }

    public static String getExternalFilesDirPath(Context context) throws IOException {
        if(!FileUtils.isExternalStorageMounted(context)) {
            return null;
        }

        String path = context.getExternalFilesDir(null).getPath();
        // This drops the last segment of the app-specific external files directory and returns its
        // parent directory path.
        return path.substring(0, path.lastIndexOf('/'));
    }

    public static String getFilesDirPath(Context context) {
        // A path for "tmp" is built only to take its parent, which is the internal files directory
        // itself.
        String path = FileUtils.getInternalFilePathOrNull(context, "tmp");
        if(path != null) {
            return FileUtils.getParentPath(path);
        }

        return null;
    }

    public static String[] listFileNames(String dirPath) throws IOException {
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null for a missing path or a non-directory, and that case gives an
        // empty array.
        File[] files = new File(dirPath).listFiles();
        if(files != null) {
            for(int i = 0; i < files.length; ++i) {
                names.add(files[i].getName());
            }
        }

        return names.toArray(new String[names.size()]);
    }

    public static long getFileLength(String filePath) throws IOException {
        File file = new File(filePath);
        // A missing file reports length 0, the same as an empty file.
        if(file.exists()) {
            return file.length();
        }

        return 0;
    }
}
