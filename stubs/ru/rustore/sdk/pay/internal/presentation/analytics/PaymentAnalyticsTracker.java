// Stand-in for the pay SDK's analytics tracker (internal.presentation.analytics):
// the AnalyticsTracker with the calls that the pay sheet's click listeners make.
package ru.rustore.sdk.pay.internal.presentation.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ru.rustore.sdk.pay.internal.appversion.data.AppVersionRepository;
import ru.rustore.sdk.pay.internal.payment.operationid.data.PaymentOperationIdRepository;
import ru.rustore.sdk.pay.internal.purchase.active.domain.ActivePurchaseRepository;
import ru.rustore.sdk.pay.internal.sandbox.domain.GetSandboxModeUseCase;
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoDataSource;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** The pay sheet's analytics tracker as its click listeners call it. */
public final class PaymentAnalyticsTracker extends AnalyticsTracker {

    public PaymentAnalyticsTracker() {
    }

    public PaymentAnalyticsTracker(Context context, AppVersionRepository appVersionRepository,
            PaymentOperationIdRepository paymentOperationIdRepository, AnalyticsSender analyticsSender,
            ActivePurchaseRepository activePurchaseRepository, GetSandboxModeUseCase sandboxMode,
            SdkInfoDataSource sdkInfoRepository, Object userSessionHolder) {
        super(context, sandboxMode, activePurchaseRepository, appVersionRepository, sdkInfoRepository,
                paymentOperationIdRepository, analyticsSender, userSessionHolder);
    }

    /** As the SDK's DI builds it from the component's values. */
    public PaymentAnalyticsTracker(Context context, Object appVersionRepository, Object paymentOperationIdRepository,
            Object analyticsSender, Object activePurchaseRepository, Object sandboxMode, Object sdkInfoRepository,
            Object userSessionHolder) {
        this(context, (AppVersionRepository) appVersionRepository, (PaymentOperationIdRepository) paymentOperationIdRepository,
                (AnalyticsSender) analyticsSender, (ActivePurchaseRepository) activePurchaseRepository,
                (GetSandboxModeUseCase) sandboxMode, (SdkInfoDataSource) sdkInfoRepository, userSessionHolder);
    }

    /** The fields every event carries. */
    public final Map<String, Object> commonFields() {
        return new HashMap<>(commonParams());
    }

    /** Logs one event with its fields. */
    public final void logFields(String event, Map<String, ?> fields) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, ?> e : fields.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        track(event, values);
    }

    /** Logs that the sheet showed a purchase of the given type. */
    public final void logSheetShown(PaySheetProductType type, InvoiceId invoiceId, PurchaseId purchaseId) {
        Map<String, Object> fields = commonFields();
        fields.put("productType", type == null ? null : type.analyticsName);
        fields.put("invoiceId", invoiceId == null ? null : invoiceId.getValue());
        fields.put("purchaseId", purchaseId == null ? null : purchaseId.getValue());
        logFields("PaySheet.shown", fields);
    }
}
