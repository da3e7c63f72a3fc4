/*
 * Keeps the current payment methods in a mutable field that starts as Kotlin's shared empty list,
 * not null.
 */
package ru.rustore.sdk.pay.internal.payment.method.data;

import java.util.List;

import kotlin.collections.EmptyList;
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethod;

public final class PaymentMethodsHolder {
    public List<? extends PaymentMethod> paymentMethods = EmptyList.INSTANCE;
}
