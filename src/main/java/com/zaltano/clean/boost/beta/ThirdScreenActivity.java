/*
 * Activity that shows layout ca in onCreate and keeps no state. Five static helpers share one
 * body, each decoding the same fixed string through StringDecoder and printing it to standard
 * output; their args parameter is never read, so any array or null works.
 */
package com.zaltano.clean.boost.beta;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class ThirdScreenActivity extends Activity {
    public static void printDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void logDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void emitDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void traceDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void announceDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca);
    }
}
