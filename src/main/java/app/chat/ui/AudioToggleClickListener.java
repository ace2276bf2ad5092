package app.chat.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.instabug.chat.R;

import java.io.IOException;

import chat.d_2;

/**
 * Toggles playback of one audio message and swaps its play or pause icon to match.
 */
public final class AudioToggleClickListener implements View.OnClickListener {
  public final MessagesAdapter presenter;
  public final d_2 state;
  public final String audioPath;
  public final ChatViewHolder viewHolder;

  public AudioToggleClickListener(d_2 state, ChatViewHolder viewHolder, MessagesAdapter presenter, String audioPath) {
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
    if (state.f == 1) {
      zg.a_2 audioPlayerManager = presenter.audioPlayerManager;
      audioPlayerManager.b();
      audioPlayerManager.a(2);
      if (audioPath == null) {
        a0.c_2.v("IBG-Core", "Audio file path can not be null");
      } else if (audioPath.equals(audioPlayerManager.b_6)) {
        audioPlayerManager.a(1);
      } else {
        audioPlayerManager.b_6 = audioPath;
        try {
          // Each new path gets a fresh player, and the path is stored before the player is built.
          MediaPlayer player = audioPlayerManager.c = new MediaPlayer();
          String dataSource = audioPlayerManager.b_6;
          if (dataSource != null) {
            player.setDataSource(dataSource);
          }
          // The prepared listener is registered before prepareAsync, which returns before
          // preparation finishes.
          audioPlayerManager.c.setOnPreparedListener(new zg.b_2(audioPlayerManager));
          audioPlayerManager.c.prepareAsync();
          zg.c_2 completionListener = audioPlayerManager.d;
          // The completion listener is attached only if one is set.
          if (completionListener != null) {
            audioPlayerManager.c.setOnCompletionListener(completionListener);
          }
        } catch (IOException e) {
          a0.c_2.w("IBG-Core", "Playing audio file failed", e);
        }
      }
      // Marked as playing on every branch, including a null path or an IOException.
      state.f = 2;
      playPauseButton = viewHolder.playAudioButton;
      // The state is already updated, so a missing button only skips the icon change.
      if (playPauseButton == null) {
        return;
      }
      iconRes = R.drawable.ibg_core_ic_pause;
    } else {
      zg.a_2 audioPlayerManager = presenter.audioPlayerManager;
      audioPlayerManager.b();
      audioPlayerManager.a(2);
      // Any state other than 1 is treated as playing and switched to not playing.
      state.f = 1;
      playPauseButton = viewHolder.playAudioButton;
      if (playPauseButton == null) {
        return;
      }
      iconRes = R.drawable.ibg_core_ic_play;
    }
    playPauseButton.setImageResource(iconRes);
  }
}
