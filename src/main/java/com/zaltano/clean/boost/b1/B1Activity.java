package com.zaltano.clean.boost.b1;

import android.app.Activity;
import android.os.Bundle;

import com.phone.optimizer.tool.cleaner.R;

public class B1Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c4);
    }
}
