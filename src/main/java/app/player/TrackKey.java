package app.player;

import androidx.annotation.Nullable;

public final class TrackKey {
    public final int formatIndex;
    public final int groupIndex;
    public final int trackIndex;

    static {
        NullEventListener listener = NullEventListener.INSTANCE;
    }

    public TrackKey(int groupIndex, int trackIndex, int formatIndex) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.formatIndex = formatIndex;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackKey)) {
            return false;
        }
        TrackKey otherKey = (TrackKey) obj;
        if (this.groupIndex == otherKey.groupIndex && this.trackIndex == otherKey.trackIndex && this.formatIndex == otherKey.formatIndex) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return ((((this.groupIndex + 527) * 31) + this.trackIndex) * 31) + this.formatIndex;
    }
}
