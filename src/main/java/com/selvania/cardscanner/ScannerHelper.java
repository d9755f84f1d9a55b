/*
 * Abstract class declared with no members.
 */
package com.selvania.cardscanner;

public abstract class ScannerHelper {
}
