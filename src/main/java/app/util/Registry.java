/*
 * Holds a mutable static instance slot of a ConfigBase subclass.
 */
package app.util;

import app.config.ConfigBase;

public final class Registry
extends ConfigBase
{
    public static Registry instance;
}
