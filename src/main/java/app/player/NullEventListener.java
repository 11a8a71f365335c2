package app.player;

import com.google.android.exoplayer2.v0;

public final class NullEventListener implements v0 {
    public static final NullEventListener INSTANCE = new NullEventListener();

    private NullEventListener() {
    }
}
