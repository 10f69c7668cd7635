/*
 * Models the states a VOD screen can show as one interface with three cases: Loading, Error and
 * Success. Loading is a stateless singleton and Error has no fields. Success carries the catalog
 * lists, the current selection and search, the favorite, locked, adult and recently watched sets,
 * and two sync flags. Each case defines equals, hashCode and toString by value, so two instances
 * with the same content compare equal and print the same.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.VodStream;

import java.util.List;
import java.util.Set;

import unnamed.HashCodeHelper;
import unnamed.Intrinsics;
import unnamed.ListHashHelper;

public interface VodUiState {

    @StabilityInferred(parameters = 1)
    final class Error implements VodUiState {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            if (!Intrinsics.areEqual(null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        public final String toString() {
            // The text is fixed because the class stores no message field.
            return "Error(message=null)";
        }
    }

    @StabilityInferred(parameters = 1)
    final class Loading implements VodUiState {
        /**
         * Shared instance. Loading has no fields, so one object can stand for every loading state.
         */
        public static final Loading INSTANCE = new Loading();

        /**
         * Any Loading equals any other Loading, which matches the constant hashCode below.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value, so every Loading hashes the same, as equals requires.
            return -1296796237;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    @StabilityInferred(parameters = 0)
    final class Success implements VodUiState {
        public final List<Category> categories;
        public final List<VodStream> streams;
        public final List<VodStream> latest;
        /**
         * May be null; hashCode counts a null id as 0.
         */
        public final String selectedCategoryId;
        public final String searchQuery;
        public final Set<Integer> favoriteIds;
        public final Set<String> lockedCategoryIds;
        public final List<Integer> recentlyWatchedIds;
        /**
         * May be null and, like selectedCategoryId, adds 0 to hashCode when it is.
         */
        public final String highlightedCategoryId;
        public final boolean isSyncingCategory;
        public final boolean isFullSyncing;
        public final Set<String> adultCategoryIds;

        /**
         * Only searchQuery, favoriteIds, lockedCategoryIds and recentlyWatchedIds are checked for
         * null. The three lists, both category ids and adultCategoryIds are accepted as null here.
         */
        public Success(List<Category> categories, List<VodStream> streams, List<VodStream> latest, String selectedCategoryId, String searchQuery, Set<Integer> favoriteIds, Set<String> lockedCategoryIds, List<Integer> recentlyWatchedIds, String highlightedCategoryId, boolean isSyncingCategory, boolean isFullSyncing, Set<String> adultCategoryIds) {
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            Intrinsics.checkNotNullParameter(lockedCategoryIds, "lockedCategoryIds");
            Intrinsics.checkNotNullParameter(recentlyWatchedIds, "recentlyWatchedIds");
            this.categories = categories;
            this.streams = streams;
            this.latest = latest;
            this.selectedCategoryId = selectedCategoryId;
            this.searchQuery = searchQuery;
            this.favoriteIds = favoriteIds;
            this.lockedCategoryIds = lockedCategoryIds;
            this.recentlyWatchedIds = recentlyWatchedIds;
            this.highlightedCategoryId = highlightedCategoryId;
            this.isSyncingCategory = isSyncingCategory;
            this.isFullSyncing = isFullSyncing;
            this.adultCategoryIds = adultCategoryIds;
        }

        /**
         * Compares every field in declaration order and returns false at the first mismatch. Two
         * states are equal only when all twelve fields match, including both flags.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            if (!Intrinsics.areEqual(this.categories, success.categories)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.streams, success.streams)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.latest, success.latest)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedCategoryId, success.selectedCategoryId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchQuery, success.searchQuery)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.favoriteIds, success.favoriteIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lockedCategoryIds, success.lockedCategoryIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.recentlyWatchedIds, success.recentlyWatchedIds)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.highlightedCategoryId, success.highlightedCategoryId)) {
                return false;
            }
            if (this.isSyncingCategory != success.isSyncingCategory) {
                return false;
            }
            if (this.isFullSyncing != success.isFullSyncing) {
                return false;
            }
            if (!Intrinsics.areEqual(this.adultCategoryIds, success.adultCategoryIds)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Builds the hash in the 31-multiplier style, folding fields in the same order equals
            // uses. Each step adds one field's hash to the running total and multiplies by 31; the
            // list and query steps go through the combine helpers with the running value and 31.
            // hashCode is called directly on categories, favoriteIds, lockedCategoryIds and
            // adultCategoryIds, so those must be non-null whenever a Success is hashed.
            int result = this.categories.hashCode() * 31;
            int streamsHash = ListHashHelper.combine(this.streams, result, 31);
            int latestHash = ListHashHelper.combine(this.latest, streamsHash, 31);
            String selectedCategoryId = this.selectedCategoryId;
            // A null id adds 0 before the multiply. For example, latestHash 10 with a null id
            // gives 310.
            int selectedHash = (latestHash + (selectedCategoryId == null ? 0 : selectedCategoryId.hashCode())) * 31;
            int queryHash = HashCodeHelper.combine(this.searchQuery, selectedHash, 31);
            int favoritesHash = (this.favoriteIds.hashCode() + queryHash) * 31;
            int lockedHash = (this.lockedCategoryIds.hashCode() + favoritesHash) * 31;
            int recentHash = ListHashHelper.combine(this.recentlyWatchedIds, lockedHash, 31);
            String highlightedCategoryId = this.highlightedCategoryId;
            // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode
            // returns. Trace: with recentHash r, a null highlightedCategoryId, isSyncingCategory
            // false and isFullSyncing true, flagsHash is ((r*31 + 1237)*31 + 1231)*31.
            int flagsHash = (((recentHash + (highlightedCategoryId != null ? highlightedCategoryId.hashCode() : 0)) * 31 + (this.isSyncingCategory ? 1231 : 1237)) * 31
                    + (this.isFullSyncing ? 1231 : 1237)) * 31;
            // The last field is added without a further multiply, which closes the chain.
            return this.adultCategoryIds.hashCode() + flagsHash;
        }

        @Override
        public final String toString() {
            // Prints every field by name in declaration order. The lists are printed in full, so
            // the output grows with the size of the catalog.
            return "Success(categories=" + this.categories + ", streams=" + this.streams + ", latest=" + this.latest + ", selectedCategoryId=" + this.selectedCategoryId + ", searchQuery=" + this.searchQuery + ", favoriteIds=" + this.favoriteIds + ", lockedCategoryIds=" + this.lockedCategoryIds + ", recentlyWatchedIds=" + this.recentlyWatchedIds + ", highlightedCategoryId=" + this.highlightedCategoryId + ", isSyncingCategory=" + this.isSyncingCategory + ", isFullSyncing=" + this.isFullSyncing + ", adultCategoryIds=" + this.adultCategoryIds + ")";
        }
    }
}
