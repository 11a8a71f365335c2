package app.saver;

import android.content.Context;
import android.content.Intent;

import app.log.Logger;
import com.zaltano.clean.ui.cleanresult.DoneResultActivity;
import com.zaltano.clean.ui.saver.AppPowerItem;
import com.zaltano.clean.ui.saver.PowerMonitor;
import com.phone.optimizer.tool.cleaner.R;

import java.util.List;

import static com.zaltano.clean.StringDecoder.decode;

public class SaverResultPresenter {
    private static final String TAG = decode("");

    private int countSavedApps() {
        int count = 0;
        List<AppPowerItem> apps = PowerMonitor.getInstance().getApps();
        if (apps != null) {
            for (AppPowerItem item : apps) {
                if (item.selected) count++;
            }
        }
        return count;
    }

    public void openResultPage(Context context) {
        if (context == null) {
            return;
        }
        int count = countSavedApps();
        Logger.debug(TAG, decode("") + count);
        Intent screenMain = new Intent(context, DoneResultActivity.class);
        screenMain.putExtra(DoneResultActivity.EXTRA_CLEAN_MODE, DoneResultActivity.CLEAN_MODE_BATTERY_SAVER);
        screenMain.putExtra(DoneResultActivity.EXTRA_JUNK_CLEAN_INFO,
                count > 0 ? context.getString(R.string.cp) : context.getString(R.string.at));
        context.startActivity(screenMain);
    }
}
