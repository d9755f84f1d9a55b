/*
 * Splits the token on dots and base64url-decodes the second segment, without padding or line
 * wrapping. It then parses that segment as JSON and turns its exp seconds into a Date.
 */
package com.selvania.cardscanner.service;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Reads the expiry of a JWT: the "exp" claim (seconds) of its base64url payload.
 */
public class JwtExpiryParser {
    public Date parseExpiration(String jwt) {
        String[] parts = jwt.split("\\.");
        // Only the segment count is checked: "a.b" passes and "a" is rejected.
        if (parts.length < 2) {
            throw new IllegalArgumentException("Not a JWT");
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            // Seconds become milliseconds, for example exp 90 gives a Date 90000 ms after the
            // epoch.
            return new Date(claims.getLong("exp") * 1000L);
        } catch (JSONException e) {
            throw new IllegalArgumentException("No expiry in the token", e);
        }
    }
}
