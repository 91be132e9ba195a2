package com.ixnolia.magicsecurity;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;

/**
 * The application. Scans and cleans reach strings, the package manager and system services
 * through its static a and context, which are the application itself once it is created.
 */
public class MyApplication extends Application {
    public static Context a;
    public static ContextWrapper context;

    /**
     * The package last tapped in the boost screen's app list.
     */
    public PackageInfo selectedPackage;

    @Override
    public void onCreate() {
        super.onCreate();
        a = this;
        context = this;
    }

    public void selectPackage(PackageInfo packageInfo) {
        selectedPackage = packageInfo;
    }
}
