/*
 * Shows an about screen. It installs the toolbar as the action bar with an up arrow and a title,
 * fills a version label from a decoded string, and turns a second text view into a clickable HTML
 * line. Tapping that line fires an implicit intent built from two decoded strings, and the
 * toolbar's home item closes the screen.
 */
package com.zaltano.clean.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.phone.optimizer.tool.cleaner.R;

public class AboutUsActivity extends _BackBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);
        final Toolbar mainToolbar = (Toolbar) findViewById(R.id.a00);
        setSupportActionBar(mainToolbar);
        // getSupportActionBar is dereferenced without a null check, so this relies on
        // setSupportActionBar having just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.as));

        String build_version = StringDecoder.decode("");
        TextView versionText = (TextView) findViewById(R.id.a2f);
        versionText.setText(build_version);

        TextView textView = (TextView) findViewById(R.id.z6);
        // The string resource is wrapped between two decoded fragments and parsed by
        // Html.fromHtml, so any markup renders as styled text.
        textView.setText(Html.fromHtml(new StringBuffer(StringDecoder.decode(""))
                .append(getResources().getString(R.string.tw))
                .append(StringDecoder.decode("")).toString()));
        textView.setTextColor(getResources().getColor(R.color.bq));
        textView.setClickable(true);
        textView.setOnClickListener(v -> {
            // The launch is skipped while the activity is finishing. Any exception from
            // startActivity, such as no app handling the intent, is swallowed, so the tap then
            // does nothing.
            if (!isFinishing()) {
                try {
                    startActivity(new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode(""))));
                } catch (Exception e) { }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity only if it is not already finishing; otherwise the
        // item falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            if (!isFinishing()) {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
