package formatting

/**
 * Marks a class whose static helpers format values for reports and logs.
 */
interface ValueFormatter
