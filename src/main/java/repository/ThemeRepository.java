package repository;

/** Where a report's session metadata reads the user's attributes from. */
public interface ThemeRepository {
}
