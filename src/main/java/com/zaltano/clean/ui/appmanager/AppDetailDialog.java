package com.zaltano.clean.ui.appmanager;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.StringDecoder;

/** An app's version, install date and size, read from the arguments ManageAppsActivity puts. */
public class AppDetailDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String versionName = args.getString(StringDecoder.decode(""));
        String label = args.getString(StringDecoder.decode(""));
        String date = args.getString(StringDecoder.decode(""));
        String size = args.getString(StringDecoder.decode(""));
        String packageName = args.getString(StringDecoder.decode(""));
        return new AlertDialog.Builder(requireContext())
                .setTitle(label)
                .setMessage(getString(R.string.h6_app_detail, versionName, date, size, packageName))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
