/*
 * Draws a PurchaseCreationState onto the purchase-creation fragment's views and switches between a
 * loading view and the content view. Product and application states follow one path: they hand the
 * purchase model, coupon state, title and price to the fragment's bind methods, then load the item
 * image and set the name and subtitle. The subscription state writes prices and periods straight
 * into the tariff views instead, choosing its texts from which Promo, Start and Standard offers
 * are present. Every view reference is nullable and is skipped when null, so those views keep
 * whatever they showed before.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import androidx.core.view.isVisible
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ApplicationPurchaseState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.LoadingState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.ProductPurchaseState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState.SubscriptionPurchaseState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.SubscriptionOffer.Promo
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.SubscriptionOffer.Standard
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.SubscriptionOffer.Start
import ru.rustore.sdk.pay.internal.utils.ImageViewLoader
import tat.example.ildar.seer.R

/**
 * Callable as a (PurchaseCreationState) -> Unit, so it can be handed over directly as the state
 * callback.
 */
internal class PurchaseCreationStateRenderer(
    private val parent: PurchaseCreationFragment
) : (PurchaseCreationState) -> Unit {

    /**
     * Each branch sets both contentView and loadingView visibility, so every render fully replaces
     * the previous loading/content switch.
     */
    override fun invoke(state: PurchaseCreationState) {
        when (state) {
            is LoadingState -> {
                parent.contentView?.isVisible = false
                parent.loadingView?.isVisible = true
            }

            is ProductPurchaseState -> {
                parent.contentView?.isVisible = true
                parent.loadingView?.isVisible = false

                // The optional views follow the state's mail and phone flags on every render, so
                // they hide again when a later state clears the flags.
                parent.optionalFirstView?.isVisible = state.isRequireAdditionalMailView
                parent.optionalSecondView?.isVisible = state.isRequireAdditionalPhoneView

                val purchaseModel = state.purchaseModel

                parent.bindPurchaseModel(purchaseModel)

                parent.bindCouponState(state.isCouponOperationBlocked, state.maxAmount)

                parent.bindTitle(state.title)

                // Price is bound after coupon state, getting the same blocked flag and the state's
                // discount along with the model price.
                parent.bindPrice(purchaseModel.price, state.isCouponOperationBlocked, state.discount)

                val product = state.productForPurchase.product

                // The image loads from the product URL with a placeholder drawable and a corner
                // radius that getDimension returns in pixels.
                parent.productImageView?.let {
                    ImageViewLoader.loadImage(
                        it, product.imageUrl.value, R.drawable.ic_product_image_placeholder,
                        parent.resources.getDimension(R.dimen.bottom_sheet_image_product_radius)
                    )
                }

                parent.titleView?.text = product.name.value
                parent.subtitleView?.text = parent.getString(R.string.product_purchase_subtitle)
            }

            is ApplicationPurchaseState -> {
                // Same sequence as the product branch, except that the image, name and subtitle
                // come from the application.
                parent.contentView?.isVisible = true
                parent.loadingView?.isVisible = false

                parent.optionalFirstView?.isVisible = state.isRequireAdditionalMailView
                parent.optionalSecondView?.isVisible = state.isRequireAdditionalPhoneView

                val purchaseModel = state.purchaseModel

                parent.bindPurchaseModel(purchaseModel)

                parent.bindCouponState(state.isCouponOperationBlocked, state.maxAmount)

                parent.bindTitle(state.title)

                parent.bindPrice(purchaseModel.price, state.isCouponOperationBlocked, state.discount)

                val application = state.application.application

                parent.productImageView?.let {
                    ImageViewLoader.loadImage(
                        it, application.imageUrl.value, R.drawable.ic_product_image_placeholder,
                        parent.resources.getDimension(R.dimen.bottom_sheet_image_product_radius)
                    )
                }

                parent.titleView?.text = application.name.value
                parent.subtitleView?.text = parent.getString(R.string.application_purchase_subtitle)
            }

            is SubscriptionPurchaseState -> {
                parent.contentView?.isVisible = true
                parent.loadingView?.isVisible = false

                parent.optionalFirstView?.isVisible = state.isRequireAdditionalMailView
                parent.optionalSecondView?.isVisible = state.isRequireAdditionalPhoneView

                // This branch skips bindPurchaseModel, bindCouponState and bindPrice. Price text
                // goes straight into priceView, and hiddenView is forced hidden.
                val offers = state.offers
                parent.bindTitle(state.title)
                parent.hiddenView?.isVisible = false

                parent.extraBlockView?.isVisible = state.extraBlockView

                // Promo offer takes priority over start, then standard
                val mainOffer = offers.find { it is Promo }
                    ?: offers.find { it is Start }
                    ?: offers.find { it is Standard }

                // Each format string takes its arguments in its own order: Promo gets only the
                // period, Start gets the period then the price, and Standard gets the price then
                // the period. Example: offers [Standard, Start] make Start the main offer, so the
                // start title is filled with its interval and price.
                parent.priceView?.text = when (mainOffer) {
                    is Promo -> parent.getString(
                        R.string.subscription_promo_period_price_title,
                        parent.formatPeriod(mainOffer.interval)
                    )

                    is Start -> parent.getString(
                        R.string.subscription_start_period_price_title,
                        parent.formatPeriod(mainOffer.interval),
                        mainOffer.price
                    )

                    is Standard -> parent.getString(
                        R.string.subscription_standard_period_price_title,
                        mainOffer.price,
                        parent.formatPeriod(mainOffer.interval)
                    )

                    // When there is no offer of any matched type, the price text is empty.
                    null -> ""
                }

                // These take the last offer of each type, while mainOffer takes the first match.
                // With two Start offers, the main price and the details can therefore show
                // different offers.
                val promo = offers.filterIsInstance<Promo>().lastOrNull()
                val start = offers.filterIsInstance<Start>().lastOrNull()
                val standard = offers.filterIsInstance<Standard>().lastOrNull()

                // Example: [Start, Standard] leaves promo null with start and standard set, so the
                // second branch shows the standard price. [Promo] alone matches no branch and
                // gives an empty string.
                parent.purchaseIntervalView?.text = when {
                    promo != null && start != null && standard != null -> parent.getString(
                        R.string.subscription_combine_period_purchase_interval_title,
                        parent.getString(
                            R.string.subscription_start_period_details_title,
                            start.price
                        ),
                        standard.price
                    )

                    (promo != null || start != null) && standard != null -> parent.getString(
                        R.string.subscription_start_period_purchase_interval_title,
                        standard.price
                    )

                    standard != null -> parent.getString(R.string.subscription_standard_period_purchase_interval_title)

                    else -> ""
                }

                // The promo row puts the formatted period in startPriceView and the promo price in
                // startTitleView. Both texts become null when there is no promo.
                parent.startTariffContainer?.isVisible = promo != null
                parent.startPriceView?.text = promo?.interval?.let(parent::formatPeriod)
                parent.startTitleView?.text = promo?.price

                parent.startDetailsContainer?.isVisible = start != null
                // When a promo exists, the start period is wrapped in the start details title
                // string. Otherwise the bare formatted period is shown.
                parent.startDetailsPriceView?.text = start?.interval?.let(parent::formatPeriod)?.run {
                    if (promo != null) {
                        parent.getString(R.string.subscription_start_period_details_title, this)
                    } else this
                }
                parent.startDetailsTitleView?.text = start?.price

                parent.standardDetailsContainer?.isVisible = standard != null
                // A standard offer on its own uses the single-period title. If any promo or start
                // offer is present, it uses the regular standard title.
                parent.standardDetailsPriceView?.text = standard?.interval?.let(parent::formatPeriod)?.run {
                    if (promo == null && start == null) {
                        parent.getString(R.string.subscription_single_standard_period_details_title, this)
                    } else {
                        parent.getString(R.string.subscription_standard_period_details_title, this)
                    }
                }
                parent.standardTitleView?.text = standard?.price

                // The footer prefers the promo price, then start, then standard. It uses the same
                // priority as mainOffer but takes the last offer of each type.
                parent.footerTitleView?.text = when {
                    promo != null -> promo.price
                    start != null -> start.price
                    standard != null -> standard.price
                    else -> ""
                }

                // offers.last() needs a non-empty list and throws NoSuchElementException on an
                // empty one.
                val lastOffer = offers.last()
                // The button text follows the last offer in the list, not the main offer. Promo
                // and Start share one string and Standard uses its own, each filled with that
                // offer's price.
                val buttonText = when (lastOffer) {
                    is Promo -> parent.getString(R.string.subscription_not_required_period_purchase_button, lastOffer.price)
                    is Start -> parent.getString(R.string.subscription_not_required_period_purchase_button, lastOffer.price)
                    is Standard -> parent.getString(R.string.subscription_standard_period_purchase_button, lastOffer.price)
                }
                parent.submitButtonView?.text = buttonText

                // For subscriptions, only the primary action container stays visible, and the
                // secondary and tertiary actions are hidden.
                parent.actionContainer?.isVisible = true
                parent.secondaryActionView?.isVisible = false
                parent.tertiaryActionView?.isVisible = false
                // The promo hint appears only when the list ends with a Promo offer.
                parent.promoHintView?.isVisible = lastOffer is Promo

                val product = state.productForPurchase.product

                // The image, name and subtitle come from the product, as in the product branch,
                // but with the subscription subtitle.
                parent.productImageView?.let {
                    ImageViewLoader.loadImage(
                        it, product.imageUrl.value, R.drawable.ic_product_image_placeholder,
                        parent.resources.getDimension(R.dimen.bottom_sheet_image_product_radius)
                    )
                }

                parent.titleView?.text = product.name.value
                parent.subtitleView?.text = parent.getString(R.string.subscription_purchase_subtitle)
            }
        }
    }
}
