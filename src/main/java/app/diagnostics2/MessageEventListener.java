/*
 * A single object serves several unrelated callbacks, each casting target to the type it needs:
 * swipe and tap handlers use a FragmentHost, onResult a Report, onSuccess a ClipsSelectionState,
 * and the no-argument constructor builds a ProgressConfig around this object. An instance
 * therefore works only for the callbacks that match how its target was built; the others throw
 * ClassCastException. Swipe handlers page the first AttachmentsFragment according to layout
 * direction. onSuccess stores a sent chat message under its new id, caches the chat and starts
 * uploading its attachments.
 */
package app.diagnostics2;

import androidx.fragment.app.Fragment;

import app.background.BackgroundWorker;
import app.background.ProgressConfig;
import app.cache.MemoryCache;
import app.files.TaskCallback;
import app.gesture.SwipeListener;
import app.report3.Report;
import app.util.DefaultConfig;
import attachments.AttachmentLoader;
import chat.Chat;
import chat.ClipsSelectionState;
import com.instabug.library.ui.custom.InstabugViewPager;
import defaults.DefaultInstances;
import fragments.ActionFragment;
import fragments.AttachmentsFragment;
import fragments.PageResetRunnable;
import fragments.PageSwitchRunnable;
import network.HttpRequest;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Locale;
import logging.SdkLogger;
import messaging.ChatManager;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import app.anr.report.LocaleDirection;
import records.AttachmentRecord;
import screens.FragmentHost;
import screens.PagerController;
import tracking.SentTimeTracker;
import ui2.WeakPresenter;

public final class MessageEventListener implements SwipeListener, TaskCallback, HttpRequest.FeatureSet {
    /**
     * Set once, either passed in or, with the no-argument constructor, a ProgressConfig that
     * refers back to this listener.
     */
    public final Object target;

    public MessageEventListener(Object target) {
        this.target = target;
    }

    @Override
    public void onSwipeDown() {
    }

    @Override
    public void onSwipeLeft() {
        // Only the first AttachmentsFragment is handled; other fragments are skipped, and the loop
        // breaks after it whatever happened inside.
        for (Fragment fragment : ((FragmentHost) this.target).getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof AttachmentsFragment)) {
                continue;
            }
            WeakPresenter presenter = ((FragmentHost) this.target).presenter;
            // The presenter is updated before the fragment's context and record are checked, so
            // the update happens even when the fragment cannot page.
            if (presenter != null) {
                ((PagerController) presenter).update(3, true);
            }
            AttachmentsFragment attachmentsFragment = (AttachmentsFragment) fragment;
            if (attachmentsFragment.getContext() != null) {
                AttachmentRecord attachmentRecord = attachmentsFragment.attachmentRecord;
                if (attachmentRecord != null) {
                    InstabugViewPager instabugViewPager = attachmentsFragment.pager;
                    if (instabugViewPager != null) {
                        // An enabled record pages at once; otherwise a PageResetRunnable is posted
                        // to run 200 ms later instead.
                        if (attachmentRecord.isEnabled()) {
                            if (LocaleDirection.isRtl(attachmentsFragment.getContext())) {
                                // Right to left, a left swipe goes back: the pager moves to page 0 only from
                                // position 1.
                                if (attachmentsFragment.position == 1) {
                                    instabugViewPager.setCurrentItem(0);
                                }
                            } else {
                                // In left-to-right layouts a left swipe advances with next() from
                                // any position.
                                attachmentsFragment.next();
                            }
                        } else {
                            instabugViewPager.postDelayed(new PageResetRunnable(attachmentsFragment, instabugViewPager), 200L);
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onSwipeRight() {
        for (Fragment fragment : ((FragmentHost) this.target).getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof AttachmentsFragment)) {
                continue;
            }
            AttachmentsFragment attachmentsFragment = (AttachmentsFragment) fragment;
            InstabugViewPager instabugViewPager = attachmentsFragment.pager;
            if (attachmentsFragment.getContext() != null) {
                AttachmentRecord attachmentRecord = attachmentsFragment.attachmentRecord;
                // Unlike onSwipeLeft, this also requires a non-null adapter before anything
                // happens.
                if (attachmentRecord != null && attachmentsFragment.adapter != null && instabugViewPager != null) {
                    if (attachmentRecord.isEnabled()) {
                        // In right-to-left layouts a right swipe moves forward. Otherwise it steps
                        // back one page unless the pager is on item 2; for example, from item 1 it
                        // moves to 0 and calls previous().
                        if (LocaleDirection.isRtl(attachmentsFragment.getContext())) {
                            attachmentsFragment.next();
                        } else if (instabugViewPager.getCurrentItem() != 2) {
                            instabugViewPager.setCurrentItem(instabugViewPager.getCurrentItem() - 1);
                            attachmentsFragment.previous();
                        }
                    } else {
                        // A disabled record posts a PageSwitchRunnable after 300 ms, longer than
                        // the 200 ms delay used on left swipes.
                        instabugViewPager.postDelayed(new PageSwitchRunnable(attachmentsFragment, instabugViewPager), 300L);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onSwipeUp() {
    }

    @Override
    public void onTap() {
        for (Fragment fragment : ((FragmentHost) this.target).getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof ActionFragment)) {
                continue;
            }
            ActionFragment actionFragment = (ActionFragment) fragment;
            // Only a visible ActionFragment gets the tap, and the loop stops at the first
            // ActionFragment even when it is hidden.
            if (actionFragment.isVisible()) {
                actionFragment.handleTap();
            }
            break;
        }
    }

    @Override
    public void onResult(Object obj) {
        // This path and onError(Throwable) both count DefaultInstances down by one, so the count
        // drops on success and on failure alike.
        AttachmentLoader.cleanUp((Report) this.target);
        DefaultInstances.INSTANCE.countDown(1);
    }

    @Override
    public void onError(Throwable th) {
        SdkLogger.error("IBG-BR", Intrinsics.stringPlus("Deleting attachment file failed due to: ", th.getMessage()), th);
        DefaultInstances.INSTANCE.countDown(1);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        // The response text becomes the message id; null, empty and the literal "null" responses
        // are ignored without logging.
        if (str != null && !str.equals("") && !str.equals("null")) {
            SdkLogger.debug("IBG-BR", "Send message Request succeeded");
            // This warning is used if the chat is not found; it is replaced below if the
            // attachment upload throws.
            String str2 = "Chat is null so can't remove message from it";
            Chat chatSession = ChatManager.findChat(((ClipsSelectionState) this.target).chatId);
            if (chatSession != null) {
                // The message is removed and added back so the chat's list holds it after its id
                // and state change.
                chatSession.messages.remove((ClipsSelectionState) this.target);
                ((ClipsSelectionState) this.target).messageId = str;
                // The attachment count decides both the state set here and, further down, whether
                // the send finishes now or after an upload.
                if (((ClipsSelectionState) this.target).attachments.size() == 0) {
                    ((ClipsSelectionState) this.target).state = 4;
                } else {
                    ((ClipsSelectionState) this.target).state = 3;
                }
                SdkLogger.verbose("IBG-BR", "Caching sent message:" + ((ClipsSelectionState) this.target).toString());
                chatSession.messages.add((ClipsSelectionState) this.target);
                MemoryCache cache = ChatManager.getCache();
                if (cache != null) {
                    cache.put(chatSession.id, chatSession);
                }
                ChatManager.notifyChanged();
                // With no attachments the send is complete: the sent time and the DefaultConfig
                // timestamp are recorded and the method returns.
                if (((ClipsSelectionState) this.target).attachments.size() == 0) {
                    SentTimeTracker.update(Calendar.getInstance(Locale.ENGLISH).getTime().getTime());
                    // DefaultConfig.instance is created on first use.
                    if (DefaultConfig.instance == null) {
                        DefaultConfig.instance = new DefaultConfig();
                    }
                    DefaultConfig.instance.setTimestamp(System.currentTimeMillis());
                    return;
                }
                try {
                    // With attachments the upload starts and the method returns; only a
                    // JSONException or FileNotFoundException falls through to the warning.
                    BackgroundWorker.uploadAttachments((ClipsSelectionState) this.target);
                    return;
                } catch (JSONException | FileNotFoundException e) {
                    str2 = "Something went wrong while uploading messageattach attachments " + e.getMessage();
                }
            }
            // Reached when the chat is missing or the upload threw, and logs whichever text str2
            // then holds.
            SdkLogger.warn("IBG-BR", str2);
        }
    }

    @Override
    public void onError(Object obj) {
        // obj is cast to Throwable, so it must be a Throwable or null.
        SdkLogger.error("IBG-BR", "Something went wrong while uploading cached message", (Throwable) obj);
    }

    public MessageEventListener() {
        // With this constructor target is a ProgressConfig, which is the type SyncTask's mode 0
        // casts it to.
        this.target = new ProgressConfig(this);
    }
}
