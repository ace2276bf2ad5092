package submissions;

import android.content.Context;

import com.instabug.survey.R;

import java.util.ArrayList;
import java.util.Arrays;

import announcements.Announcement;
import app.announcements.AnnouncementManager;
import app.api.AppContext;
import app.surveys.db.AnnouncementDbHelper;
import records.Question;

/**
 * The answers that are stored but not yet on the SDK's backend (a send failed): each announcement
 * kept READY_TO_SEND is sent again with the answer the user gave (its OK, or its Dismiss when it
 * was dismissed), and is SYNCED once the backend has it.
 */
public final class PendingSubmissionsManager {
    private static PendingSubmissionsManager instance;

    public static synchronized PendingSubmissionsManager getInstance() {
        if (instance == null) instance = new PendingSubmissionsManager();
        return instance;
    }

    public void submitPending() {
        Context context = AppContext.getApplicationContext();
        for (Announcement announcement : AnnouncementDbHelper.getReadyAnnouncements()) {
            Question question = new Question();
            question.id = announcement.id;
            question.title = announcement.title;
            question.options = new ArrayList<>(Arrays.asList(
                    context.getString(R.string.ib_announcement_answer), context.getString(R.string.ib_announcement_dismiss)));
            question.answer = question.options.get(announcement.state.dismissedAt != 0 ? 1 : 0);
            AnnouncementManager.getInstance().send(announcement, new ArrayList<>(Arrays.asList(question)));
        }
    }
}
