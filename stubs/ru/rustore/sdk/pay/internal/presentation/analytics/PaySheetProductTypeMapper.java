// Stand-in for the pay SDK's analytics type mapper (internal.presentation.analytics): the pay sheet is not rebuilt (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.analytics;

import ru.rustore.sdk.pay.model.ProductType;

/** Maps a product's type to the type that analytics events name. */
public final class PaySheetProductTypeMapper {
    private PaySheetProductTypeMapper() {
    }

    public static PaySheetProductType map(ProductType type) {
        return type == ProductType.SUBSCRIPTION ? PaySheetProductType.SUBSCRIPTION : PaySheetProductType.PRODUCT;
    }
}
