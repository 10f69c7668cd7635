package com.zallafen.iptv.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Table `series`. */
@Entity(tableName = "series")
data class SeriesEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val cover: String,
    val categoryId: String,
    val rating: String,
    val lastModified: String,
    val sortOrder: Int = 0,
    val lastUpdated: Long = System.currentTimeMillis(),
    val syncGen: Long = 0L
)
