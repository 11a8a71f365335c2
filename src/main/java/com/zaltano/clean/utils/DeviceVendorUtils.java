package com.zaltano.clean.utils;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DeviceVendorUtils {
    private static final List<String> VENDORS = Arrays.asList(
            "xiaomi", "huawei", "honor", "oppo", "vivo", "realme", "oneplus", "meizu", "samsung");

    /** Whether the maker is one whose system turns app notifications off by default. */
    public static boolean isKnownVendor() {
        return Build.MANUFACTURER != null && VENDORS.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }
}
