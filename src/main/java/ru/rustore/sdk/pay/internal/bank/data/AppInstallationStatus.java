/*
 * Value type recording whether an app is installed; equality, hash code and text all depend only
 * on that one flag.
 */
package ru.rustore.sdk.pay.internal.bank.data;

import androidx.core.view.MonthlySubscriptionFailureListener;

public final class AppInstallationStatus {

    public final boolean installed;

    public AppInstallationStatus(boolean installed) {
        this.installed = installed;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal
        // statuses always hash alike.
        return installed ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return MonthlySubscriptionFailureListener.appendLast(new StringBuilder("AppInstallationStatus(installed="), installed, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof AppInstallationStatus)) {
            return false;
        }
        AppInstallationStatus other = (AppInstallationStatus) o;
        return installed == other.installed;
    }

}
