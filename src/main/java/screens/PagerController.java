package screens;

/**
 * A FragmentHost's presenter that is told when the shown page changes.
 */
public interface PagerController {
    void update(int page, boolean animate);
}
