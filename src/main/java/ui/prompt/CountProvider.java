/*
 * Contract exposing two int counts, one for dismissals and one for showings.
 */
package ui.prompt;

public interface CountProvider {
    int getDismissCount();

    int getShownCount();
}
