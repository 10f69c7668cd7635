package com.zallafen.iptv.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** Table `vod_streams`; stalkerCmd is set for MAC-portal movies. */
@Entity(tableName = "vod_streams", indices = [Index("added")])
data class VodStreamEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val streamIcon: String,
    val categoryId: String,
    val rating: String,
    val added: String,
    val containerExtension: String,
    val sortOrder: Int = 0,
    val lastUpdated: Long = System.currentTimeMillis(),
    val syncGen: Long = 0L,
    val stalkerCmd: String? = null
)
