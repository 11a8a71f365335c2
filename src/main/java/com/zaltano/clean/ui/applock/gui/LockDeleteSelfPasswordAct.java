/*
 * Shows a lock-pattern entry screen that checks the drawn pattern against the one held by
 * PatternLockStore. On a match it routes by an intent extra: it opens LockMasterAct or
 * LockSettingAct, unlocks a package through LockInfoManager, or just closes. Wrong patterns are
 * counted, and at three counted failures the toolbar overflow menu is opened so its item for the
 * forgotten-password dialog can be reached. That dialog picks its confirm action from a stored
 * preference, a runtime permission and whether an account of a given type exists. The action is
 * either an account credential check leading to LockReplacePasswordAct or the security-question
 * screen, and onRequestPermissionsResult repeats the same wiring once the permission prompt
 * returns.
 */
package com.zaltano.clean.ui.applock.gui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import app.applock.LockInfoManager;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.utils.PatternLockStore;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.io.IOException;

public class LockDeleteSelfPasswordAct extends _BackBaseActivity {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Passed to requestPermissions in showForgetPwdDialog and matched again in
     * onRequestPermissionsResult.
     */
    private static final int GET_COUNT_PERMISSIONS_REQUEST_CODE = 0;

    private String pkgName;
    /**
     * Compared with four decoded values when a correct pattern is drawn; if none of them matches,
     * nothing happens and the screen stays open.
     */
    private String actionFrom;
    private Toolbar mToolbar;

    private PatternLockStore mLockPatternUtils;
    private LockPatternView mLockPatternView;
    private PatternCallbackAdapter mPatternViewPattern;
    private LockInfoManager mManager;

    private AlertDialog alertDialog;
    /**
     * Set in onStart and cleared in onStop so that onOptionsItemSelected ignores taps that arrive
     * while the screen is not visible.
     */
    private boolean isStopped;

    /**
     * Counts only wrong patterns of four or more points. The shown code never resets it, so once
     * it reaches 3 every later counted failure opens the overflow menu again.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    /**
     * Posted 200 ms after a wrong pattern so the wrong-state drawables stay visible briefly before
     * the grid is cleared.
     */
    private Runnable mClearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    /**
     * Must run after initViews, because initLockPatternView wraps and configures the
     * mLockPatternView found there.
     */
    private void initData() {
        mManager = LockInfoManager.getInstance();
        pkgName = getIntent().getStringExtra(StringDecoder.decode(""));
        actionFrom= getIntent().getStringExtra(StringDecoder.decode(""));
        initLockPatternView();
        AnalyticsHelper.trackEventSimple(StringDecoder.decode(""));
    }

    /**
     * Wraps the view in a PatternCallbackAdapter whose listener receives the finished pattern,
     * then registers the adapter as the view's pattern listener.
     */
    private void initLockPatternView() {
        mLockPatternUtils = new PatternLockStore(this);
        mPatternViewPattern = new PatternCallbackAdapter(mLockPatternView);
        mPatternViewPattern.setPatternListener(
                pattern -> {
                    if (mLockPatternUtils.checkPattern(pattern)) {
                        AnalyticsHelper.eventBannerCancel(StringDecoder.decode(""));
                        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                        // The four branches match on actionFrom: two open another screen before
                        // finishing, one unlocks pkgName, and one only finishes.
                        if (actionFrom.equals(StringDecoder.decode(""))) {
                            startActivity(new Intent(this, LockMasterAct.class));
                            finish();
                        } else if(actionFrom.equals(StringDecoder.decode(""))){
                            mManager.unlockPackage(pkgName);
                            finish();
                        } else if(actionFrom.equals(StringDecoder.decode(""))){
                            finish();
                        }else if(actionFrom.equals(StringDecoder.decode(""))){
                            startActivity(new Intent(this, LockSettingAct.class));
                            finish();
                        }

                    } else {
                        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                        // Short wrong patterns are shown and cleared but not counted; for example,
                        // a wrong three-point pattern leaves the counter unchanged.
                        if (pattern.size() >= 4) {
                            mFailedPatternAttemptsSinceLastTimeout++;
                        }
                        // Looks the toolbar up again by id and opens its overflow, exposing the
                        // menu items built in onCreateOptionsMenu.
                        if (mFailedPatternAttemptsSinceLastTimeout >= 3) {
                            Toolbar mtoolbar = (Toolbar) findViewById(R.id.a00);
                            mtoolbar.showOverflowMenu();
                        }
                        mLockPatternView.postDelayed(mClearPatternRunnable, 200L);
                    }
                });
                mLockPatternView.setOnPatternListener(mPatternViewPattern);
                mLockPatternView.setTactileFeedbackEnabled(true);
    }

    private void initToolBar() {
        // The up arrow is enabled only when the layout contains the toolbar; the title is set
        // whenever an action bar exists.
        mToolbar = (Toolbar) findViewById(R.id.a00);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.kv);
        }
    }

    /**
     * Sets the drawables for normal, selected and wrong points; the Wrong display mode set in the
     * listener switches to the wrong variants.
     */
    private void initViews(Bundle savedInstanceState) {
        mLockPatternView = (LockPatternView) findViewById(R.id.a28);
        mLockPatternView.setGesturePatternItemInside(R.drawable.d2);
        mLockPatternView.setResGesturePatternIteInsideWrong(R.drawable.cy);
        mLockPatternView.setGesturePatternSelected(R.drawable.d3);
        mLockPatternView.setGesturePatternSelectedWrong(R.drawable.d1);
    }

    /**
     * The builder's positive action goes straight to the security-question screen. The branches
     * below replace it after show(), because getButton returns the buttons only once the dialog is
     * shown. A listener set this way does not dismiss the dialog by itself, so each one calls
     * dismiss.
     */
    private void showForgetPwdDialog() {
        LayoutInflater layoutInflater = ((LayoutInflater) getSystemService( StringDecoder.decode("")));
        View layout = layoutInflater.inflate(R.layout.f8,null);
        alertDialog = new AlertDialog.Builder(this)
                .setNegativeButton(getString(R.string.b9), (dialog, which) -> {})
                .setPositiveButton(getString(R.string.b_), (dialog, which) -> LockUnlearnPasswordAct.startAnswerSecurityQuestion(this))
                .setView(layout)
                .create();
        AnalyticsHelper.trackEventTagged(StringDecoder.decode(""));
        PrefsHelper preferencesUtils = PrefsHelper.getInstance();
        // When the stored preference does not equal the decoded value, the else branch shows the
        // dialog with the builder's default buttons.
        if (TextUtils.equals(preferencesUtils.getStringOrDefault(StringDecoder.decode(""), StringDecoder.decode("")), StringDecoder.decode(""))) {
            AnalyticsHelper.trackEventTagged(StringDecoder.decode(""));
            // Without the permission, the dialog is not shown here; the request goes out and
            // onRequestPermissionsResult shows the dialog after the user answers.
            if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{StringDecoder.decode("")}, GET_COUNT_PERMISSIONS_REQUEST_CODE);
            } else {
                AccountManager accountManager = AccountManager.get(this);
                // Only the first account returned is used below; an empty array selects the
                // security-question path instead.
                Account[] accounts = accountManager.getAccountsByType(StringDecoder.decode(""));
                if (accounts.length != 0) {
                    if (!isFinishing() && alertDialog != null)
                        alertDialog.show();
                    TextView textView = alertDialog.findViewById(R.id.wx);
                    textView.setText(getResources().getString(R.string.ba));
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    // confirmCredentials prompts the account's authenticator. Its callback runs
                    // through a Handler created on the UI thread, and a true value under the
                    // decoded key opens LockReplacePasswordAct.
                    accountManager.confirmCredentials(accounts[0], new Bundle(), LockDeleteSelfPasswordAct.this, future -> {
                        try {
                            Bundle result = future.getResult();
                            if (result.getBoolean(StringDecoder.decode(""))) {
                                startActivity(new Intent(LockDeleteSelfPasswordAct.this, LockReplacePasswordAct.class));
                                alertDialog.dismiss();
                            }
                        } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                            // Cancellation and authenticator or I/O errors are only printed, so
                            // the user stays on this screen.
                            e.printStackTrace();
                        }
                    }, new Handler());
                        // Runs as soon as the credential request starts, before its callback, so
                        // the dialog is gone while the account prompt is shown.
                        alertDialog.dismiss();
                    });
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bq));
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.de));
                } else {
                    // With no matching account, the message changes and confirming leads to the
                    // security-question screen.
                    if (!isFinishing() && alertDialog != null)
                        alertDialog.show();
                    TextView textView = alertDialog.findViewById(R.id.wx);
                    textView.setText(getString(R.string.bb));
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    LockUnlearnPasswordAct.startAnswerSecurityQuestion(LockDeleteSelfPasswordAct.this);
                    alertDialog.dismiss();
                    });
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bq));
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.de));
                }
            }
        } else {
            // The button colours are applied after show() for the same reason: the buttons do not
            // exist before it.
            if (!isFinishing() && alertDialog != null)
                alertDialog.show();
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bq));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.de));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar and pattern view must exist before initData, which wires listeners onto the
        // view.
        setContentView(R.layout.b9);
        initToolBar();
        initViews(savedInstanceState);
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Re-titles each item with a black ForegroundColorSpan over its whole text, then hides the
        // second item. The menu resource therefore needs at least two items.
        getMenuInflater().inflate(R.menu.e, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString spanString = new SpannableString(menu.getItem(i).getTitle().toString());
            spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), 0);
            item.setTitle(spanString);
        }
        menu.getItem(1).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both handled items act only while the activity is neither finishing nor stopped; other
        // ids fall through to the superclass.
        if (id == android.R.id.home && !isFinishing() && !isStopped) {
            finish();
            return true;
        }
        // R.id.k7 opens the forgotten-password dialog, the same item exposed by the overflow after
        // three counted failures.
        if (id == R.id.k7 && !isFinishing() && !isStopped) {
            showForgetPwdDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the alertDialog built in showForgetPwdDialog before the request was sent, and rechecks
     * the permission instead of reading grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_COUNT_PERMISSIONS_REQUEST_CODE:
                // A denial falls back to the security-question message and action, like the
                // no-account case.
                if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                    if (!isFinishing() && alertDialog != null)
                        alertDialog.show();
                    TextView textView = alertDialog.findViewById(R.id.wx);
                    textView.setText(getString(R.string.bb));
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bq));
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.de));
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                        LockUnlearnPasswordAct.startAnswerSecurityQuestion(LockDeleteSelfPasswordAct.this);
                        alertDialog.dismiss();
                    });
                } else {
                    // Permission granted: the same account lookup and credential-confirmation
                    // wiring as in showForgetPwdDialog.
                    AccountManager accountManager = AccountManager.get(this);
                    Account[] accounts = accountManager.getAccountsByType(StringDecoder.decode(""));
                    if (accounts.length != 0) {
                        if (!isFinishing() && alertDialog != null)
                            alertDialog.show();
                        TextView textView = alertDialog.findViewById(R.id.wx);
                        textView.setText(getResources().getString(R.string.ba));
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                            accountManager.confirmCredentials(accounts[0], new Bundle(), LockDeleteSelfPasswordAct.this, future -> {
                                try {
                                    Bundle result = future.getResult();
                                    if (result.getBoolean(StringDecoder.decode(""))) {
                                        startActivity(new Intent(LockDeleteSelfPasswordAct.this, LockReplacePasswordAct.class));
                                        alertDialog.dismiss();
                                    }
                                } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                                    e.printStackTrace();
                                }
                            }, new Handler());
                            // As in showForgetPwdDialog, the dialog closes as soon as the
                            // credential request starts, and LockReplacePasswordAct opens only if
                            // the callback reports success.
                            alertDialog.dismiss();
                        });
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bq));
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.de));
                    } else {
                        // No account of the decoded type, so confirming leads to the
                        // security-question screen.
                        if (!isFinishing() && alertDialog != null)
                            alertDialog.show();
                        TextView textView = alertDialog.findViewById(R.id.wx);
                        textView.setText(getString(R.string.bb));
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                            LockUnlearnPasswordAct.startAnswerSecurityQuestion(LockDeleteSelfPasswordAct.this);
                            alertDialog.dismiss();
                        });
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bq));
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.de));
                    }
                }
                break;
            // Other request codes are ignored; only GET_COUNT_PERMISSIONS_REQUEST_CODE is sent
            // from this screen.
            default:
                break;
        }
    }


}
