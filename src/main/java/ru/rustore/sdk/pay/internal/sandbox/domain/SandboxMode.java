/*
 * Domain value telling whether sandbox mode is enabled; two instances are equal exactly when their
 * flags match.
 */
package ru.rustore.sdk.pay.internal.sandbox.domain;

import androidx.core.view.MonthlySubscriptionFailureListener;

public final class SandboxMode {
    public final boolean enabled;

    public SandboxMode(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SandboxMode) && this.enabled == ((SandboxMode) obj).enabled;
    }

    public int hashCode() {
        // Uses the same constants as Boolean.hashCode, so enabled gives 1231 and disabled gives
        // 1237.
        return this.enabled ? 1231 : 1237;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SandboxMode(enabled=");
        return MonthlySubscriptionFailureListener.appendLast(sb, this.enabled, ')');
    }
}
