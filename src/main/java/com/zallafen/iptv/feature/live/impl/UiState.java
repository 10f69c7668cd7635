/*
 * Models the live screen's state as one of three kinds. Loading is a single shared instance, and
 * all Error instances compare equal. Success holds the loaded categories and streams along with
 * selection, queries, favorites, locks and display flags. Each kind defines value equality, so two
 * states with the same contents compare equal and hash alike, and comparing two states shows
 * whether anything differs.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.LiveStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public interface UiState {

    @StabilityInferred(parameters = 1)
    public static final class Error implements UiState {

        @Override
        public final boolean equals(Object other) {
            // Any two Error objects are equal, since the message comparison is between two nulls.
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            return Intrinsics.areEqual((Object) null, (Object) null);
        }

        @Override
        public final int hashCode() {
            // A constant hash matches that equality, so all Error objects land in one bucket.
            return 0;
        }

        @Override
        public final String toString() {
            // The text always reports a null message.
            return "Error(message=null)";
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading implements UiState {
        /**
         * The one instance to use; equals also accepts any other Loading object.
         */
        public static final Loading INSTANCE = new Loading();

        @Override
        public final int hashCode() {
            // A fixed hash, consistent with all Loading objects being equal.
            return -1920223045;
        }

        @Override
        public final String toString() {
            return "Loading";
        }

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Loading);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Success implements UiState {
        public final List<Category> categories;
        public final List<LiveStream> streams;
        /**
         * May be null; hashCode allows for that, and the favorites entry compares it with
         * "favorites".
         */
        public final String selectedCategoryId;
        public final String searchQuery;
        public final String streamsQuery;
        public final String streamsCategoryId;
        /**
         * Ids of favorite streams; the guide tests each row's stream id against this set.
         */
        public final Set<Integer> favoriteIds;
        public final Set<String> lockedCategoryIds;
        /**
         * Passed to the favorites entry of the guide along with the favorites content.
         */
        public final boolean favoritesHiddenByLock;
        public final String highlightedCategoryId;
        public final boolean adultMode;

        public Success(ArrayList categories, List streams, String selectedCategoryId, String searchQuery, String streamsQuery, String streamsCategoryId, Set favoriteIds, Set lockedCategoryIds, boolean favoritesHiddenByLock, String highlightedCategoryId, boolean adultMode) {
            // Only these three arguments are null-checked here; the rest are stored as given.
            Intrinsics.checkNotNullParameter(streams, "streams");
            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            Intrinsics.checkNotNullParameter(lockedCategoryIds, "lockedCategoryIds");
            this.categories = categories;
            this.streams = streams;
            this.selectedCategoryId = selectedCategoryId;
            this.searchQuery = searchQuery;
            this.streamsQuery = streamsQuery;
            this.streamsCategoryId = streamsCategoryId;
            this.favoriteIds = favoriteIds;
            this.lockedCategoryIds = lockedCategoryIds;
            this.favoritesHiddenByLock = favoritesHiddenByLock;
            this.highlightedCategoryId = highlightedCategoryId;
            this.adultMode = adultMode;
        }

        public final List<Category> getCategories() {
            return this.categories;
        }

        public final List<LiveStream> getStreams() {
            return this.streams;
        }

        public final String getSelectedCategoryId() {
            return this.selectedCategoryId;
        }

        public final String getStreamsQuery() {
            return this.streamsQuery;
        }

        public final String getHighlightedCategoryId() {
            return this.highlightedCategoryId;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            // Fields are compared in declaration order and the check stops at the first
            // difference. Lists and sets use their own equals, so order matters for categories and
            // streams but not for the sets.
            return Intrinsics.areEqual(this.categories, success.categories) && Intrinsics.areEqual(this.streams, success.streams) && Intrinsics.areEqual(this.selectedCategoryId, success.selectedCategoryId) && Intrinsics.areEqual(this.searchQuery, success.searchQuery) && Intrinsics.areEqual(this.streamsQuery, success.streamsQuery) && Intrinsics.areEqual(this.streamsCategoryId, success.streamsCategoryId) && Intrinsics.areEqual(this.favoriteIds, success.favoriteIds) && Intrinsics.areEqual(this.lockedCategoryIds, success.lockedCategoryIds) && this.favoritesHiddenByLock == success.favoritesHiddenByLock && Intrinsics.areEqual(this.highlightedCategoryId, success.highlightedCategoryId) && this.adultMode == success.adultMode;
        }

        @Override
        public final int hashCode() {
            // Each field is folded in as h = (h + fieldHash) * 31, starting from categories. A
            // null selectedCategoryId or highlightedCategoryId adds 0, and booleans add 1231 for
            // true or 1237 for false. Example: if categories hash to 1 and streams to 2, the value
            // after streams is (1*31 + 2)*31 = 1023.
            int iHashCode = this.categories.hashCode() * 31;
            int iHashCode2 = (iHashCode + this.streams.hashCode()) * 31;
            String selected = this.selectedCategoryId;
            int iHashCode3 = (iHashCode2 + (selected == null ? 0 : selected.hashCode())) * 31;
            int iHashCode4 = (iHashCode3 + this.searchQuery.hashCode()) * 31;
            int iHashCode5 = (iHashCode4 + this.streamsQuery.hashCode()) * 31;
            int iHashCode6 = (iHashCode5 + this.streamsCategoryId.hashCode()) * 31;
            int iHashCode7 = (this.favoriteIds.hashCode() + iHashCode6) * 31;
            int iHashCode8 = ((this.lockedCategoryIds.hashCode() + iHashCode7) * 31 + (this.favoritesHiddenByLock ? 1231 : 1237)) * 31;
            String highlighted = this.highlightedCategoryId;
            // adultMode is added last, without a further multiply by 31.
            return (iHashCode8 + (highlighted != null ? highlighted.hashCode() : 0)) * 31 + (this.adultMode ? 1231 : 1237);
        }

        @Override
        public final String toString() {
            // Lists every field, including both queries and both category ids, in the form
            // "Success(name=value, ...)".
            return "Success(categories=" + this.categories + ", streams=" + this.streams + ", selectedCategoryId=" + this.selectedCategoryId
                    + ", searchQuery=" + this.searchQuery + ", streamsQuery=" + this.streamsQuery + ", streamsCategoryId=" + this.streamsCategoryId
                    + ", favoriteIds=" + this.favoriteIds + ", lockedCategoryIds=" + this.lockedCategoryIds + ", favoritesHiddenByLock=" + this.favoritesHiddenByLock
                    + ", highlightedCategoryId=" + this.highlightedCategoryId + ", adultMode=" + this.adultMode + ")";
        }
    }
}
