package app.chat.ui;

import android.widget.ImageView;

import com.instabug.chat.R;

import chat.d_2;

public final class AudioStopCallback extends zg.a_2.a_3 {
  public final d_2 state;
  public final ChatViewHolder viewHolder;

  public AudioStopCallback(
      d_2 state, ChatViewHolder viewHolder, String audioPath) {
    // audioPath is passed up to the parent callback.
    super(audioPath);
    this.state = state;
    this.viewHolder = viewHolder;
  }

  @Override
  public void a() {
    state.f = 1;
    ImageView playPauseButton = viewHolder.playAudioButton;
    if (playPauseButton != null) {
      playPauseButton.setImageResource(R.drawable.ibg_core_ic_play);
    }
  }
}
