/*
 * A contract for a media player. Playback state is exposed as observable StateFlows: position,
 * duration, playback state and engine. The interface also declares commands to load or warm up a
 * stream, play, pause, seek, stop, retry and release. Selection methods choose the audio track,
 * subtitle track, language or engine, and the track lists are exposed as Track values.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media3.exoplayer.ExoPlayer;

import com.zallafen.iptv.core.model.StreamUrl;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public interface PlayerController {
    StateFlow<Long> getCurrentPosition();

    StateFlow<Long> getDuration();

    ExoPlayer getPlayer();

    StateFlow<PlaybackState> getPlaybackState();

    StateFlow<PlayerEngine> getPlayerEngine();

    boolean isPlaying();

    void loadStream(StreamUrl streamUrl);

    void pause();

    void play();

    void warmUp(StreamUrl streamUrl);

    void release();

    void retry();

    void selectAudioTrack(int index);

    void selectLanguage(String language);

    void selectPlayerEngine(PlayerEngine playerEngine);

    void seekTo(long position);

    void selectSubtitleTrack(int index);

    void stop();

    /**
     * A value describing one track. Equality, hashing and toString use all four fields, and
     * language may be null.
     */
    @StabilityInferred(parameters = 1)
    public static final class Track {
        public final int index;
        public final String language;
        public final String name;
        public final boolean selected;

        public Track(String name, String language, int index, boolean isSelected) {
            // A null name throws here, so hashCode can call name.hashCode() without a check.
            Intrinsics.checkNotNullParameter(name, "name");
            this.index = index;
            this.name = name;
            this.language = language;
            this.selected = isSelected;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Track)) {
                return false;
            }
            Track trackInfo = (Track) other;
            if (index != trackInfo.index) {
                return false;
            }
            if (!Intrinsics.areEqual(name, trackInfo.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(language, trackInfo.language)) {
                return false;
            }
            return selected == trackInfo.selected;
        }

        @Override
        public final int hashCode() {
            // Example: index 0, name "", language null, selected false gives ((0*31+0)*31+0)*31 +
            // 1237 = 1237.
            return (selected ? 1231 : 1237) + ((index * 31 + name.hashCode()) * 31 + (language == null ? 0 : language.hashCode())) * 31;
        }

        @Override
        public final String toString() {
            return "TrackInfo(index=" + index + ", name=" + name + ", language=" + language + ", isSelected=" + selected + ")";
        }
    }

    /**
     * Each list holds Track values, with selected marking the active one.
     */
    List<Track> getAudioTracks();

    List<Track> getTextTracks();
}
