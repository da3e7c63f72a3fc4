/*
 * Holds a single receipt DTO in a final field, set once by the constructor.
 */
package ru.rustore.sdk.pay.internal.receipt.data;

public final class ReceiptWrapper {
    public final ReceiptDto receipt;

    public ReceiptWrapper(ReceiptDto receipt) {
        this.receipt = receipt;
    }
}
