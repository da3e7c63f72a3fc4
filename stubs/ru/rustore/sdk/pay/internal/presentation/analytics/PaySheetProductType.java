// Stand-in for the pay SDK's analytics product type (internal.presentation.analytics): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.analytics;

/** The product type that analytics events name. */
public enum PaySheetProductType {
    APPLICATION("application"),
    PRODUCT("product"),
    SUBSCRIPTION("subscription");

    public final String analyticsName;

    PaySheetProductType(String name) {
        this.analyticsName = name;
    }
}
