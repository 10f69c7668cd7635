/*
 * Set of states for a series detail view: Loading while data is pending, Success carrying the
 * loaded SeriesInfo, and Error carrying a message. Each variant defines value equality, so two
 * states are equal when they are the same variant with equal content. Each variant's toString
 * gives a readable form of that content.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.model.SeriesInfo;

import kotlin.jvm.internal.Intrinsics;

public interface SeriesDetailState {
    @StabilityInferred(parameters = 1)
    final class Error implements SeriesDetailState {
        public final String message;

        public Error() {
            // The message is fixed, so every Error instance equals every other and they all share
            // one hash code.
            message = "Unable to load this series right now.";
        }

        @Override
        public final String toString() {
            return "Error(message=" + message + ")";
        }

        public final String getMessage() {
            return message;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeriesDetailState.Error)) {
                return false;
            }
            SeriesDetailState.Error other = (SeriesDetailState.Error) obj;
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return message.hashCode();
        }
    }

    @StabilityInferred(parameters = 1)
    final class Loading implements SeriesDetailState {
        /**
         * Loading carries no data. INSTANCE is shared, and equals accepts any Loading object, so
         * separately created instances still compare equal and return the same constant hash.
         */
        public static final SeriesDetailState.Loading INSTANCE = new SeriesDetailState.Loading();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeriesDetailState.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -254933420;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    @StabilityInferred(parameters = 0)
    final class Success implements SeriesDetailState {
        public final SeriesInfo seriesInfo;

        public Success(SeriesInfo seriesInfo) {
            // A null seriesInfo is rejected here, which lets hashCode call seriesInfo directly
            // without a null check.
            Intrinsics.checkNotNullParameter(seriesInfo, "seriesInfo");
            this.seriesInfo = seriesInfo;
        }

        public final SeriesInfo getSeriesInfo() {
            return seriesInfo;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SeriesDetailState.Success)) {
                return false;
            }
            SeriesDetailState.Success other = (SeriesDetailState.Success) obj;
            // Two Success states are equal exactly when their SeriesInfo values are equal, so the
            // result rests on SeriesInfo's own equals.
            if (!Intrinsics.areEqual(seriesInfo, other.seriesInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return seriesInfo.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(seriesInfo=" + seriesInfo + ")";
        }
    }
}
