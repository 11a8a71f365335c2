/*
 * Activity that shows layout cc after the base onCreate. Three static helpers each print
 * StringDecoder's decoding of one fixed encoded string; they are independent of any activity
 * instance and ignore the args passed in.
 */
package com.zaltano.clean.boost.gamma;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class SecondScreenActivity extends Activity {
    public static void logDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void writeDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void announceDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc);
    }
}
