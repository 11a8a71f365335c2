package com.zaltano.clean.ui.appsListener.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import bs.dialog.DialogGate;
import app.analytics.AnalyticsHelper;
import app.ads2.AdHelper;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.splash.SplashActivity;
import com.zaltano.clean.utils.ActivityUtils;
import com.phone.optimizer.tool.cleaner.R;

public class AppInstallDialog extends DialogFragment {

    private String appName;
    private Handler mHandler = new Handler();

    private SpannableStringBuilder getContent() {
        TextAppearanceSpan richSpan = new TextAppearanceSpan(getContext(), R.style.c);
        SpannableStringBuilder richContent = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(appName)) {
            richContent.append(getResources().getString(R.string.ew, appName));
            int start = richContent.toString().indexOf(appName);
            if (start >= 0) {
                richContent.setSpan(richSpan, start, start + appName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            richContent.append(getResources().getString(R.string.ex));
        }
        return richContent;
    }

    public static AppInstallDialog newInstance(final String appName) {
        final AppInstallDialog frag = new AppInstallDialog();
        if (appName != null) {
            Bundle args = new Bundle();
            args.putString(StringDecoder.decode(""), appName);
            frag.setArguments(args);
        }
        return frag;
    }

    private void setDialogState(boolean isCanceledOnTouchOutside) {
        if (DialogGate.isSuppressed()) {
            return;
        }
        if (!isCanceledOnTouchOutside) {
            setCancelable(false);
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCancelable(true);
                    }
                }, 3000);
            }
        } else {
            setCancelable(true);
        }
    }

    private void showAds(ViewGroup viewGroup) {
        setDialogState(false);
        AdHelper.loadAd(getContext(), viewGroup, StringDecoder.decode(""), 1, new AdHelper.AdCallback() {
            @Override
            public void onAdClosed() {
                setDialogState(true);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            appName = getArguments().getString(StringDecoder.decode(""));
        }
        boolean check = ActivityUtils.isActivityAlive(getActivity());
        AlertDialog.Builder builder = null;
        if (!check && getFragmentManager() != null && !getFragmentManager().isDestroyed()) {
            builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.cj, null);
            TextView title = view.findViewById(R.id.iy);
            title.setText(getContent());
            LinearLayout layout = view.findViewById(R.id.k7);
            builder.setView(view);
            TextView optimize = view.findViewById(R.id.du);
            optimize.setText(R.string.ey);
            view.findViewById(R.id.dt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean check = ActivityUtils.isActivityAlive(getActivity());
                    if (!check && getFragmentManager() != null && !getFragmentManager().isDestroyed()) {
                        dismissAllowingStateLoss();
                    }
                }
            });

            optimize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean check = ActivityUtils.isActivityAlive(getActivity());
                    if (!check && getFragmentManager() != null && !getFragmentManager().isDestroyed()) {
                        AnalyticsHelper.trackEventByName(getActivity(), StringDecoder.decode(""));
                        Intent intent = new Intent(getActivity(), SplashActivity.class);
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getActivity().startActivity(intent);
                        dismissAllowingStateLoss();
                        getActivity().finish();
                    }
                }
            });
            showAds(layout);
        }
        if (builder == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        boolean check = ActivityUtils.isActivityAlive(getActivity());
        if (!check && getFragmentManager() != null && !getFragmentManager().isDestroyed()) {
            getActivity().finish();
        }
    }
}
