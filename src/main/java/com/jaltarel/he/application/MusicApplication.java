/*
 * CONTEXT stays null until the platform calls onCreate here, so any static use of it must come
 * after the application has started.
 */
package com.jaltarel.he.application;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，创建时公开全局Context
 */
public class MusicApplication extends Application {

    public static Context CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = this;
    }
}
