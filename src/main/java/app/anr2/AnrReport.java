/*
 * Models an ANR incident that reports type ANR and returns its construction-time session; public
 * fields carry the report's text, state, priority and attachments.
 */
package app.anr2;

import android.annotation.SuppressLint;

import com.instabug.library.model.State;

import incidents.Incident;
import incidents.Session;

import java.util.List;

public final class AnrReport implements Incident {
	public Session session;
	public String subtitle;
	public State state;
	public String title;
	public int priority;
	public String description;
	public List attachments;
	public String message;
	public String hint;
	
	/**
	 * Only session is set here; the other fields stay null or zero until callers assign them.
	 */
	@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
	public AnrReport(Session session) {
		this.session = session;
	}
	
	@Override
	public final Incident.IncidentType getType() {
		return Incident.IncidentType.ANR;
	}
	
	@Override
	public final Session getSession() {
		return session;
	}
}
