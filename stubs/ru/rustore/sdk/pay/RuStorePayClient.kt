// Stand-in for the RuStore pay SDK's public client (ru.rustore.sdk.pay.RuStorePayClient) and its
// product and purchase interactors. Billing is not rebuilt: it answers as for an unpaid user.
// The products are the ones the app sells; getPurchases lists nothing, and a purchase ends in a
// payment error. Only a test's own recordPaid() call puts a product among the purchases.
package ru.rustore.sdk.pay

import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.Currency
import ru.rustore.sdk.pay.model.Description
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PreferredPurchaseType
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.Product
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductPurchaseParams
import ru.rustore.sdk.pay.model.ProductPurchaseResult
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.Purchase
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Title
import java.util.Date
import java.util.UUID

class RuStorePayClient private constructor() {
    val productInteractor = ProductInteractor()
    val purchaseInteractor = PurchaseInteractor(productInteractor)

    companion object {
        val instance: RuStorePayClient by lazy { RuStorePayClient() }
    }
}

class ProductInteractor internal constructor() {
    /** As the SDK's DI builds it, over its product repository. */
    internal constructor(productRepository: Any?) : this()

    // The console's catalogue for this app: id, title, price in kopecks.
    private val catalogue = listOf(
        Triple("1_month_subscribe_150_rustore", "Подписка на 1 месяц", 14900),
        Triple("1_year_subscribe_800_rustore", "Подписка на 1 год", 79900),
    ).map { (id, title, kopecks) ->
        Product(
            ProductId(id), ProductType.SUBSCRIPTION, Title(title),
            AmountLabel("${kopecks / 100} ₽"), Price(kopecks), Currency("RUB"),
        )
    }

    fun getProducts(productIds: List<ProductId>): Task<List<Product>> =
        done(catalogue.filter { it.productId in productIds })

    internal fun find(productId: ProductId): Product? = catalogue.firstOrNull { it.productId == productId }
}

class PurchaseInteractor internal constructor(private val products: ProductInteractor) {
    private val paid = mutableListOf<Purchase>()

    fun getPurchases(): Task<List<Purchase>> = done(synchronized(paid) { paid.toList() })

    fun purchase(params: ProductPurchaseParams, preferredPurchaseType: PreferredPurchaseType): Task<ProductPurchaseResult> {
        val task = Task<ProductPurchaseResult>()
        task.a().a(RuStorePaymentException.RuStorePaymentCommonException("Payment was not completed"))
        return task
    }

    /** For tests only: records the product as bought, so getPurchases lists it. */
    fun recordPaid(productId: ProductId) {
        val product = products.find(productId) ?: return
        val id = UUID.randomUUID().toString()
        synchronized(paid) {
            paid += Purchase(
                PurchaseId(id), productId, InvoiceId(id), null,
                PurchaseType.ONE_STEP,
                ProductPurchaseStatus.CONFIRMED, Description(product.title.value), Date(),
                product.price, product.amountLabel, product.currency, null,
            )
        }
    }
}

private fun <T> done(value: T): Task<T> = Task<T>().also { it.a().b(value) }
