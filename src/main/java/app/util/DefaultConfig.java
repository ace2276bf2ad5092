/*
 * Holds a mutable static instance slot of a FeatureStateSubscriber subclass.
 */
package app.util;

import app.features.FeatureStateSubscriber;

public final class DefaultConfig
extends FeatureStateSubscriber
{
    public static DefaultConfig instance;
}
