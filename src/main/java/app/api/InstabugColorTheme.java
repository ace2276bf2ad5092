package app.api;

/**
 * Instabug color theme.
 */

public enum InstabugColorTheme {

    /**
     * Instabug color theme light.
     */

    InstabugColorThemeLight,

    /**
     * Instabug color theme dark.
     */

    InstabugColorThemeDark

}
