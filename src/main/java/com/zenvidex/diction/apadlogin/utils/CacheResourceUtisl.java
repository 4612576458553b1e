/*
 * Writes text data to cache files in an "ERROR" folder at the external storage root, with an
 * expiry line first, and works out those file paths. One lazily created instance is shared.
 * saveCacheOneDay hands the write to a thread pool and gets its target file from getCacheFile.
 */
package com.zenvidex.diction.apadlogin.utils;

import android.os.Environment;

import com.apkfuns.logutils.LogUtils;
import com.zenvidex.diction.apadlogin.AppConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CacheResourceUtisl {

    /**
     * Created on the first getInstance call. The synchronized getter stops concurrent first calls
     * from each building an instance.
     */
    private static CacheResourceUtisl mInstance = null;

    private CacheResourceUtisl() {

    }

    public synchronized static CacheResourceUtisl getInstance() {
        if (mInstance == null) {
            mInstance = new CacheResourceUtisl();
        }
        return mInstance;
    }

    /**
     * data 数据    fileName 文件名字
     * 首行写入过期时间，其后写入数据
     */
    public void saveCacheOneDay(final String data, final String fileName) {
        // The write runs on a pool thread, so this method returns before the file exists. The
        // caller gets no success or failure signal, and IOExceptions are only printed.
        ThreadManager.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                BufferedWriter writer = null;
                try {
                    // FileWriter without an append flag truncates any earlier file with this name,
                    // so each save replaces the previous cache.
                    writer = new BufferedWriter(new FileWriter(getCacheFile(fileName)));
                    // Java evaluates left to right, so currentTimeMillis() + CACHE_SAVE_TIME is
                    // combined first and + "" then turns the result into the first line's text.
                    writer.write(System.currentTimeMillis() + AppConfig.CACHE_SAVE_TIME + "");
                    writer.newLine();
                    writer.write(data);
                    writer.flush();
                    LogUtils.e("json 缓存保存成功---》" + fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // writer stays null when opening the file fails, and close is then skipped.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取文件
     */
    public File getCacheFile(String fileName) {
        LogUtils.e(fileName);
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "ERROR");

        // If the folder can't be created, opening the file then throws, and saveCacheOneDay
        // catches and prints that.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Example: fileName "home" resolves to ERROR/home.txt under the external storage root.
        File file = new File(cacheDir, fileName + ".txt");
        LogUtils.e("finle-->" + file.getAbsolutePath());
        return file;
    }
}
