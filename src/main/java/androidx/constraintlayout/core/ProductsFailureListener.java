package androidx.constraintlayout.core;

import android.util.Log;

import ru.rustore.sdk.core.tasks.OnFailureListener;

/** The app's task listeners, by kind; kind 6: the paywall's products did not load. */
public final class ProductsFailureListener implements OnFailureListener {
    public final int kind;

    public ProductsFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        switch (kind) {
            case 6:
                Log.d("rupay", "продукты не получены: " + throwable);
                return;
        }
    }
}
