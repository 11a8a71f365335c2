/*
 * Formats byte counts and memory figures into display strings and whole percentages. formatSize
 * and formatSizeParts both rely on splitSize. splitSize divides a byte count by 1024 while it
 * exceeds 900, then picks a matching suffix and a number pattern by magnitude. formatSizeWithUnit
 * repeats the same scaling but works with suffix ids and passes number and suffix to getString
 * with the e3 id. The remaining methods work on ActivityManager.MemoryInfo or on plain used/total
 * pairs.
 */
package com.zaltano.clean.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class MemoryFormatter {

    public static String formatMemoryUsage(Context context, ActivityManager.MemoryInfo memoryInfo) {
        // Used memory is totalMem minus availMem. Both values go through Formatter.formatFileSize
        // and are joined by a decoded separator.
        long usedMem = memoryInfo.totalMem - memoryInfo.availMem;
        return Formatter.formatFileSize(context, usedMem) + StringDecoder.decode("")
                + Formatter.formatFileSize(context, memoryInfo.totalMem);
    }

    /**
     * 格式化文件显示
     */
    public static String formatSize(long fileSize) {
        String[] formatResult = splitSize(fileSize);
        if (formatResult.length == 2) {
            return formatResult[0] + formatResult[1];
        } else {
            return "";
        }
    }

    /**
     * 格式化文件显示
     */
    public static String[] formatSizeParts(long fileSize) {
        return splitSize(fileSize);
    }

    /**
     * 转换文件大小
     */
    public static String formatSizeWithUnit(Context context, long size) {
        // A null context yields an empty string instead of a failure.
        if (context == null) {
            return "";
        }

        float result = size;

        // 选择合适的后缀
        int suffixRes = R.string.ds;
        // Each step divides by 1024 while the value exceeds 900, at most five times. Example:
        // 1,000,000 becomes 976.56 after the first step and about 0.95 after the second. It ends
        // on the l1 suffix and the below-1 pattern.
        if (result > 900) {
            suffixRes = R.string.jm;
            result = result / 1024;
        }
        if (result > 900) {
            suffixRes = R.string.l1;
            result = result / 1024;
        }
        if (result > 900) {
            suffixRes = R.string.in;
            result = result / 1024;
        }
        if (result > 900) {
            suffixRes = R.string.tv;
            result = result / 1024;
        }
        if (result > 900) {
            suffixRes = R.string.nt;
            result = result / 1024;
        }

        // Four ranges, below 1, below 10, below 100 and the rest, each pick their own format
        // pattern for the scaled value.
        String uintValue = null;
        if (result < 1) {
            uintValue = String.format(StringDecoder.decode(""), result);
        } else if (result < 10) {
            uintValue = String.format(StringDecoder.decode(""), result);
        } else if (result < 100) {
            uintValue = String.format(StringDecoder.decode(""), result);
        } else {
            uintValue = String.format(StringDecoder.decode(""), result);
        }

        return context.getResources().getString(R.string.e3, uintValue, context.getString(suffixRes));
    }

    public static String formatUsedAndTotal(Context context, long usedMemory, long totalMemory){
        return Formatter.formatFileSize(context, usedMemory) + StringDecoder.decode("") + Formatter.formatFileSize(context, totalMemory);
    }

    private static String[] splitSize(long originFileSize) {
        String[] results = new String[2];

        float originSize = originFileSize;
        String surfix = StringDecoder.decode("");
        // Same thresholds as formatSizeWithUnit. 950 moves up one suffix and becomes about 0.93,
        // while 900 itself stays unscaled with the first suffix.
        if (originSize > 900) {
            surfix = StringDecoder.decode("");
            originSize /= 1024;
        }
        if (originSize > 900) {
            surfix = StringDecoder.decode("");
            originSize /= 1024;
        }
        if (originSize > 900) {
            surfix = StringDecoder.decode("");
            originSize /= 1024;
        }
        if (originSize > 900) {
            surfix = StringDecoder.decode("");
            originSize /= 1024;
        }
        if (originSize > 900) {
            surfix = StringDecoder.decode("");
            originSize /= 1024;
        }

        String displaySize;
        if (originSize < 1) {
            displaySize = String.format(StringDecoder.decode(""), originSize);
        } else if (originSize < 10) {
            displaySize = String.format(StringDecoder.decode(""), originSize);
        } else if (originSize < 100) {
            displaySize = String.format(StringDecoder.decode(""), originSize);
        } else {
            displaySize = String.format(StringDecoder.decode(""), originSize);
        }

        // The number text goes first and the suffix second; formatSize joins them in this order.
        results[0] = displaySize;
        results[1] = surfix;

        return results;
    }

    public static int getMemoryUsedPercent(ActivityManager.MemoryInfo memoryInfo) {
        long usedMem = memoryInfo.totalMem - memoryInfo.availMem;
        // Example: totalMem 8000 and availMem 2000 give 6000 used, so 75. A totalMem of zero
        // divides by zero in float: the int cast turns the resulting infinity into
        // Integer.MAX_VALUE, or NaN into 0.
        return (int) (usedMem * 100F / memoryInfo.totalMem);
    }

    public static int getPercent(long currentSize,long totalSize){
       // The 100F makes the multiplication float, and the cast truncates. 30 of 120 gives 25, and
       // 2 of 3 gives 66. A totalSize of 0 behaves as in getMemoryUsedPercent.
       return  (int) (currentSize*100F/totalSize);
    }

}
