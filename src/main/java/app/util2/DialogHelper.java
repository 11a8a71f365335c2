package app.util2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.phone.optimizer.tool.cleaner.R;

public class DialogHelper {

    public static void showConfirmDialog(final Activity activity, final Runnable action) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ot);
        builder.setMessage(R.string.os);
        builder.setPositiveButton(R.string.ov, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if(action != null) {
                    new Thread(action).start();
                }
            }
        });
        builder.setNegativeButton(R.string.ou, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        if(activity.isFinishing()==false) {
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    public static void showWarningDialog(final Activity activity, final Runnable action) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.ox);
        builder.setMessage(R.string.ow);
        builder.setPositiveButton(R.string.ov, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if(action != null) {
                    new Thread(action).start();
                }
            }
        });
        builder.setNegativeButton(R.string.ou, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        if(activity.isFinishing()==false) {
            AlertDialog alert = builder.create();
            alert.show();
        }

    }



}
