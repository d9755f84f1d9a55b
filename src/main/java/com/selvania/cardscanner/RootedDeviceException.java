/*
 * Unchecked exception that CardFrameFragment throws on a rooted device when no listener is set.
 */
package com.selvania.cardscanner;

import androidx.annotation.Keep;

@Keep
public class RootedDeviceException extends RuntimeException {
}
