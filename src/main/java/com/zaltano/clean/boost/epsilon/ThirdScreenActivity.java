/*
 * Activity that shows layout cj when created; one static helper prints StringDecoder's decoding of
 * a fixed string and ignores its args.
 */
package com.zaltano.clean.boost.epsilon;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class ThirdScreenActivity extends Activity {
    public static void echoDecoded(String[] args) {
        System.out.println(StringDecoder.decode("GA0DAgo="));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cj);
    }
}
