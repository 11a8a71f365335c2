package com.zaltano.clean.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public class PaletteColorUtils {

    /** Gives the view the icon's average colour, darkened, as its background. */
    public static void applyPaletteBackground(Drawable icon, View view) {
        if (icon == null || view == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Drawable copy = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
        copy.setBounds(0, 0, 24, 24);
        copy.draw(new Canvas(bitmap));
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < 24; y++) {
            for (int x = 0; x < 24; x++) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) > 0) {
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        if (n > 0) {
            view.setBackgroundColor(Color.rgb((int) (r / n * 7 / 10), (int) (g / n * 7 / 10), (int) (b / n * 7 / 10)));
        }
    }
}
