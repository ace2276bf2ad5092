package records;

/**
 * A survey question under the name the survey screens give it; the members are AttachmentItem's.
 */
public class Question extends AttachmentItem {
}
