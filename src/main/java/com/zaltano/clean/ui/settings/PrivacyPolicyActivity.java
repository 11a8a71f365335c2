/*
 * Displays a page in a WebView. After installing the toolbar as the action bar with a title and up
 * arrow, it loads the address produced by StringDecoder.decode. The up arrow finishes the activity
 * unless it is already finishing.
 */
package com.zaltano.clean.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.phone.optimizer.tool.cleaner.R;

public class PrivacyPolicyActivity extends _BackBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.an);
        final Toolbar mainToolbar = (Toolbar) findViewById(R.id.a00);

        setSupportActionBar(mainToolbar);

        ActionBar mSupportBar = getSupportActionBar();

        // The title and up arrow are set only when an action bar exists.
        if (mSupportBar != null) {
            mSupportBar.setTitle(R.string.qi);
            mSupportBar.setDisplayHomeAsUpEnabled(true);
        }

        WebView privacyPolicyWebView =  findViewById(R.id.a31);
        // loadUrl only starts the load, so onCreate returns before the page has arrived.
        privacyPolicyWebView.loadUrl(StringDecoder.decode(""));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item ends the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            if (!isFinishing()) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
