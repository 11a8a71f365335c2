package com.zaltano.clean.ui.cool;

import android.os.Bundle;

import com.zaltano.clean.ui.base._BackBaseActivity;
import com.phone.optimizer.tool.cleaner.R;

/**
 * CPU cooler: hosts CoolFragment; the cooling animation (KillApFragment) is shown over it in R.id.gb.
 */
public class CoolActivity extends _BackBaseActivity {
    public static final String EXTRA_NOTIF_ALERT = "notif_alert";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_cool);
        setTitle(R.string.av);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.h5_content, new CoolFragment()).commit();
        }
    }
}
