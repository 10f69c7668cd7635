package com.zallafen.iptv.core.database.entity

import androidx.room.Entity
import androidx.room.Index

/** Table `categories` (schema of migration 11 to 12); type is "LIVE", "VOD" or "SERIES". */
@Entity(tableName = "categories", primaryKeys = ["id", "type"], indices = [Index("type")])
data class CategoryEntity(
    val id: String,
    val name: String,
    val parentId: Int,
    val type: String,
    val icon: String,
    val num: Int
)
