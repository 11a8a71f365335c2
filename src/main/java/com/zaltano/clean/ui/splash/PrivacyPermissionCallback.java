package com.zaltano.clean.ui.splash;

import android.content.Intent;
import android.view.View;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.main.MainActivity;
import com.zaltano.clean.ui.permission.PermissionUI;

import java.util.List;

class PrivacyPermissionCallback implements PermissionUI.PermissionListener {

    final PrivacyConfirmFragment fragment;

    PrivacyPermissionCallback(PrivacyConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionResult(List<String> granted, List<String> denied, boolean isAlways) {
        if (fragment.getActivity() instanceof SplashActivity) {
            fragment.mProgressBar.setVisibility(View.VISIBLE);
            fragment.privacyLayout.setVisibility(View.GONE);
        } else {
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));

            fragment.startActivity(intent);
            fragment.getActivity().finish();
        }
    }
}
