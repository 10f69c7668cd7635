/*
 * Models three states for the series screen: a singleton loading marker, a field-less error value,
 * and a success snapshot. The snapshot carries categories, full and latest series lists, the
 * selection and search text, favorites, locks, recent history, a full-sync flag and adult category
 * ids. Every state is immutable and compares by value, so two snapshots with equal contents are
 * equal. SuccessState computes equals and hashCode over the same eleven fields in the same order,
 * and any added field must join both.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.Series;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public interface SeriesUiState {

    /**
     * Has no fields. equals treats any two ErrorState instances as equal, and toString always
     * reports a null message.
     */
    @StabilityInferred(parameters = 1)
    final class ErrorState implements SeriesUiState {
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeriesUiState.ErrorState)) {
                return false;
            }
            ((SeriesUiState.ErrorState) obj).getClass();
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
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
            return "Error(message=null)";
        }
    }

    /**
     * Stateless loading marker shared through INSTANCE. Any LoadingState equals any other, and the
     * constant hash keeps hashCode consistent with that.
     */
    @StabilityInferred(parameters = 1)
    final class LoadingState implements SeriesUiState {
        public static final LoadingState INSTANCE = new LoadingState();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeriesUiState.LoadingState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 208010853;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    /**
     * Every field is final and set once in the constructor, so reflecting a change means building
     * a new instance.
     */
    @StabilityInferred(parameters = 0)
    final class SuccessState implements SeriesUiState {
        public final List<Category> categories;
        public final List<Series> series;
        public final List<Series> latest;
        /**
         * Nullable. equals accepts null, and hashCode counts null as 0.
         */
        public final String selectedCategoryId;
        public final String searchQuery;
        public final Set<Integer> favoriteIds;
        public final Set<String> lockedCategoryIds;
        public final List<Integer> recentlyWatchedIds;
        /**
         * Nullable in the same way as selectedCategoryId, with null hashing to 0.
         */
        public final String highlightedCategoryId;
        public final boolean isFullSyncing;
        public final Set<String> adultCategoryIds;

        public SuccessState(List<Category> categories, List<Series> series,
                            List<Series> latest, String selectedCategoryId,
                            String searchQuery, Set<Integer> favoriteIds,
                            Set<String> lockedCategoryIds, List<Integer> recentlyWatchedIds,
                            String highlightedCategoryId, boolean isFullSyncing,
                            Set<String> adultCategoryIds) {
            // searchQuery, favoriteIds, lockedCategoryIds and recentlyWatchedIds are passed to
            // Intrinsics.checkNotNullParameter before any field is assigned; categories, series, latest and
            // adultCategoryIds are not.
            Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
            Intrinsics.checkNotNullParameter(favoriteIds, "favoriteIds");
            Intrinsics.checkNotNullParameter(lockedCategoryIds, "lockedCategoryIds");
            Intrinsics.checkNotNullParameter(recentlyWatchedIds, "recentlyWatchedIds");
            this.categories = categories;
            this.series = series;
            this.latest = latest;
            this.selectedCategoryId = selectedCategoryId;
            this.searchQuery = searchQuery;
            this.favoriteIds = favoriteIds;
            this.lockedCategoryIds = lockedCategoryIds;
            this.recentlyWatchedIds = recentlyWatchedIds;
            this.highlightedCategoryId = highlightedCategoryId;
            this.isFullSyncing = isFullSyncing;
            this.adultCategoryIds = adultCategoryIds;
        }

        public final String getSelectedCategoryId() {
            return selectedCategoryId;
        }

        @Override
        public final int hashCode() {
            // Folds each field into a running value, multiplying by 31 between steps, in the same
            // order equals compares them. categories, favoriteIds, lockedCategoryIds and
            // adultCategoryIds are dereferenced directly, so each must be non-null when this runs.
            int i = categories.hashCode() * 31;
            int hc1 = (i + series.hashCode()) * 31;
            int hc2 = (hc1 + latest.hashCode()) * 31;
            String str = this.selectedCategoryId;
            // A null selectedCategoryId adds 0. For example, with hc2 = 5 the result is (5 + 0) *
            // 31 = 155.
            int i2 = (hc2 + (str == null ? 0 : str.hashCode())) * 31;
            int hc3 = (i2 + searchQuery.hashCode()) * 31;
            int hc4 = (favoriteIds.hashCode() + hc3) * 31;
            int hc5 = (lockedCategoryIds.hashCode() + hc4) * 31;
            int hc6 = (hc5 + recentlyWatchedIds.hashCode()) * 31;
            String str2 = this.highlightedCategoryId;
            int i3 = (hc6 + (str2 != null ? str2.hashCode() : 0)) * 31;
            boolean z = isFullSyncing;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            int i4 = z ? 1231 : 1237;
            // adultCategoryIds is added last with no trailing multiply, which ends the chain.
            return adultCategoryIds.hashCode() + ((i3 + i4) * 31);
        }

        public final boolean isFullSyncing() {
            return isFullSyncing;
        }

        public final Set<Integer> getFavoriteIds() {
            return favoriteIds;
        }

        public final List<Integer> getRecentlyWatchedIds() {
            return recentlyWatchedIds;
        }

        public final Set<String> getLockedCategoryIds() {
            return lockedCategoryIds;
        }

        public final List<Series> getSeries() {
            return series;
        }

        public final Set<String> getAdultCategoryIds() {
            return adultCategoryIds;
        }

        public final List<Category> getCategories() {
            return categories;
        }

        public final List<Series> getLatest() {
            return latest;
        }

        @Override
        public final boolean equals(Object obj) {
            // Compares fields in declaration order with Intrinsics.areEqual, except the boolean,
            // which uses !=. The first mismatch returns false.
            if (this == obj) return true;
            if (!(obj instanceof SeriesUiState.SuccessState)) return false;
            SeriesUiState.SuccessState successState = (SeriesUiState.SuccessState) obj;
            if (!Intrinsics.areEqual(categories, successState.categories)) return false;
            if (!Intrinsics.areEqual(series, successState.series)) return false;
            if (!Intrinsics.areEqual(latest, successState.latest)) return false;
            if (!Intrinsics.areEqual(selectedCategoryId, successState.selectedCategoryId))
                return false;
            if (!Intrinsics.areEqual(searchQuery, successState.searchQuery)) return false;
            if (!Intrinsics.areEqual(favoriteIds, successState.favoriteIds)) return false;
            if (!Intrinsics.areEqual(lockedCategoryIds, successState.lockedCategoryIds))
                return false;
            if (!Intrinsics.areEqual(recentlyWatchedIds, successState.recentlyWatchedIds))
                return false;
            if (!Intrinsics.areEqual(highlightedCategoryId, successState.highlightedCategoryId))
                return false;
            if (isFullSyncing != successState.isFullSyncing) return false;
            if (!Intrinsics.areEqual(adultCategoryIds, successState.adultCategoryIds)) return false;
            return true;
        }

        @Override
        public final String toString() {
            // Lists every field in declaration order, in the form Success(name=value, ...).
            return "Success(categories=" + categories + ", series=" + series + ", latest=" + latest + ", selectedCategoryId=" + selectedCategoryId + ", searchQuery=" + searchQuery + ", favoriteIds=" + favoriteIds + ", lockedCategoryIds=" + lockedCategoryIds + ", recentlyWatchedIds=" + recentlyWatchedIds + ", highlightedCategoryId=" + highlightedCategoryId + ", isFullSyncing=" + isFullSyncing + ", adultCategoryIds=" + adultCategoryIds + ")";
        }
    }
}
