package app.player;

@Deprecated
public interface PlaybackListener {
    void onPlaybackStateChanged(int state, boolean active);

    void onTrackChanged(TrackKey trackKey);
}
