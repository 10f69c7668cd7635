/*
 * Routes an AudioTrack's output to a chosen device by passing the given AudioDeviceInfo to
 * setPreferredDevice.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public final class AudioTrackHelper {
    public static void applyPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }
}
