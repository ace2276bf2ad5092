/*
 * Base type for checks that give a single pass or fail result.
 */
package app.validation;

public abstract class Validator {

    public abstract boolean isValid();
}
