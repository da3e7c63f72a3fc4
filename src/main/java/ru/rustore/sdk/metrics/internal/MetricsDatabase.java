/*
 * Deletes stored metrics events by uuid from metrics_event_table through a lazily opened
 * SQLiteDatabase. The database is produced by a DatabaseProvider on first getValue, so
 * constructing this class opens nothing. deleteEvents joins the uuids into an IN list, runs one
 * DELETE inside a non-exclusive transaction, and turns a database failure into
 * MetricsException.MetricsDbError.
 */
package ru.rustore.sdk.metrics.internal;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.SdkHelpers;

import java.util.ArrayList;

import kotlin.Lazy;
import ru.rustore.sdk.metrics.MetricsException;
import ru.rustore.sdk.pay.internal.di.DatabaseProvider;
import ru.rustore.sdk.pay.internal.di.MixedUseCaseProvider;

public final class MetricsDatabase {

    public final MetricsDatabaseHelper helper;

    public final Lazy database;

    public MetricsDatabase(MetricsDatabaseHelper helper, MetricsSettings.Config settings) {
        this.helper = helper;
        database = SdkHelpers.lazy(new DatabaseProvider(2, this));
    }

    public final void deleteEvents(ArrayList uuids) {
        try {
            // With limit -1 every uuid is joined by ", " with empty prefix and suffix, each mapped
            // through UuidTransform, so two ids a and b become "a, b" inside IN (...).
            String joinedUuids = kotlin.collections.CollectionsKt.joinToString(uuids, ", ", "", "", -1, "...", UuidTransform.INSTANCE);
            String sql = kotlin.text.StringsKt.trimIndent("\n            DELETE FROM metrics_event_table\n            WHERE _id IN (\n                SELECT _id FROM metrics_event_table\n                WHERE uuid IN ("
                    + joinedUuids + ")\n            )\n        ");
            // Any failure is reported as MetricsDbError; the transaction is always ended
            try {
                ((SQLiteDatabase) database.getValue()).beginTransactionNonExclusive();
                ((SQLiteDatabase) database.getValue()).execSQL(sql);
                ((SQLiteDatabase) database.getValue()).setTransactionSuccessful();
            } catch (Throwable error) {
                // The finally ends the transaction even as MetricsDbError propagates; because
                // setTransactionSuccessful was not reached, the delete is rolled back.
                try {
                    throw new MetricsException.MetricsDbError(error);
                } finally {
                    ((SQLiteDatabase) database.getValue()).endTransaction();
                }
            }
            ((SQLiteDatabase) database.getValue()).endTransaction();
            new MixedUseCaseProvider(2, joinedUuids);
        } catch (Throwable error) {
            // Rethrows anything caught, MetricsDbError included, as the same Throwable object.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged without a throws
        // clause; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
