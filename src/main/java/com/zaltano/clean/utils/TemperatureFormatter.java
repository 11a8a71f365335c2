package com.zaltano.clean.utils;

import android.content.Context;

import java.util.Locale;

public class TemperatureFormatter {

    public static String formatTemperature(Context context, float celsius, boolean inCelsius) {
        if (inCelsius) {
            return String.format(Locale.US, "%.1f°C", celsius);
        }
        return String.format(Locale.US, "%.1f°F", celsius * 9F / 5F + 32F);
    }
}
