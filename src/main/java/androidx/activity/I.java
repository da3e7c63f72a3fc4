package androidx.activity;

import java.util.Map;

import ru.rustore.sdk.pay.model.InvoiceId;

/** The pay SDK's outlined analytics helper: puts a purchase's product type and invoice into an event's fields. */
public final class I {
    private I() {
    }

    public static void c(Map<String, Object> fields, String productType, InvoiceId invoiceId) {
        if (productType != null) {
            fields.put("rustore_payment", productType);
        }
        if (invoiceId != null) {
            fields.put("invoiceId", invoiceId.getValue());
        }
    }
}
