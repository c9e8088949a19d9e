package me.goldze.mvvmhabit.base;

import android.app.Application;

/**
 * The application class the library's apps extend.
 */
public class BaseApplication extends Application {
}
