/*
 * Failure reasons passed to LoadingEventListener.onFailLoading.
 */
package com.selvania.cardscanner;

import androidx.annotation.Keep;

@Keep
public enum LoadingError {

    ROOTED, SSL, TAMPERING, LOAD, MISSING_EXTRA_PARAMETER;
}
