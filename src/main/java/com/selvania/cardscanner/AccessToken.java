package com.selvania.cardscanner;

import androidx.annotation.Keep;

import com.selvania.cardscanner.service.JwtExpiryParser;

import java.util.Date;

/**
 * Encapsulates an access token.
 */
@Keep
public class AccessToken {

    private String value;

    public AccessToken(String value) {
        this.value = value;
    }

    /**
     * Returns the expiry date associated with this token.
     *
     * @return expiry date
     */
    public Date getExpiry() {
        // The token is parsed again on every call. Nothing is cached, so each call re-reads the
        // stored value.
        JwtExpiryParser parser = new JwtExpiryParser();
        return parser.parseExpiration(value);
    }

    /**
     * Returns the value of this token.
     *
     * @return token value
     */
    public String getValue() {
        return value;
    }

}
