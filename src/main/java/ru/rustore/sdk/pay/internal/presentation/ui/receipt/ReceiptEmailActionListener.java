/*
 * Sends the receipt when the user submits the e-mail field from the keyboard. Done, Send and
 * unspecified actions read the field's text and pass it to the view model's sendReceipt, then
 * return true so the action counts as handled. Any other action returns false and leaves it to the
 * default handling.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A keyboard submit sends the receipt as the receipt send button does.
 */
public final class ReceiptEmailActionListener implements TextView.OnEditorActionListener {

    /**
     * Gives access to the view model and the e-mail field at the time of each action, not at
     * construction.
     */
    public final ReceiptFragment fragment;

    public ReceiptEmailActionListener(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

        boolean processed = false;

        // Unspecified (0) is accepted too, so an editor action that carries no specific id also
        // submits.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel viewModel;
            AppCompatEditText emailField;
            Editable emailText;

            ReceiptFragment fragment = this.fragment;
            viewModel = fragment.viewModel.getValue();

            emailField = fragment.emailField;

            // Stays null when the field or its text is missing, and sendReceipt then receives
            // null.
            String email = null;

            if (emailField != null && (emailText = emailField.getText()) != null) {
                email = emailText.toString();
            }

            viewModel.sendReceipt(email);

            processed = true;
        }

        // True tells the framework the action was consumed; false lets other handling of that
        // action run.
        return processed;
    }
}
