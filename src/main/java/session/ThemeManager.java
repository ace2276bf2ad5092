package session;

/**
 * Another name of {@link settings.ThemeManager}.
 */
public class ThemeManager extends settings.ThemeManager {
}
