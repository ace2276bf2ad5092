/*
 * Immutable record of one incident tied to a session. It carries an optional identifier, its type,
 * a validation status and a numeric id. Value equality and hashing cover all five fields.
 */
package app.incident;

import kotlin.jvm.internal.Intrinsics;

import layout.HashUtils;

import app.render.Incident;

public final class SessionIncident
{
    public final String                sessionId;
    public final String                incidentId;
    public final Incident.IncidentType incidentType;

    public final int  validationStatus;
    /**
     * Defaults to the creation time in milliseconds when the four-argument constructor is used.
     */
    public final long id;

    public SessionIncident(String sessionId, String incidentId, Incident.IncidentType incidentType, int validationStatus, long id)
    {
        // Only incidentType is null-checked; sessionId and incidentId may be null here.
        Intrinsics.checkNotNullParameter(incidentType, "incidentType");

        this.sessionId        = sessionId;
        this.incidentId       = incidentId;
        this.incidentType     = incidentType;
        this.validationStatus = validationStatus;
        this.id               = id;
    }

    /**
     * Two incidents built this way with equal fields still differ unless they were created in the
     * same millisecond, since id takes the current time.
     */
    public SessionIncident(String sessionId, String incidentId, Incident.IncidentType incidentType, int validationStatus)
    {
        this(sessionId, incidentId, incidentType, validationStatus, System.currentTimeMillis());
    }

    /**
     * Compares sessionId and incidentId null-safely, then type by identity, then status and id;
     * any mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj)
    {
        boolean inc = true;
        if (this == obj)
           {
            return true;
           }
        if (!(obj instanceof SessionIncident))
           {
            return false;
           }
        SessionIncident incident = (SessionIncident) obj;
        if (!Intrinsics.areEqual(this.sessionId, incident.sessionId))
           {
            return false;
           }
        if (!Intrinsics.areEqual(this.incidentId, incident.incidentId))
           {
            inc = false;
           }
        if (!inc)
           {
            return false;
           }
        if (this.incidentType != incident.incidentType)
           {
            return false;
           }
        if (this.validationStatus != incident.validationStatus)
           {
            return false;
           }
        if (this.id == incident.id)
           {
            return true;
           }
        return false;
    }

    public final int hashCode()
    {
        int incident       = this.sessionId.hashCode();
        int incidentIdHash = 0;
        String incidentId = this.incidentId;

        if (incidentId != null)
           {
            incidentIdHash = incidentId.hashCode();
           }
        incident = ((incident * 31) + incidentIdHash) * 31;
        // Type and validationStatus are folded in through HashUtils.combine, and then the hash of
        // id is added, covering the same fields that equals compares.
        incident = HashUtils.combine(this.validationStatus, (incidentType.hashCode() + incident) * 31, 31);

        return Long.hashCode(id) + incident;
    }

    /**
     * Produces a data-class style string listing all five fields, e.g.
     * SessionIncident(sessionId=s1, incidentId=null, incidentType=..., validationStatus=0, id=5).
     */
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("SessionIncident(sessionId=");
        sb.append(this.sessionId);
        sb.append(", incidentId=");
        sb.append(this.incidentId);
        sb.append(", incidentType=");
        sb.append(this.incidentType);
        sb.append(", validationStatus=");
        sb.append(this.validationStatus);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');

        return sb.toString();
    }
}
