/*
 * Turns panel DTOs into Room entities, and entities into domain models, for categories, live
 * streams, series and VOD streams. Each null DTO field becomes "" for text or 0 for ids and
 * numbers, so mapped entity fields carry no nulls from the panel. The top-level extensions only
 * forward to the matching NetworkMappers function.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import com.zallafen.iptv.core.model.Category
import com.zallafen.iptv.core.model.CategoryType
import com.zallafen.iptv.core.model.LiveStream
import com.zallafen.iptv.core.model.Series
import com.zallafen.iptv.core.model.VodStream
import com.zallafen.iptv.core.network.model.NetworkCategory
import com.zallafen.iptv.core.network.model.NetworkLiveStream
import com.zallafen.iptv.core.network.model.NetworkSeries
import com.zallafen.iptv.core.network.model.NetworkVodStream

/** Panel DTO -> Room entity -> domain model. Absent texts become "", absent ids 0. */
object NetworkMappers {
    /**
     * Whatever the panel sent, icon and num are always "" and 0 here.
     */
    fun toCategoryEntity(dto: NetworkCategory, type: CategoryType) = CategoryEntity(
        id = dto.categoryId.orEmpty(),
        name = dto.categoryName.orEmpty(),
        parentId = dto.parentId ?: 0,
        type = type.name,
        icon = "",
        num = 0
    )

    /**
     * Uses positional arguments, so the order id, name, num, icon must follow Category's
     * constructor.
     */
    fun toCategory(entity: CategoryEntity) = Category(entity.id, entity.name, entity.num, entity.icon)

    /**
     * Only the exact strings "1" and "true" set isAdult and tvArchive; null, "0", "TRUE" or "yes"
     * all give false. sortOrder comes from the panel's num.
     */
    fun toLiveStreamEntity(dto: NetworkLiveStream) = LiveStreamEntity(
        id = dto.streamId ?: 0,
        name = dto.name.orEmpty(),
        streamIcon = dto.streamIcon.orEmpty(),
        epgChannelId = dto.epgChannelId.orEmpty(),
        categoryId = dto.categoryId.orEmpty(),
        isAdult = dto.isAdult == "1" || dto.isAdult == "true",
        tvArchive = dto.tvArchive == "1" || dto.tvArchive == "true",
        sortOrder = dto.num ?: 0
    )

    /**
     * stalkerCmd is copied from the entity; toLiveStreamEntity above does not set it.
     */
    fun toLiveStream(entity: LiveStreamEntity) = LiveStream(
        id = entity.id,
        name = entity.name,
        streamIcon = entity.streamIcon,
        epgChannelId = entity.epgChannelId,
        categoryId = entity.categoryId,
        isAdult = entity.isAdult,
        tvArchive = entity.tvArchive,
        stalkerCmd = entity.stalkerCmd
    )

    fun toSeriesEntity(dto: NetworkSeries) = SeriesEntity(
        id = dto.seriesId ?: 0,
        name = dto.name.orEmpty(),
        cover = dto.cover.orEmpty(),
        categoryId = dto.categoryId.orEmpty(),
        rating = dto.rating.orEmpty(),
        lastModified = dto.lastModified.orEmpty()
    )

    /**
     * Positional, so the argument order must match Series's constructor.
     */
    fun toSeries(entity: SeriesEntity) =
        Series(entity.id, entity.name, entity.cover, entity.categoryId, entity.rating, entity.lastModified)

    fun toVodStreamEntity(dto: NetworkVodStream) = VodStreamEntity(
        id = dto.streamId ?: 0,
        name = dto.name.orEmpty(),
        streamIcon = dto.streamIcon.orEmpty(),
        categoryId = dto.categoryId.orEmpty(),
        rating = dto.rating.orEmpty(),
        added = dto.added.orEmpty(),
        containerExtension = dto.containerExtension.orEmpty()
    )

    /**
     * stalkerCmd comes from the entity, since toVodStreamEntity above does not set it.
     */
    fun toVodStream(entity: VodStreamEntity) = VodStream(
        id = entity.id,
        name = entity.name,
        streamIcon = entity.streamIcon,
        categoryId = entity.categoryId,
        added = entity.added,
        rating = entity.rating,
        containerExtension = entity.containerExtension,
        stalkerCmd = entity.stalkerCmd
    )
}

fun NetworkCategory.toCategoryEntity(type: CategoryType) = NetworkMappers.toCategoryEntity(this, type)
fun LiveStreamEntity.toLiveStream() = NetworkMappers.toLiveStream(this)
/**
 * Gives the same result as toLiveStream, built anew on each read of the property.
 */
val LiveStreamEntity.networkModel: LiveStream get() = NetworkMappers.toLiveStream(this)
fun SeriesEntity.toSeries() = NetworkMappers.toSeries(this)
fun NetworkVodStream.toEntity() = NetworkMappers.toVodStreamEntity(this)
fun VodStreamEntity.toVodStream() = NetworkMappers.toVodStream(this)
