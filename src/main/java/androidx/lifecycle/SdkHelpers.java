package androidx.lifecycle;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Static helpers that the SDK files call through this class: lazy() is Kotlin's lazy, showSnackbar() shows a
 * short message at the bottom of the view's screen.
 */
public final class SdkHelpers {
    private SdkHelpers() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void showSnackbar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
