// Stand-in for the pay SDK's analytics tracker (internal.presentation.analytics; the callers name it also K and S): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** The pay sheet's analytics tracker: it keeps what it is given to log and sends it nowhere. */
public final class PaymentAnalyticsTracker {
    public final List<String> events = new ArrayList<>();
    public final List<Map<String, Object>> params = new ArrayList<>();

    public PaymentAnalyticsTracker() {
    }

    public PaymentAnalyticsTracker(Context context, Object appVersionRepository, Object paymentOperationIdRepository,
            Object analyticsSender, Object activePurchaseRepository, Object sandboxMode, Object sdkInfoRepository,
            Object userSessionHolder) {
    }

    /** The fields every event carries. */
    public final Map<String, Object> a() {
        return new HashMap<>();
    }

    /** Logs one event with its fields. */
    public final void b(String event, Map<String, ?> fields) {
        events.add(event);
        params.add(new HashMap<>(fields));
    }

    /** Logs that the sheet showed a purchase of the given type. */
    public final void d(p type, InvoiceId invoiceId, PurchaseId purchaseId) {
        Map<String, Object> fields = a();
        fields.put("productType", type == null ? null : type.b);
        fields.put("invoiceId", invoiceId == null ? null : invoiceId.getValue());
        fields.put("purchaseId", purchaseId == null ? null : purchaseId.getValue());
        b("PaySheet.shown", fields);
    }
}
