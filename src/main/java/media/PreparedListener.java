/*
 * Forwards MediaPlayer's prepared callback to the owner's onPlayerPrepared, always passing the
 * fixed index 1 set in the constructor.
 */
package media;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioCallback owner;
    public final int index;

    public PreparedListener(AudioCallback owner) {
        this.owner = owner;
        this.index = 1;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.owner.onPlayerPrepared(this.index);
    }
}
