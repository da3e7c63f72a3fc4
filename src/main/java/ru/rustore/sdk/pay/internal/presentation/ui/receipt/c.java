package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A keyboard submit runs the same search as the receipt search button.
 */
public final class c implements TextView.OnEditorActionListener {

    public final f a;

    public c(f fragment) {
        this.a = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

        boolean processed = false;

        // UNSPECIFIED is also accepted, for keyboards that send no specific action. Returning true
        // consumes the event. Other actions return false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel viewModel;
            AppCompatEditText lmSearchView;
            Editable editableSearchView;

            f fragment = this.a;
            viewModel = (ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.ReceiptViewModel) fragment.W.getValue();

            lmSearchView = fragment.a0;

            String query = null;

            if (lmSearchView != null && (editableSearchView = lmSearchView.getText()) != null) {
                query = editableSearchView.toString();
            }

            viewModel.c(query);

            processed = true;
        }

        return processed;
    }
}
