/*
 * Models a subscription's billing period as one of three value types, counting days, months or
 * years. Each type compares equal only to another instance of the same type with the same count,
 * so Day(1) and Month(1) are never equal. The count is stored exactly as given, with no check
 * against zero or negative values.
 */
package ru.rustore.sdk.pay.internal.purchase.subscription.domain;

public interface SubscriptionPeriod {

    public static final class Day implements SubscriptionPeriod {
        public final int count;

        public Day(int count) {
            this.count = count;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof test also rejects null, so equals(null) returns false.
            return (obj instanceof Day) && this.count == ((Day) obj).count;
        }

        public int hashCode() {
            // The hash is the count itself, so Day(3), Month(3) and Year(3) all hash to 3 and only
            // equals tells them apart.
            return this.count;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Day(count=");
            return androidx.activity.ToStringTail.appendLast(sb, this.count, ')');
        }
    }

    public static final class Month implements SubscriptionPeriod {
        public final int count;

        public Month(int count) {
            this.count = count;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Month) && this.count == ((Month) obj).count;
        }

        public int hashCode() {
            return this.count;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Month(count=");
            return androidx.activity.ToStringTail.appendLast(sb, this.count, ')');
        }
    }

    public static final class Year implements SubscriptionPeriod {
        public final int count;

        public Year(int count) {
            this.count = count;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Year) && this.count == ((Year) obj).count;
        }

        public int hashCode() {
            return this.count;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Year(count=");
            return androidx.activity.ToStringTail.appendLast(sb, this.count, ')');
        }
    }
}
