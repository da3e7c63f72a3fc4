/*
 * Reads a PurchaseId stored under the purchaseId key of a Bundle; the typed getSerializable
 * returns null if the key is missing.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.bank;

import android.os.Bundle;

import java.io.Serializable;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseArguments {

    public static Serializable getPurchaseId(Bundle bundle) {
        return bundle.getSerializable("purchaseId", PurchaseId.class);
    }
}
