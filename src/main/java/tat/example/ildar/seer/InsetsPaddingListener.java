/*
 * Applies the system bar insets as the view's padding, so its content stays clear of the status
 * and navigation bars.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets i = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Pads the view on all four sides by the insets.
        view.setPadding(i.left, i.top, i.right, i.bottom);
        // Returns the insets unconsumed, so other handlers can still use them.
        return insets;
    }
}
