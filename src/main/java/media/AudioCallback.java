package media;

/**
 * Told by the audio player's listeners when a clip is ready to play and when it has finished.
 */
public interface AudioCallback {
    void onPlayerPrepared(int index);

    void onPlaybackComplete();
}
