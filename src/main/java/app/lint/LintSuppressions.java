package app.lint;

import android.annotation.SuppressLint;

/**
 * Carries the {@code ERADICATE_PARAMETER_NOT_NULLABLE} lint suppression.
 */
@SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
public final class LintSuppressions {
}
