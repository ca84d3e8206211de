/*
 * Looks up this application's own entry among the installed packages and copies its label, package
 * name, data directory, version and icon into a plain struct. getAppInfo is the public entry point
 * and turns any exception from the lookup into a null result.
 */
package ru.ralveno.applogger.utils.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.List;

public class AppDetails {

    /**
     * Basic details of an installed package.
     */

    public static class PackageInfoStruct {

        /**
         * Fields start as empty strings and 0, so only icon is null until filled.
         */
        public String appname = "";
        public String pname = "";
        public String versionName = "";
        public int versionCode = 0;
        public String datadir = "";
        public Drawable icon;
    }


    private Context context;

    public AppDetails(Context context) {
        super();
        this.context = context;
    }

    /**
     * Walks the full installed-package list and returns a struct for the first entry whose name
     * matches this context's package ignoring case, or null when none matches. With getSysPackages
     * false, entries with a null versionName are skipped before the name check.
     */
    private PackageInfoStruct getInstalledApps(boolean getSysPackages) {



        PackageManager packageManager = context.getPackageManager();


        List<PackageInfo> list = packageManager.getInstalledPackages(0);

        for (int i = 0; i < list.size(); i++) {

            PackageInfo packageInfo = list.get(i);

            if ((!getSysPackages) && (packageInfo.versionName == null)) {
                continue;
            }

            if (!packageInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                continue;
            }
            PackageInfoStruct newInfo = new PackageInfoStruct();
            newInfo.appname = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            newInfo.pname = packageInfo.packageName;
            newInfo.datadir = packageInfo.applicationInfo.dataDir;
            newInfo.versionName = packageInfo.versionName;
            newInfo.versionCode = packageInfo.versionCode;
            newInfo.icon = packageInfo.applicationInfo.loadIcon(context.getPackageManager());
            return newInfo;

        }


        return null;
    }

    /**
     * Details of this application's own package, or null if not found.
     */
    public PackageInfoStruct getAppInfo() {
        try {
            return getInstalledApps(false);
        } catch (Exception e) {
            return null;
        }

    }
}
