// Stand-in for RuStore's metrics SDK database helper: opens the local database holding metrics_event_table.
package ru.rustore.sdk.metrics.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class MetricsDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "rustore_metrics.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE metrics_event_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
