package androidx.constraintlayout.core.widgets.analyzer;

import android.util.Log;

import ru.rustore.sdk.core.tasks.OnFailureListener;

/** The app's task listeners, by kind; kind 7: the yearly subscription was not bought. */
public final class YearlySubscriptionFailureListener implements OnFailureListener {
    public final int kind;

    public YearlySubscriptionFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        switch (kind) {
            case 7:
                Log.d("rupay", "подписка на 1 год не оформлена: " + throwable);
                return;
        }
    }
}
