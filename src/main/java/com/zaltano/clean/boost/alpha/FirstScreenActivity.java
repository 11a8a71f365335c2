/*
 * Activity that only inflates layout c6 when created; its two static helpers each print
 * StringDecoder's decoding of the same fixed string to standard output, and onCreate calls neither
 * of them.
 */
package com.zaltano.clean.boost.alpha;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class FirstScreenActivity extends Activity {
    public static void showDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void displayDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c6);
    }
}
