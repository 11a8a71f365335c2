package com.ad.report.common;

/** Reporting codes: a network id is its own code; ad formats are numbered 1… in the order below. */
public class CodeMapper {
    private static final String[] FORMATS = {"BANNER", "MREC", "INTERSTITIAL", "REWARDED", "NATIVE", "APP_OPEN"};

    public static String toCode(String networkId) {
        return networkId;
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
