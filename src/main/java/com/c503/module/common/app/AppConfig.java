/*
 * Stores key-value settings in a Properties file named config inside the app's private config
 * directory. Every get, set and remove reads the whole file fresh. set and remove then rewrite the
 * whole file. All three are synchronized on the shared instance, so their read-modify-write steps
 * do not interleave with each other on that instance.
 */
package com.c503.module.common.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 应用程序配置：以Properties保存在应用私有目录的配置文件中
 */
public class AppConfig {

    private static final String APP_CONFIG = "config";

    private static AppConfig appConfig;

    private final Context mContext;

    private AppConfig(Context context) {
        mContext = context;
    }

    /**
     * 每个Application一个实例
     */
    public static synchronized AppConfig getAppConfig(Context context) {
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // A new instance is made only when none exists or the application context differs, so
        // calls made from any activity of the same app return the same object.
        if (appConfig == null || appConfig.mContext != appContext) {
            appConfig = new AppConfig(appContext);
        }
        return appConfig;
    }

    public synchronized String get(String key) {
        return load().getProperty(key);
    }

    public synchronized void set(Properties ps) {
        Properties props = load();
        props.putAll(ps);
        save(props);
    }

    public synchronized void remove(String... keys) {
        Properties props = load();
        for (String key : keys) {
            props.remove(key);
        }
        save(props);
    }

    private File configFile() {
        return new File(mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE), APP_CONFIG);
    }

    private Properties load() {
        Properties props = new Properties();
        File file = configFile();
        // A missing file reads as empty properties, so the first set creates the file.
        if (!file.exists()) {
            return props;
        }
        try (FileInputStream fis = new FileInputStream(file)) {
            props.load(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return props;
    }

    private void save(Properties props) {
        try (FileOutputStream fos = new FileOutputStream(configFile())) {
            props.store(fos, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
