package com.zaltano.clean.ui.applock.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android.app.Activity;
import androidx.appcompat.widget.Toolbar;

import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.Locale;

/** The security question: set its answer, or answer it to set a new pattern when the old one is forgotten. */
public class LockUnlearnPasswordAct extends _BackBaseActivity {
    public static final String KEY_ANSWER = "applock_security_answer";
    public static final String EXTRA_SET_ANSWER = "set_answer";

    private boolean setMode;
    private EditText answer;
    private TextView message;

    public static void startAnswerSecurityQuestion(Context context) {
        Intent intent = new Intent(context, LockUnlearnPasswordAct.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static String normalize(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7_activity_security_question);
        setSupportActionBar((Toolbar) findViewById(R.id.h7_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String stored = PrefsHelper.getInstance().getStringOrDefault(KEY_ANSWER, "");
        setMode = getIntent().getBooleanExtra(EXTRA_SET_ANSWER, false) || TextUtils.isEmpty(stored);
        answer = findViewById(R.id.h7_security_answer);
        message = findViewById(R.id.h7_lock_hint);
        message.setText(setMode ? R.string.h7_security_set : R.string.h7_security_answer);
        Button ok = findViewById(R.id.h7_lock_button);
        ok.setOnClickListener(v -> onSubmit());
    }

    private void onSubmit() {
        String given = normalize(answer.getText().toString());
        if (given.isEmpty()) return;
        if (setMode) {
            PrefsHelper.getInstance().putString(KEY_ANSWER, given);
            finish();
        } else if (given.equals(PrefsHelper.getInstance().getStringOrDefault(KEY_ANSWER, ""))) {
            startActivity(new Intent(this, LockReplacePasswordAct.class));
            finish();
        } else {
            message.setText(R.string.h7_security_wrong);
            answer.setText("");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
