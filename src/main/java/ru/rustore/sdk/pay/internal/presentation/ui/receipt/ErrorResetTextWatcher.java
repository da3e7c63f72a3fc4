/*
 * Returns a text input layout to its plain look once the field's text changes. All the work
 * happens in onTextChanged, and the other two callbacks do nothing.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.receipt;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Any text change clears the helper text and sets the stroke color to color.
 */
public final class ErrorResetTextWatcher implements TextWatcher {

    /**
     * May be null, and onTextChanged checks it before each call, so a null layout makes every
     * change a no-op.
     */
    public final TextInputLayout layout;
    /**
     * A color value, not a resource id, passed unchanged to setBoxStrokeColor on every change.
     */
    public final int color;

    public ErrorResetTextWatcher(TextInputLayout layout, int color) {
        this.layout = layout;
        this.color = color;
    }

    @Override
    public final void afterTextChanged(Editable editable) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.layout != null) {
            this.layout.setHelperText("");
        }
        if (this.layout != null) {
            this.layout.setBoxStrokeColor(this.color);
        }
    }
}
