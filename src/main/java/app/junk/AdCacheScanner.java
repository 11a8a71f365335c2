package app.junk;

import android.content.Context;

import app.cache.PackageCacheMapper;
import app.log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.data.junk.base.JunkScanListener;
import com.zaltano.clean.data.junk.base.JunkScanner;
import com.zaltano.clean.data.junk.base.JunkType;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class AdCacheScanner extends JunkScanner {
    private static final String TAG = "f";

    public AdCacheScanner(Context context, List<JunkItem> list) {
        super(context, list);
    }

    public Disposable scan(final List<JunkScanListener> listeners) {
        return Observable.<JunkItem>create(emitter -> {
            PackageCacheMapper mapper = new PackageCacheMapper(context);
            try {
                for (Map.Entry<String, String> entry : mapper.getCacheMap().entrySet()) {
                    try {
                        AdCacheJunk adCacheJunk = new AdCacheJunk(context, entry.getValue(), entry.getKey());
                        if (adCacheJunk.getSize() > 0) {
                            junkItems.add(adCacheJunk);
                            emitter.onNext(adCacheJunk);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ignored) {
            }
            scanFinished = true;
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(junkItem -> {
            if (listeners != null && listeners.size() > 0) {
                for (JunkScanListener listener : listeners) {
                    listener.onJunkFound(junkItem);
                }
            }
        }, throwable -> Logger.log(TAG, throwable.getMessage()), () -> {
            if (scanFinished && listeners != null && listeners.size() > 0) {
                for (JunkScanListener listener : listeners) {
                    listener.onScanComplete(JunkType.AD_CACHE);
                }
            }
        });
    }
}
