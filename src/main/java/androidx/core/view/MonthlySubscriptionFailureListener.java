package androidx.core.view;

import android.util.Log;

import ru.rustore.sdk.core.tasks.OnFailureListener;

/**
 * toString tail of the SDK's data classes: appends a flag and the closing character. As the
 * app's task listener, kind 7: the monthly subscription was not bought.
 */
public final class MonthlySubscriptionFailureListener implements OnFailureListener {
    public final int kind;

    public MonthlySubscriptionFailureListener(int kind) {
        this.kind = kind;
    }

    public static String appendLast(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        switch (kind) {
            case 7:
                Log.d("rupay", "подписка на 1 месяц не оформлена: " + throwable);
                return;
        }
    }
}
