/*
 * Toggles one message's audio clip from its play/pause button using the adapter's shared
 * AudioPlayerManager. In state 1 a click stops all playback, resumes or loads this clip, sets
 * state 2 and shows the pause icon. In state 2 it stops and pauses playback, sets state 1 and
 * shows the play icon. A missing button skips only the icon update.
 */
package app.chat.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.instabug.chat.R;

import java.io.IOException;

import chat.Message;
import logging.InstabugLog;
import media.AudioPlayerManager;
import media.PreparedListener;

public final class AudioToggleClickListener implements View.OnClickListener {
  public final MessagesAdapter presenter;
  public final Message state;
  public final String audioPath;
  public final ChatViewHolder viewHolder;

  public AudioToggleClickListener(Message state, ChatViewHolder viewHolder, MessagesAdapter presenter, String audioPath) {
    this.presenter = presenter;
    this.state = state;
    this.audioPath = audioPath;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    ImageView playPauseButton;
    int iconRes;
    // State 1: not playing, state 2: playing.
    if (state.audioState == 1) {
      AudioPlayerManager audioPlayerManager = presenter.audioPlayerManager;
      // Any current playback is stopped and paused before this clip is resumed or loaded.
      audioPlayerManager.stopAll();
      audioPlayerManager.control(AudioPlayerManager.PAUSE);
      if (audioPath == null) {
        InstabugLog.e("IBG-Core", "Audio file path can not be null");
      } else if (audioPath.equals(audioPlayerManager.currentPath)) {
        audioPlayerManager.control(AudioPlayerManager.PLAY);
      } else {
        audioPlayerManager.currentPath = audioPath;
        try {
          // A new path gets a fresh MediaPlayer, and prepareAsync returns at once. The
          // PreparedListener built on the manager runs when preparation ends.
          MediaPlayer player = audioPlayerManager.mediaPlayer = new MediaPlayer();
          String dataSource = audioPlayerManager.currentPath;
          if (dataSource != null) {
            player.setDataSource(dataSource);
          }
          audioPlayerManager.mediaPlayer.setOnPreparedListener(new PreparedListener(audioPlayerManager));
          audioPlayerManager.mediaPlayer.prepareAsync();
          media.CompletionListener completionListener = audioPlayerManager.completionListener;
          if (completionListener != null) {
            audioPlayerManager.mediaPlayer.setOnCompletionListener(completionListener);
          }
        } catch (IOException e) {
          // A failed data source is only logged, and the state below still becomes 2 with the
          // pause icon shown.
          InstabugLog.w("IBG-Core", "Playing audio file failed", e);
        }
      }
      state.audioState = 2;
      playPauseButton = viewHolder.playAudioButton;
      if (playPauseButton == null) {
        return;
      }
      iconRes = R.drawable.ibg_core_ic_pause;
    } else {
      AudioPlayerManager audioPlayerManager = presenter.audioPlayerManager;
      audioPlayerManager.stopAll();
      audioPlayerManager.control(AudioPlayerManager.PAUSE);
      state.audioState = 1;
      playPauseButton = viewHolder.playAudioButton;
      if (playPauseButton == null) {
        return;
      }
      iconRes = R.drawable.ibg_core_ic_play;
    }
    playPauseButton.setImageResource(iconRes);
  }
}
