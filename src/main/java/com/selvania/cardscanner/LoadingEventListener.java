/*
 * Callbacks through which the card form reports finished loads, failures, cancellation and
 * completion with result parameters.
 */
package com.selvania.cardscanner;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface LoadingEventListener {
    void onFinishLoading();
    void onFailLoading(LoadingError error);
    void onCancelled();
    void onFinishWithParameters(Map<String, String> params);
}
