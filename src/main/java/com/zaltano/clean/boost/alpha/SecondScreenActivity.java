/*
 * Activity that sets layout c7 as its content in onCreate; a separate static helper prints
 * StringDecoder's decoding of a fixed encoded string to standard output.
 */
package com.zaltano.clean.boost.alpha;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class SecondScreenActivity extends Activity {
    public static void announceDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c7);
    }
}
