package com.android.newscene.helper;

/** The package of the last install or uninstall the scenes tell of. */
public class AppUninstallManager {
    public static String installedPackageName = "";
}
