/*
 * Runnable that carries out a click on an attachment row, choosing a branch from the stored view
 * id. The image item and the edit button open the image: when accessibility is on, it goes to the
 * a_2's v0 handler; otherwise an AnnotationFragment replaces the container content. The remove
 * button passes the attachment to the presenter for removal. The video item either adds a
 * VideoPlayerFragment or, when D is null, toggles two t0 views. After any branch, including no
 * match, the a_2's C0 runnable is removed from its D0 handler and C0 is cleared.
 */
package app.bugreport.tasks;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.a_2;

import core.model.Attachment;
import ui2.Presenter;
import anr.report.ToastPresenter;
import fc.AttachmentInfo;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import app.bitmap.AnnotationFragment;
import sh.VideoPlayerFragment;
import wb.ReportEventHandler;

import java.io.File;
import java.util.WeakHashMap;

public final class AttachmentClickListener implements Runnable {

    public final a_2 fragment;

    /**
     * View id of the tapped control; run() compares it with the image, edit, remove and video ids,
     * and only the final cleanup runs when none match.
     */
    public final int action;

    /**
     * Row view in which the attachment ImageView is looked up; its content description, transition
     * name and drawable feed the image branch.
     */
    public final View view;

    public final Attachment attachment;

    public AttachmentClickListener(a_2 fragment, int i, View view, Attachment attachment) {
        this.fragment = fragment;
        this.action = i;
        this.view = view;
        this.attachment = attachment;
    }

    @Override
    public final void run() {
        int i = this.action;
        int i2 = R.id_2.instabug_attachment_img_item;
        View view = this.view;
        int i3 = 0;
        Attachment attachment = this.attachment;
        // The image item and the edit button share one path, so editing and opening an image
        // behave the same.
        if (i == i2 || i == R.id_2.instabug_btn_image_edit_attachment) {
            a_2 reportingFragment = this.fragment;
            int i4 = a_2.K0;
            // Nothing in the image branch runs without a presenter; R1 is called before the local
            // path is checked.
            if (reportingFragment.presenter != null) {
                reportingFragment.R1();
                String str = attachment.localPath;
                // An attachment with no local path, or a row without the image view, is skipped
                // quietly and still reaches the cleanup at the end.
                if (str != null) {
                    ImageView imageView = view.findViewById(R.id_2.instabug_img_attachment);
                    if (imageView != null) {
                        // When ToastPresenter.isAccessibilityEnabled(), the attachment goes to the event
                        // handler in v0 instead of the annotation screen. The image's content
                        // description is sent as its description.
                        if (ToastPresenter.isAccessibilityEnabled()) {
                            String charSequence = imageView.getContentDescription().toString();
                            AttachmentsPresenter attachmentsPresenter = (AttachmentsPresenter) reportingFragment.presenter;
                            // The title comes from the presenter when there is one and otherwise
                            // falls back to the content description, so both fields can hold the
                            // same text.
                            AttachmentInfo attachmentInfo = new AttachmentInfo(attachmentsPresenter != null ? attachmentsPresenter.getTitle() : charSequence, str, charSequence);
                            ReportEventHandler reportEventHandler = reportingFragment.v0;
                            if (reportEventHandler != null) {
                                reportEventHandler.openAttachment(attachmentInfo);
                            }
                        } else {
                            AttachmentsPresenter attachmentsPresenter2 = (AttachmentsPresenter) reportingFragment.presenter;
                            if (attachmentsPresenter2 != null) {
                                String p3 = attachmentsPresenter2.getTitle();
                                if (attachment.localPath != null) {
                                    reportingFragment.k(false);
                                    // With D null there is no transaction, and every later step
                                    // that needs e is skipped, so the annotation screen does not
                                    // open.
                                    FragmentTransaction e = reportingFragment.D != null ? reportingFragment.D.beginTransaction() : null;
                                    File file = new File(attachment.localPath);
                                    String transitionName = ViewCompat.getTransitionName(imageView);
                                    // The shared element ties the thumbnail to the next screen's
                                    // transition; it is added only when the image view has a
                                    // transition name.
                                    if (transitionName != null && e != null) {
                                        e.addSharedElement(imageView, transitionName);
                                    }
                                    // Only the null check on the drawable decides the step; when
                                    // nothing is loaded, no fragment is committed even though
                                    // k(false) has already run.
                                    BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
                                    if (bitmapDrawable != null && e != null) {
                                        Uri fromFile = Uri.fromFile(file);
                                        int i5 = R.id_2.instabug_fragment_container;
                                        String str2 = attachment.name;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", p3);
                                        bundle.putParcelable("image_uri", fromFile);
                                        bundle.putString("name", str2);
                                        AnnotationFragment annotationFragment = new AnnotationFragment();
                                        annotationFragment.setArguments(bundle);
                                        // replace swaps the container's current fragment for the
                                        // annotation screen, and the back-stack entry lets Back
                                        // return to it.
                                        e.replace(i5, annotationFragment, "annotation");
                                        e.addToBackStack("annotation");
                                        e.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (i == R.id_2.instabug_btn_remove_attachment) {
            a_2 reportingFragment2 = this.fragment;
            int i6 = a_2.K0;
            // Removal goes straight to the presenter; without a presenter the tap only runs the
            // cleanup.
            Presenter presenter = reportingFragment2.presenter;
            if (presenter != null) {
                ((AttachmentsPresenter) presenter).removeAttachment(attachment);
            }
        } else if (i == R.id_2.instabug_attachment_video_item && attachment.localPath != null) {
            // This branch is reached only for a video item whose local path is non-null.
            a_2 reportingFragment3 = this.fragment;
            int i7 = a_2.K0;
            reportingFragment3.getClass();
            a_2 reportingFragment4 = this.fragment;
            String str4 = attachment.localPath;
            // Without D no transaction can start, so the t0 view g_4 is made VISIBLE (0) if it is
            // not, and t0.h is set to GONE (8) when visible; i3 is reused as that flag.
            if (str4 == null || reportingFragment4.D == null) {
                View view2 = reportingFragment4.t0.g_4;
                if (!(view2 != null && view2.getVisibility() == 0)) {
                    View view3 = reportingFragment4.t0.g_4;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                }
                ImageView imageView2 = reportingFragment4.t0.h;
                if (imageView2 != null && imageView2.getVisibility() == 0) {
                    i3 = 1;
                }
                if (i3 != 0) {
                    ImageView imageView3 = reportingFragment4.t0.h;
                    if (imageView3 != null) {
                        imageView3.setVisibility(8);
                    }
                }
            } else {
                // Unlike replace in the image path, add keeps the current fragment under the
                // player; the local path goes in as a plain string.
                FragmentTransaction transaction = reportingFragment4.D.beginTransaction();
                int i8 = R.id_2.instabug_fragment_container;
                VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("video.uri", str4);
                videoPlayerFragment.setArguments(bundle2);
                transaction.add(i8, videoPlayerFragment, "video_player");
                transaction.addToBackStack("play video");
                transaction.commit();
            }
        }
        // This cleanup runs after every branch, so the runnable held in C0 is cancelled and
        // dropped whichever control was tapped.
        a_2 reportingFragment5 = this.fragment;
        Handler handler = reportingFragment5.D0;
        if (handler != null) {
            Runnable runnable = reportingFragment5.C0;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }
        this.fragment.C0 = null;
    }
}
