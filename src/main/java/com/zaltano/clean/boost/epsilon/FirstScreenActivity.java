/*
 * Activity that inflates layout ch in onCreate and does nothing else on creation. Three static
 * helpers each decode the same fixed string with StringDecoder and print it; calling them needs no
 * activity instance.
 */
package com.zaltano.clean.boost.epsilon;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class FirstScreenActivity extends Activity {
    public static void writeDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void outputDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void announceDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ch);
    }
}
