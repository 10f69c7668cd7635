package com.zallafen.iptv.core.database.entity

import androidx.room.Entity

/** Table `recently_watched`: one watched item ("live", "vod" or "series") and when it was watched. */
@Entity(tableName = "recently_watched", primaryKeys = ["contentId", "type"])
data class RecentlyWatchedEntity(
    val contentId: Int,
    val type: String,
    val watchedAt: Long
)
