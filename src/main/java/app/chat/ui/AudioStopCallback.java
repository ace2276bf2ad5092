/*
 * When playback of the audio path passed to the superclass stops, resets the message's audioState
 * to 1, meaning not playing, and shows the play icon on the holder's button if that button exists.
 */
package app.chat.ui;

import android.widget.ImageView;

import com.instabug.chat.R;

import chat.Message;
import media.AudioPlayerManager;

public final class AudioStopCallback extends AudioPlayerManager.StopCallback {
  public final Message state;
  public final ChatViewHolder viewHolder;

  public AudioStopCallback(
      Message state, ChatViewHolder viewHolder, String audioPath) {
    super(audioPath);
    this.state = state;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onStop() {
    state.audioState = 1;
    ImageView playPauseButton = viewHolder.playAudioButton;
    if (playPauseButton != null) {
      playPauseButton.setImageResource(R.drawable.ibg_core_ic_play);
    }
  }
}
