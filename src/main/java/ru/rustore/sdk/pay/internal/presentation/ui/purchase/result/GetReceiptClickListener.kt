/*
 * Routes a click to one of three handlers picked by type, casting target to the screen that owns
 * the button. Type 0 uses the purchase result view model: for a product purchase success it logs
 * an analytics event and opens the receipt screen for that purchase. Type 1 hides the question
 * button on Main_Activity, marks the question as asked and shows a dialog that cannot be
 * cancelled. Any other type makes the panel of City_Comments_List_Activity visible.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result

import android.app.Dialog
import android.view.View
import android.view.WindowManager

import androidx.activity.CommentUnlikeCallback

import ru.rustore.sdk.pay.internal.presentation.analytics.PaySheetProductTypeMapper
import ru.rustore.sdk.pay.internal.presentation.navigation.SheetNavigator
import ru.rustore.sdk.pay.internal.presentation.navigation.ReceiptScreenTransition
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.PurchaseResult

import tat.example.ildar.seer.CityMessagesDialogClickListener
import tat.example.ildar.seer.MainDialogCancelListener
import tat.example.ildar.seer.Main_Activity
import tat.example.ildar.seer.R
import tat.example.ildar.seer.cities.City_Comments_List_Activity

// One listener class shared by several screens; type picks the handler for target.
class GetReceiptClickListener(
    val type: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val value = (target as PurchaseResultFragment).viewModel.value
                // The safe cast makes the click a no-op in any state other than ProductPurchaseSuccess.
                val resultState = value.state.value as? PurchaseResult.ProductPurchaseSuccess
                if (resultState != null) {
                    val product = resultState.productPurchase
                    val analytics = value.analytics
                    val analyticsProductType = PaySheetProductTypeMapper.map(product.productType)
                    val invoiceId = product.invoiceId
                    val purchaseId = product.purchaseId
                    // The event carries the common fields, the mapped product type name with the
                    // invoice id, and the raw value of the purchase id.
                    analytics.logFields("PaySheetGetReceipt.clicked", buildMap<String, Any?> {
                        putAll(analytics.commonFields())
                        CommentUnlikeCallback.putPurchaseFields(this, analyticsProductType.analyticsName, invoiceId)
                        put("purchaseId", purchaseId.value)
                    })
                    val router = value.payComponent.router.value
                    val receiptPurchaseId = product.purchaseId
                    val navigator: SheetNavigator = router.navigator
                    val receiptFragment = ru.rustore.sdk.pay.internal.presentation.ui.receipt.ReceiptFragment()
                    // The whole purchase id is passed as a Serializable, under the same
                    // "purchaseId" key that the analytics map uses for its raw value.
                    receiptFragment.arguments = android.os.Bundle().apply { putSerializable("purchaseId", receiptPurchaseId) }
                    navigator.show(receiptFragment, ReceiptScreenTransition(navigator, receiptFragment))
                }
            }
            1 -> {
                val activity = target as Main_Activity
                // The activity's own handler runs first, even when the activity is already
                // finishing.
                activity.onQuestionButtonClick()
                // A BadTokenException from showing the dialog is swallowed, and the button stays
                // hidden with questionAsked already set.
                try {
                    // isFinishing is checked here and again just before the dialog is created, so
                    // a finishing activity gets no dialog.
                    if (!activity.isFinishing) {
                        activity.buttonQuestion.visibility = View.GONE
                        activity.questionAsked = true
                        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                        builder.setTitle(R.string.question_title)
                        builder.setMessage(activity.resources.getString(R.string.question_message))
                        builder.setPositiveButton(R.string.ok_button_text, CityMessagesDialogClickListener(activity, 0))
                            .setNegativeButton(R.string.cancel_button_text, MainDialogCancelListener(activity))
                        if (!activity.isFinishing) {
                            val dialog: Dialog = builder.create()
                            // Back presses and outside taps do not close the dialog, so it closes
                            // only through its OK and Cancel buttons.
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                    }
                } catch (ignored: WindowManager.BadTokenException) {
                }
            }
            else -> {
                val activity = target as City_Comments_List_Activity
                // The panel becomes visible whatever the handler did.
                activity.onPanelButtonClick()
                activity.panelView.visibility = View.VISIBLE
            }
        }
    }
}
