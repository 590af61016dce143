/*
 * Measures and clears the app's internal cache directory, and also the external cache directory
 * when external storage is mounted. getTotalCacheSize sums getFileSize over both trees and turns
 * the byte count into text through formatFileSize. clearCache removes both trees with the
 * recursive deleteDir.
 */
package com.tallarix.tool;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // deleteDir also removes the cache directory itself, and its boolean result is not checked
        // here.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 获取全部缓存的大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long fileSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileSize += getFileSize(context.getExternalCacheDir());
        }
        return formatFileSize(fileSize);
    }

    /**
     * Depth-first delete that stops at the first child it cannot remove. A null dir, such as an
     * unavailable external cache, deletes nothing, and an unreadable directory fails at
     * children.length.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * 获取指定文件的大小
     */
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a plain file or an unreadable directory. The
            // NullPointerException that follows, like one from a null file, is caught and that
            // branch counts as 0, so passing a single file directly yields 0.
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size = size + getFileSize(files[i]);
                } else {
                    size = size + files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小，自动添加合适的后缀
     */
    public static String formatFileSize(double bytes) {
        // Each unit step divides by 1024 and rounds half up to two decimals. Below 1024 bytes the
        // result is "0" with no unit. Example: 1536 bytes gives k = 1.5 and m < 1, so "1.50KB";
        // 3221225472 bytes gives g = 3.0, so "3.00GB".
        double k = bytes / 1024.0;
        if (k < 1.0) {
            return "0";
        }
        double m = k / 1024.0;
        if (m < 1.0) {
            return new BigDecimal(Double.toString(k)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double g = m / 1024.0;
        if (g < 1.0) {
            return new BigDecimal(Double.toString(m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double t = g / 1024.0;
        if (t < 1.0) {
            return new BigDecimal(Double.toString(g)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
