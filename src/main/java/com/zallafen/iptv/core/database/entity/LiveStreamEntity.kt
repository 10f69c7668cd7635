package com.zallafen.iptv.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Table `live_streams`; rows written by one sync share its syncGen, stalkerCmd is set for MAC-portal channels. */
@Entity(tableName = "live_streams")
data class LiveStreamEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val streamIcon: String,
    val epgChannelId: String,
    val categoryId: String,
    val isAdult: Boolean,
    val tvArchive: Boolean = false,
    val sortOrder: Int = 0,
    val lastUpdated: Long = System.currentTimeMillis(),
    val syncGen: Long = 0L,
    val stalkerCmd: String? = null
)
