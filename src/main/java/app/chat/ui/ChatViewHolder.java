/*
 * Holds the child views of one chat row so MessagesAdapter can bind a recycled row without
 * searching its hierarchy again. All lookups happen once in the constructor, and the adapter
 * stores the holder as the row's tag. Each message type inflates a different layout, so any field
 * stays null when that layout lacks the id, and the adapter null-checks every field before use.
 */
package app.chat.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.instabug.chat.R;
import com.instabug.library.ui.custom.CircularImageView;

public final class ChatViewHolder {
    public CircularImageView senderAvatar;
    public TextView timeText;
    public TextView bodyText;

    //image
    public ImageView attachmentImage;

    //audio
    public ImageView playAudioButton;
    public FrameLayout audioAttachment;
    public ProgressBar audioProgressBar;

    //video
    public ImageView videoAttachmentImage;
    public ImageView playVideoButton;
    public FrameLayout videoAttachment;
    public ProgressBar videoProgressBar;

    public LinearLayout actionsContainer;

    /**
     * Looks up every id regardless of row type; findViewById returns null for an id absent from
     * itemView, so a missing view never makes this constructor throw.
     */
    public ChatViewHolder(View itemView) {
        senderAvatar = itemView.findViewById(R.id_2.instabug_img_message_sender);

        timeText = itemView.findViewById(R.id_2.instabug_txt_message_time);
        bodyText = itemView.findViewById(R.id_2.instabug_txt_message_body);
        attachmentImage = itemView.findViewById(R.id_2.instabug_img_attachment);

        //audio
        playAudioButton = itemView.findViewById(R.id_2.instabug_btn_play_audio);
        audioAttachment = itemView.findViewById(R.id_2.instabug_audio_attachment);
        audioProgressBar = itemView.findViewById(R.id_2.instabug_audio_attachment_progress_bar);

        //video
        videoAttachmentImage = itemView.findViewById(R.id_2.instabug_img_video_attachment);
        playVideoButton = itemView.findViewById(R.id_2.instabug_btn_play_video);
        videoAttachment = itemView.findViewById(R.id_2.instabug_video_attachment);
        videoProgressBar = itemView.findViewById(R.id_2.instabug_video_attachment_progress_bar);

        //actions
        actionsContainer = itemView.findViewById(R.id_2.instabug_message_actions_container);
    }
}
