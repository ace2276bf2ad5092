/*
 * Callbacks from the repro-step list: a step click, a step delete, and the start, finish and
 * result of loading the steps.
 */
package app.rensafen;

import app.report3.FileAttachment;

import info.AttachmentInfo;

import java.util.ArrayList;

import ui2.ActivityHost;

public interface RensaFenListener extends ActivityHost {

    void onDeleteStep(int i, FileAttachment fileAttachment);

    void onLoadFinished();

    void onLoadStarted();

    void onStepClicked(AttachmentInfo attachmentInfo);

    void onStepsLoaded(ArrayList arrayList);
}
