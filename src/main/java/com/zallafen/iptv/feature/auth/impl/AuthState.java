/*
 * Models the outcome of an authentication attempt as four value types. Idle and Loading carry no
 * data and each exposes one shared INSTANCE. Error carries a message supplied by the caller, and
 * Success carries a fixed message set by its constructor. Each type overrides equals, hashCode and
 * toString. Two states compare equal when they are the same kind and, for the two message-bearing
 * kinds, hold equal messages.
 */
package com.zallafen.iptv.feature.auth.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import unnamed.vwtyf;

public interface AuthState {

    @StabilityInferred(parameters = 1)
    final class Error implements AuthState {
        /**
         * Text describing the failure. equals compares it with Intrinsics.areEqual, which accepts
         * null, but hashCode calls message.hashCode(), so the message must be non-null for hashing
         * to work.
         */
        public final String message;

        public Error(String message) {
            this.message = message;
        }

        @Override
        public final String toString() {
            return vwtyf.vdb(new StringBuilder("Error(message="), message, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Only another Error can be equal. A Success holding the same text is not equal,
            // because the type check runs before the message comparison.
            if (!(o instanceof AuthState.Error)) {
                return false;
            }
            AuthState.Error other = (AuthState.Error) o;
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
    final class Idle implements AuthState {
        /**
         * Shared instance to use instead of constructing new ones. Equality is decided by type
         * alone, so any Idle equals this one.
         */
        public static final AuthState.Idle INSTANCE = new AuthState.Idle();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthState.Idle)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed value, consistent with equals treating every Idle as equal.
            return -214475987;
        }

        @Override
        public final String toString() {
            return "Idle";
        }
    }

    @StabilityInferred(parameters = 1)
    final class Loading implements AuthState {
        /**
         * Shared instance; as with Idle, any Loading equals any other, so the hash is a constant.
         */
        public static final AuthState.Loading INSTANCE = new AuthState.Loading();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthState.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 129588035;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    @StabilityInferred(parameters = 1)
    final class Success implements AuthState {
        public final String message;

        public Success() {
            // Every Success gets this same text, so all Success instances are equal to each other
            // and hash alike.
            message = "Authenticated successfully";
        }

        @Override
        public final String toString() {
            return vwtyf.vdb(new StringBuilder("Success(message="), message, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthState.Success)) {
                return false;
            }
            AuthState.Success other = (AuthState.Success) o;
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
}
