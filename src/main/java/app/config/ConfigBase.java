package app.config;

/**
 * The base of app.util.Registry; the commit gives it no members.
 */
public abstract class ConfigBase {
}
