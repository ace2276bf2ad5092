package display;

import android.content.Context;

import com.instabug.survey.R;

import java.util.ArrayList;
import java.util.Arrays;

import announcements.Announcement;
import app.announcements.AnnouncementManager;
import app.api.AppContext;
import app.dispatch.DispatchTask;
import app.dispatch.ServiceHolder;
import records.AttachmentRecord;
import records.Question;
import storage.RecordStore;

/**
 * Shows an announcement once one of the app's screens is in front (app.api.ActivityTracker runs
 * it): the announcement becomes the survey record the survey screen shows (its title and items
 * asked in one question, answered or dismissed), kept in the record store, and the holder's
 * dispatch task shows it.
 */
public final class UiObserver implements Runnable {
    public final ServiceHolder holder;
    public final Announcement announcement;

    public UiObserver(ServiceHolder holder, Announcement announcement) {
        this.holder = holder;
        this.announcement = announcement;
    }

    @Override
    public void run() {
        // Only the announcement the manager is still showing (a newer fetch or a reset drops it).
        if (AnnouncementManager.getInstance().showing != announcement) return;
        Context context = AppContext.getApplicationContext();
        AttachmentRecord record = new AttachmentRecord(announcement.id);
        record.surveyType = announcement.type;
        record.title = announcement.title;
        Question question = new Question();
        question.id = announcement.id;
        StringBuilder text = new StringBuilder(announcement.title == null ? "" : announcement.title);
        for (String item : announcement.survey.settings.items) text.append('\n').append(item);
        question.title = text.toString();
        question.options = new ArrayList<>(Arrays.asList(
                context.getString(R.string.ib_announcement_answer), context.getString(R.string.ib_announcement_dismiss)));
        record.questions.add(question);
        RecordStore.getInstance().put(record);
        holder.task = new DispatchTask(holder, record);
        holder.task.run();
    }
}
