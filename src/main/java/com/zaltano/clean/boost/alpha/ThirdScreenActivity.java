/*
 * Minimal activity whose only behaviour is to show layout c8 after the base onCreate runs.
 */
package com.zaltano.clean.boost.alpha;

import android.app.Activity;
import android.os.Bundle;

import com.phone.optimizer.tool.cleaner.R;

public class ThirdScreenActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c8);
    }
}
