package com.ad.report.common;

import java.util.Locale;

/** Reporting codes: a network id is its own code; ad formats are numbered 1… in the order below. */
public class CodeMapper {
    private static final String[] FORMATS = {"BANNER", "MREC", "INTERSTITIAL", "REWARDED", "NATIVE", "APP_OPEN"};
    private static final String[] NETWORKS = {"admob", "applovin", "tradplus"};
    private static final int[] NETWORK_IDS = {2, 47, 56};

    public static String toCode(String networkId) {
        return networkId;
    }

    /** The id of the network a name or adapter class names (AdMob 2, AppLovin 47, TradPlus 56); 0 for any other. */
    public static int networkId(String name) {
        String lower = name == null ? "" : name.toLowerCase(Locale.ROOT);
        for (int i = 0; i < NETWORKS.length; i++) {
            if (lower.contains(NETWORKS[i])) return NETWORK_IDS[i];
        }
        return 0;
    }

    /** The code of an ad format name; 0 for a format not listed. */
    public static int formatCode(String format) {
        for (int i = 0; i < FORMATS.length; i++) {
            if (FORMATS[i].equalsIgnoreCase(format)) return i + 1;
        }
        return 0;
    }

    /** The format name of a format code; an unknown code stays as it is. */
    public static String fromCode(String code) {
        try {
            int i = Integer.parseInt(code);
            if (i >= 1 && i <= FORMATS.length) return FORMATS[i - 1];
        } catch (NumberFormatException ignored) {
        }
        return code;
    }
}
