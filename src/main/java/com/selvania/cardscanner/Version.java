/*
 * Library version string, exposed as a constant.
 */
package com.selvania.cardscanner;

import androidx.annotation.Keep;

@Keep
public class Version {

    public static final String NAME = "1.2.0";
}
