/*
 * Single shared slot that carries one scan result from CardScannerActivity to CardFrameFragment,
 * which checks it with isValid, copies it into the form and resets it.
 */
package com.selvania.cardscanner;

class ScanResultHolder {
    private static final ScanResultHolder INSTANCE = new ScanResultHolder();

    private String cardNumber;
    /**
     * Fields start at 0 but reset to -1; neither passes injectCard's above-zero test, so both mean
     * no value.
     */
    private int expiryMonth = 0;
    private int expiryYear = 0;

    public void setCardNumber(String value) {
        this.cardNumber = value;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setExpiryMonth(int value) {
        this.expiryMonth = value;
    }

    public void setExpiryYear(int value) {
        this.expiryYear = value;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    /**
     * Rejects a month or year above 99 and a card number with any non-digit; null, empty and
     * negative values all pass.
     */
    public boolean isValid() {
        if (this.expiryMonth > 99) {
            return false;
        }

        if (this.expiryYear > 99) {
            return false;
        }

        if (this.cardNumber != null && !this.cardNumber.matches("^[0-9]*$")) {
            return false;
        }

        return true;
    }

    public void reset() {
        this.cardNumber = null;
        this.expiryMonth = -1;
        this.expiryYear = -1;
    }

    private ScanResultHolder() {}
    public static ScanResultHolder getInstance() { return INSTANCE; }
}
