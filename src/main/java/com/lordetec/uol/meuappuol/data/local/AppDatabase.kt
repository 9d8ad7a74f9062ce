package com.lordetec.uol.meuappuol.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Product2::class],
    version = 1
)
/**
 * Version 1. Changing the Product2 columns means raising this number, and Room then
 * needs a migration for existing installs.
 */
abstract class AppDatabase: RoomDatabase() {
    abstract fun productDao(): ProductDao

}
