/*
 * Data object carrying one sandbox flag; equality, hashing and the text form all depend on that
 * flag alone.
 */
package ru.rustore.sdk.pay.internal.sandbox.data;

import androidx.core.view.MonthlySubscriptionFailureListener;

public final class MetaInfoDto {
    public final boolean sandbox;

    public MetaInfoDto(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Java's Boolean.hashCode returns for true and false.
        return this.sandbox ? 1231 : 1237;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MetaInfoDto(sandbox=");
        return MonthlySubscriptionFailureListener.appendLast(sb, this.sandbox, ')');
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof MetaInfoDto) && this.sandbox == ((MetaInfoDto) obj).sandbox);
    }
}
