// Stand-in for the pay SDK's payment sheet models (internal.presentation.model): what the sheet shows of the product or
// application being bought. The sheet is never opened here (billing answers unpaid).
package ru.rustore.sdk.pay.internal.presentation.model

import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

class PurchaseModel(val price: String)

class SheetItem(val name: Title, val imageUrl: Url)

class ProductForPurchase(val product: SheetItem)

class ApplicationForPurchase(val application: SheetItem)
