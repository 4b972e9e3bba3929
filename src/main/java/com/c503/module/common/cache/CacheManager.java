/*
 * Persists Serializable objects with Java serialization, one file per key directly under the app's
 * files directory. saveObject overwrites any existing file for the key, and deleteCacheData
 * removes it. readObject returns null when the file is absent, and deletes the file and returns
 * null when it cannot be read back. The key is the file name, so it must be usable as one, and
 * callers using the same key share one file.
 */
package com.c503.module.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 数据缓存：按key把可序列化对象保存到应用files目录下的文件中
 */
public class CacheManager {

    /**
     * 保存对象
     *
     * @return 是否保存成功
     */
    public static boolean saveObject(Context context, Serializable ser, String key) {
        // try-with-resources closes the stream on success and failure alike; any exception,
        // including a member that cannot be serialized, comes back as false.
        try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(getCacheFile(context, key)))) {
            oos.writeObject(ser);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取对象，没有缓存或读取失败时返回null
     */
    public static Serializable readObject(Context context, String key) {
        File file = getCacheFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // 反序列化失败的缓存文件删除
            file.delete();
            return null;
        }
    }

    /**
     * 删除缓存
     */
    public static void deleteCacheData(Context context, String key) {
        File file = getCacheFile(context, key);
        if (file.exists()) {
            file.delete();
        }
    }

    private static File getCacheFile(Context context, String key) {
        return new File(context.getFilesDir(), key);
    }
}
