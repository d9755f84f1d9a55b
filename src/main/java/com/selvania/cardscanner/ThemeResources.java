package com.selvania.cardscanner;

/**
 * Holds constants only; being abstract, it cannot be instantiated directly.
 */
public abstract class ThemeResources {

    /**
     * Resource id passed to the initializer in CardWebViewClient.
     */
    public static final int THEME_ID = dk.daldevia.normal.R.style.AppTheme;
}
