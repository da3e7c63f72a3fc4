package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Any text change clears the helper text and sets the stroke color to c.
 */
public final class a implements TextWatcher {

    public final TextInputLayout b;
    public final int c;

    public a(TextInputLayout layout, int color) {
        this.b = layout;
        this.c = color;
    }

    @Override
    public final void afterTextChanged(Editable editable) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // With a null layout, the watcher does nothing.
        if (this.b != null) {
            this.b.setHelperText("");
        }
        if (this.b != null) {
            this.b.setBoxStrokeColor(this.c);
        }
    }
}
