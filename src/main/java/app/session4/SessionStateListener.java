/*
 * Contract for being told about each new session state.
 */
package app.session4;

import app.surveys.db.AnnouncementDbHelper;

public interface SessionStateListener {

    void onSessionStateChanged(AnnouncementDbHelper state);

}
