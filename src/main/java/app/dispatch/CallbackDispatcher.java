package app.dispatch;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.log.Logger;
import app.registration.AppChangeRegistration;
import app.listener.AppChangeListener;
import com.zaltano.clean.StringDecoder;

import java.util.ArrayList;

public class CallbackDispatcher extends Handler {
    private static final String TAG =StringDecoder.decode( "");

    ArrayList<AppChangeRegistration> listeners = new ArrayList<AppChangeRegistration>();

    public void updateListener(AppChangeRegistration reg, boolean add) {
        Log.d(TAG,StringDecoder.decode( "") + add);
        if (listeners.contains(reg) && !add) {
            Logger.debug(TAG,StringDecoder.decode( "") + reg.name);
            listeners.remove(reg);
        } else if(!listeners.contains(reg) && add){
            listeners.add(reg);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.debug(TAG,StringDecoder.decode( "") + Thread.currentThread().getName() + StringDecoder.decode( "") + msg.what);
        switch (msg.what) {
            case 1:
				AppChangeRegistration reg1 = (AppChangeRegistration) msg.obj;
                if (listeners.contains(reg1)) {
                    AppChangeListener listener = reg1.listenerRef.get();
                    if (listener != null) {
						listener.onItemUpdate(reg1.payload);
                    }
                }
                break;
            case 4:
                for (int i = 0; i < listeners.size(); i++) {
                    AppChangeListener listener2 = listeners.get(i).listenerRef.get();
                    if (listener2 != null) {
                        listener2.onTextUpdate((String) msg.obj);
                    }
                }
                break;
            case 5:
                Log.d(TAG,StringDecoder.decode( ""));
                for(int i = 0;i<listeners.size();i++){
                    AppChangeListener listenerX = listeners.get(i).listenerRef.get();
                    if(listenerX != null){
                        listenerX.onChange();
                    }
                }
                break;
            case 6:
                for (int i = 0; i < listeners.size(); i++) {
                    AppChangeListener listener2 = listeners.get(i).listenerRef.get();
                    if (listener2 != null)
                        listener2.onToggle(msg.arg1 != 0);
                }
                break;
            case 2:
                for (int i = 0; i < listeners.size(); i++) {
                    AppChangeListener listener2 = listeners.get(i).listenerRef.get();
                    if (listener2 != null){
                        listener2.onRefresh();
                    }
                }
                break;
            case 7:
                Logger.debug(TAG,StringDecoder.decode( "")+ listeners);
                for (int i = 0; i < listeners.size(); i++) {
                    AppChangeListener listener2 = listeners.get(i).listenerRef.get();
                    if (listener2 != null){
                        listener2.onRelease();
                    }
                }
                break;
            case 3:
                for (int i = 0; i < listeners.size(); i++) {
                    AppChangeListener listener2 = listeners.get(i).listenerRef.get();
                    if (listener2 != null){
                        listener2.onReset();
                    }
                }
                break;

            default:
                break;
        }
    }
}
