package inspection;

/**
 * Where the view-hierarchy inspection of a report stands.
 */
public enum InspectionStatus {
    STARTED,
    COMPLETED
}
