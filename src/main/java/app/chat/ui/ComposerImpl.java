package app.chat.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;

import chat.Message;
import chat.MessageAction;
import logging.InstabugLog;
import unnamed.ShareFileUri;

/**
 * The messages list's listener on the chat screen (ChatFragment): it opens what a row points at
 * with the app that views it, an action's address, an image or a downloaded file.
 */
public final class ComposerImpl implements Composer {
    public final Fragment fragment;

    public ComposerImpl(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageActionClick(MessageAction action) {
        if (action.url != null) {
            view(Uri.parse(action.url), null);
        }
    }

    @Override
    public void onImageClick(Message message) {
        if (message.localPath != null) {
            openFile(message.localPath);
        } else if (message.url != null) {
            view(Uri.parse(message.url), "image/*");
        }
    }

    /**
     * Opens a file on the device through the app's FileProvider: Android 7 and newer throw when a
     * file:// address leaves the app.
     */
    public void openFile(String path) {
        if (fragment.getActivity() != null) {
            view(ShareFileUri.INSTANCE.get(fragment.getActivity(), new File(path)), null);
        }
    }

    private void view(Uri uri, String type) {
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            InstabugLog.e("IBG-BR", "No app opens " + uri, e);
        }
    }
}
