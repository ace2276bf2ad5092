/*
 * Forwards each MediaPlayer completion to onPlaybackComplete on the owner given at construction,
 * ignoring the player argument.
 */
package media;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioCallback owner;

    public CompletionListener(AudioCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.owner.onPlaybackComplete();
    }
}
