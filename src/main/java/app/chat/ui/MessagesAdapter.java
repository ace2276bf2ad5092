/*
 * Turns a list of chat messages into ListView rows. getItemViewType maps each message's type,
 * through MessageTypeSwitchMap and ArrayUtils.ordinal, plus its direction to one of eight row
 * types. getView inflates the matching layout once per recycled view, caches a ChatViewHolder in
 * the view's tag, and hands it to bindMessage. bindMessage fills in text, times and tints,
 * attaches click listeners, and queues image, thumbnail and avatar loads on BackgroundExecutor.
 * All audio rows share one AudioPlayerManager, whose callbacks map is keyed by file path.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import app.threads.BackgroundExecutor;
import app.ui.text.AppStateChecker;
import anr.report.DrawableTint;
import anr.report.VideoThumbnailTask;
import chat.Message;
import chat.MessageAction;
import androidx.core.content.ContextCompat;
import crash.ui.DensityUtils;
import media.AudioPlayerManager;
import media.CompletionListener;
import util.ArrayUtils;
import video.VideoThumbnailCallback;

import com.instabug.chat.R;

import java.util.ArrayList;
import java.util.List;

public final class MessagesAdapter extends BaseAdapter {

    /**
     * Used for date formatting, action buttons and image loads; inflation uses the parent's
     * context instead.
     */
    public Context context;
    /**
     * Raw list in which every element must be a Message, because getItemViewType, getView and
     * bindMessage cast without checking.
     */
    public List messages;
    public Composer listener;
    /**
     * Built once from the primary color at construction, so a later color change does not reach
     * rows bound by this adapter; it is applied to the play buttons of outgoing audio and video
     * rows.
     */
    public PorterDuffColorFilter colorFilter;


    /**
     * One player manager per adapter, so all audio rows share its callbacks and its completion
     * listener.
     */
    public final AudioPlayerManager audioPlayerManager;

    public ListView listView;
    public boolean autoScroll = true;


    /**
     * SRC_IN keeps only the parts of an icon that are already drawn and paints them entirely in
     * the primary color.
     */
    public MessagesAdapter(ArrayList messages, FragmentActivity activity, ListView listView, Composer listener) {
        this.messages = messages;
        this.listView = listView;
        context = activity;
        this.listener = listener;
        audioPlayerManager = new AudioPlayerManager();
        colorFilter = new PorterDuffColorFilter(AppStateChecker.getPrimaryColor(),
                PorterDuff.Mode.SRC_IN);
    }


    @Override
    public final int getViewTypeCount() {
        return 8;
    }

    @Override
    public final int getItemViewType(int position) {
        Message message = (Message) messages.get(position);
        if (message.type != 0) {
            switch (MessageTypeSwitchMap.mapping[ArrayUtils.ordinal(message.type)]) {
                case 1:
                    return message.outgoing ? 0 : 1;
                case 2:
                    return message.outgoing ? 2 : 3;
                case 3:
                    return message.outgoing ? 4 : 5;
                case 4:
                    return message.outgoing ? 6 : 7;
            }
        }
        return -1;
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so an id does not stay with its message when messages are
        // inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Without a parent there is no context to inflate with, so the recycled view is returned
        // as is, which may be null.
        if (parent == null) {
            return convertView;
        }
        int type = getItemViewType(position);
        ChatViewHolder viewHolder;
        // A layout is inflated only for a fresh row; ListView recycles views by view type, so a
        // reused view already has the right layout for this position.
        if (convertView == null) {
            switch (type) {
                case 1: // message from them
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item, parent, false);
                    break;
                case 2: // image from me
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_img_me, parent, false);

                    break;
                case 3: // image from them
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_img, parent, false);

                    break;
                case 4: // audio message from me
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_voice_me, parent, false);

                    break;
                case 5: // audio message from them
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_voice, parent, false);

                    break;
                case 6: // Video message from me
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_video_me, parent, false);
                    break;
                case 7: // Video message from them
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_video, parent, false);
                    break;

                // default is message from me
                default:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_me, parent, false);

            }

            // Storing the holder as the tag lets later calls for a recycled view skip all lookups;
            // every inflated view gets one here, so the cast in the else branch holds.
            viewHolder = new ChatViewHolder(convertView);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ChatViewHolder) convertView.getTag();
        }

        // Any exception during binding is swallowed, so the row is still returned, possibly only
        // partly filled.
        try {
            bindMessage(viewHolder, (Message) messages.get(position));
        } catch (Exception e) {
        }

        return convertView;
    }

    /**
     * Branches on the same mapping as getItemViewType: 1 text, 2 image, 3 audio, 4 video. Each
     * branch tints outgoing backgrounds, sets the time of day and loads its content, then queues
     * an avatar load when both the avatar view and its URL exist.
     */
    public final void bindMessage(ChatViewHolder holder, Message message) {
        if (holder == null) {
            return;
        }
        if (message.type == 0) return;
        ImageLoadTask task;
        switch (MessageTypeSwitchMap.mapping[ArrayUtils.ordinal(message.type)]) {
            case 1:
                if (message.outgoing) {
                    if (holder.bodyText != null) {
                        // The current background is tinted through DrawableTint and set back on
                        // the view.
                        Drawable drawable = holder.bodyText.getBackground();
                        DrawableTint.tintDrawable(drawable);
                        holder.bodyText.setBackgroundDrawable(drawable);
                    }
                } else {

                    // Recycled rows may still hold buttons from an earlier message, so the
                    // container is emptied for every incoming text message, even one without
                    // actions.
                    if (holder.actionsContainer != null) {
                        holder.actionsContainer.removeAllViews();
                    }
                    if (message.actions != null && message.actions.size() > 0) {
                        if (message.actions != null && message.actions.size() > 0) {
                            for (int i = 0; i < message.actions.size(); i++) {
                                final MessageAction action = (MessageAction) message.actions.get(i);

                                // One button is created per action, with the action's index as its
                                // id, so every row reuses the ids 0, 1 and so on. Padding is 8dp
                                // on each side, and the text is capped at one line of 30 ems.
                                Button actionButton = new Button(context);
                                actionButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                actionButton.setPadding(
                                        DensityUtils.dpToPx(8.0F, context),
                                        0,
                                        DensityUtils.dpToPx(8.0F, context),
                                        0
                                );
                                actionButton.setText(action.title);
                                actionButton.setTextColor(ContextCompat.getColor(context, android.R.color.white));
                                actionButton.setBackgroundColor(AppStateChecker.getPrimaryColor());
                                actionButton.setMaxEms(30);
                                actionButton.setMaxLines(1);
                                actionButton.setId(i);
                                // The listener receives this adapter and the tapped action.
                                actionButton.setOnClickListener(new ActionClickListener(this, action));

                                if (holder.actionsContainer != null) {
                                    holder.actionsContainer.addView(actionButton);
                                }
                            }
                        }
                    }
                }

                if (holder.timeText != null) {
                    // formatDateTime reads message.time as epoch milliseconds, and
                    // FORMAT_SHOW_TIME limits the text to the time of day.
                    holder.timeText.setText(DateUtils.formatDateTime(context, message.time, DateUtils.FORMAT_SHOW_TIME));
                }

                // A null body leaves the text view's current contents in place.
                if (message.body != null && holder.bodyText != null) {
                    holder.bodyText.setText(message.body);
                }

                // Without an avatar view or an avatar URL the case ends here, skipping the avatar
                // load.
                if (holder.senderAvatar == null || message.senderAvatarUrl == null) {
                    break;
                }


                // Avatar loads pass false for the circle flag, while image attachments loaded from
                // a URL pass true.
                task = new ImageLoadTask(this, message.senderAvatarUrl, holder.senderAvatar, false);
                BackgroundExecutor.execute(task);

                break;
            case 2:

                if (message.outgoing) {
                    if (holder.attachmentImage != null) {
                        Drawable drawable = holder.attachmentImage.getBackground();
                        DrawableTint.tintDrawable(drawable);
                        holder.attachmentImage.setBackgroundDrawable(drawable);
                    }
                }

                if (holder.timeText != null) {
                    holder.timeText.setText(DateUtils.formatDateTime(context, message.time, DateUtils.FORMAT_SHOW_TIME));
                }

                // A local file wins over a remote URL: it is passed to g_2's execute, and the URL
                // is loaded through ImageLoadTask only when no local path exists.
                if (message.localPath != null && holder.attachmentImage != null) {
                    new com.instabug.library.util.g_2(holder.attachmentImage).execute(message.localPath);
                } else if (message.url != null && holder.attachmentImage != null) {
                    BackgroundExecutor.execute(new ImageLoadTask(this, message.url, holder.attachmentImage, true));
                }

                if (holder.attachmentImage != null) {
                    holder.attachmentImage.setOnClickListener(new AttachmentClickListener(this, message));
                }

                if (holder.senderAvatar == null || message.senderAvatarUrl == null) {
                    break;
                }


                task = new ImageLoadTask(this, message.senderAvatarUrl, holder.senderAvatar, false);
                BackgroundExecutor.execute(task);

                break;
            case 3:

                if (message.outgoing) {
                    if (holder.audioAttachment != null) {
                        Drawable drawable = holder.audioAttachment.getBackground();
                        DrawableTint.tintDrawable(drawable);
                        holder.audioAttachment.setBackgroundDrawable(drawable);
                    }

                    if (holder.playAudioButton != null) {
                        holder.playAudioButton.setColorFilter(colorFilter);
                    }
                }

                if (holder.timeText != null) {
                    holder.timeText.setText(DateUtils.formatDateTime(context, message.time, DateUtils.FORMAT_SHOW_TIME));
                }

                // Unlike images and videos, the remote URL wins over the local path here; the
                // chosen string is also the key for the player's callbacks.
                final String fileURL = message.url != null ? message.url : message.localPath;

                // Resets the row to its idle look, with the play button shown and the progress bar
                // hidden, because a recycled row may still show another message's loading state.
                if (holder.audioProgressBar != null) {
                    if (holder.audioProgressBar.getVisibility() == View.VISIBLE) {
                        holder.audioProgressBar.setVisibility(View.GONE);
                    }
                }

                if (holder.playAudioButton != null) {
                    if (holder.playAudioButton.getVisibility() == View.GONE) {
                        holder.playAudioButton.setVisibility(View.VISIBLE);
                    }
                }

                if (holder.audioAttachment != null) {
                    holder.audioAttachment.setOnClickListener(
                            new AudioToggleClickListener(message, holder, this, fileURL)
                    );
                }

                // Register the stop callback for this file and attach the shared completion listener once
                AudioStopCallback audioStopCallback = new AudioStopCallback(message, holder, fileURL);
                // Binding another row with the same file replaces the earlier entry, so only the
                // row bound most recently for a file keeps its stop callback.
                audioPlayerManager.callbacks.put(fileURL, audioStopCallback);
                // The listener is created only once per manager, and it is set on the media player
                // only if a player exists at this moment.
                if (audioPlayerManager.completionListener == null) {
                    CompletionListener completionListener = audioPlayerManager.completionListener = new CompletionListener(audioPlayerManager);
                    MediaPlayer mediaPlayer = audioPlayerManager.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(completionListener);
                    }
                }

                if (holder.senderAvatar == null || message.senderAvatarUrl == null) {
                    break;
                }


                task = new ImageLoadTask(this, message.senderAvatarUrl, holder.senderAvatar, false);
                BackgroundExecutor.execute(task);

                break;
            case 4:
                if (message.outgoing) {

                    if (holder.videoAttachmentImage != null) {
                        Drawable drawable = holder.videoAttachmentImage.getBackground();
                        DrawableTint.tintDrawable(drawable);

                        holder.videoAttachmentImage.setBackgroundDrawable(drawable);
                    }
                    if (holder.playVideoButton != null) {
                        holder.playVideoButton.setColorFilter(colorFilter);
                    }

                }

                if (holder.timeText != null) {
                    holder.timeText.setText(DateUtils.formatDateTime(context, message.time, DateUtils.FORMAT_SHOW_TIME));
                }


                // With a local file the row is ready at once: the play button is shown, the
                // progress bar hidden, taps go to FilePathClickListener, and a thumbnail is built
                // off the main thread and delivered to the holder.
                if (message.localPath != null) {
                    if (holder.videoProgressBar != null) {
                        holder.videoProgressBar.setVisibility(View.GONE);
                    }

                    if (holder.playVideoButton != null) {
                        holder.playVideoButton.setVisibility(View.VISIBLE);
                    }

                    if (holder.videoAttachment != null) {
                        holder.videoAttachment.setOnClickListener(
                                new FilePathClickListener(this, message)
                        );
                    }

                    final String videoPath = message.localPath;
                    if (videoPath != null) {
                        BackgroundExecutor.execute(
                                new VideoThumbnailTask(videoPath, new VideoThumbnailCallback(holder))
                        );
                    }


                } else if (message.url != null) {
                    // With only a remote URL, RunnableTask on the background executor takes the
                    // message and holder; progress and play-button visibility are left unchanged
                    // here.
                    BackgroundExecutor.execute(new RunnableTask(this, message, holder, 0));
                }

                if (holder.senderAvatar != null && message.senderAvatarUrl != null) {

                    task = new ImageLoadTask(this, message.senderAvatarUrl, holder.senderAvatar, false);
                    BackgroundExecutor.execute(task);
                }
                break;
        }
    }
}
