package com.ixnolia.magicsecurity;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;

/**
 * The application. Scans and cleans reach strings, the package manager and system services
 * through its static context, which is the application itself once it is created.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs; nothing that runs earlier may read it.
     */
    public static ContextWrapper context;

    /**
     * The package last tapped in the boost screen's app list.
     */
    public PackageInfo selectedPackage;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application is created before any activity, so screens find this already set.
        context = this;
    }

    public void selectPackage(PackageInfo packageInfo) {
        selectedPackage = packageInfo;
    }
}
