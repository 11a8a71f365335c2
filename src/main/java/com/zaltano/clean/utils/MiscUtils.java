/*
 * Converts dp values to pixels and draws a random true/false with a given percent chance.
 */
package com.zaltano.clean.utils;

import android.content.Context;

import java.util.Random;

public class MiscUtils {

    public static int dpToPx(Context context, float dp) {
        if (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null) {
            // Without display metrics a fixed factor of 3 is used, with no rounding.
            return (int) (dp * 3);
        }

        // Adding 0.5 before the cast rounds positive values: 16 dp at density 2.625 gives 42.5,
        // truncated to 42.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 判断逻辑：
     * 根据概率来判定, 0 < percent <= 100
     * 通过java random 产生随机数, 判断该随机数是否在[0-percent)此范围
     * 在则返回true, 否则false
     */
    public static boolean isRandomPercentHit(int percent) {
        if (percent <= 0 || percent > 100) {
            return false;
        }

        Random ran = new Random();
        int result = ran.nextInt(100);
        // nextInt(100) yields 0..99. Percent 30 therefore hits on 30 of the 100 values, and 100
        // always hits.
        return (result < percent);
    }
}
