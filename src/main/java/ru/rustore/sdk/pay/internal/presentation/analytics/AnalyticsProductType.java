/*
 * Gives each product type a numeric string code; getId and getValue both return that same code.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics;

public enum AnalyticsProductType {

    CONSUMABLE_PRODUCT("0"),
    NON_CONSUMABLE_PRODUCT("4"),
    APPLICATION("1"),
    SUBSCRIPTION("3");

    AnalyticsProductType(String code) {
        this.code = code;
    }

    public final String code;

    public String getId() {
        return code;
    }

    public String getValue() {
        return code;
    }
}
