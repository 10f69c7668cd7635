package com.zallafen.iptv.core.database.entity

import androidx.room.Entity

/** Table `epg_entries`: one programme of a channel; start and end are "yyyy-MM-dd HH:mm:ss" texts. */
@Entity(tableName = "epg_entries", primaryKeys = ["channelId", "start"])
data class EpgEntryEntity(
    val channelId: String,
    val start: String,
    val end: String,
    val title: String,
    val description: String
)
