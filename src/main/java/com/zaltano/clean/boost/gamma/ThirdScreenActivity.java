/*
 * Activity that shows layout cd when created. Four static helpers repeat one body, decoding a
 * single fixed string through StringDecoder and printing it to standard output; because args is
 * never read, they behave the same for any argument, including null.
 */
package com.zaltano.clean.boost.gamma;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class ThirdScreenActivity extends Activity {
    public static void emitDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void dumpDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void reportDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }


    public static void relayDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cd);
    }
}
