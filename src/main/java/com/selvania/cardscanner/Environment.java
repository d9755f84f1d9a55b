/*
 * Serializable settings passed to CardFrameFragment as an argument: a provider id, a signing
 * secret and a base URL onto which endpoint paths are appended.
 */
package com.selvania.cardscanner;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Environment implements Serializable {
    private String provider;
    private String secret;
    private String baseURL;

    public String getBaseURL() {
        return baseURL;
    }

    /**
     * Plain concatenation: base "B" and "/cards/url" give "B/cards/url", with no slash added or
     * removed.
     */
    public String getBaseURL(String endpoint) {
        return baseURL + endpoint;
    }

    public Environment(String provider, String secret, String baseURL) {
        this.provider = provider;
        this.secret = secret;
        this.baseURL = baseURL;
    }

    public String getProvider() {
        return provider;
    }

    public String getSecret() {
        return secret;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
