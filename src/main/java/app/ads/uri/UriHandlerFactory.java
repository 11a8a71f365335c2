package app.ads.uri;

import android.content.Context;

import com.yahoo.ads.k0;
import com.yahoo.ads.l0;

public class UriHandlerFactory implements k0 {
    private Context appContext;

    public UriHandlerFactory(Context context) {
        this.appContext = context;
    }

    @Override
    public l0 a() {
        return new UriHandler(appContext);
    }
}
