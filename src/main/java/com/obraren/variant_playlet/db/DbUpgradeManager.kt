/*
 * Exposes a version constant and one shared Migration from 3 to 4 whose migrate step changes
 * nothing.
 */
package com.obraren.variant_playlet.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbUpgradeManager {

  const val VERSION = 1

  private val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // No schema changes for this step.
    }
  }

  fun getMigration(): Migration = MIGRATION_3_4
}
