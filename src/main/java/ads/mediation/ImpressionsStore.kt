/*
 * Declares the impressions database at schema version 1; the table is created when the helper
 * first opens the database, not at construction.
 */
package ads.mediation

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local record of shown impressions (table past_impressions: placement, ad unit, network and
 * time in seconds), written after each show and read for capping.
 */
class ImpressionsStore(context: Context) {
    val dbHelper: SQLiteOpenHelper = object : SQLiteOpenHelper(context, "fairbid_impressions.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS past_impressions (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "placement_id INTEGER, ad_unit_id INTEGER, network_id TEXT, timestamp INTEGER)"
            )
        }

        // Upgrades do nothing; this only runs once the version passed above is raised.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
