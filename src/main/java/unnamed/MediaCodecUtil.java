/*
 * Reads the PCM encoding a MediaFormat carries and builds a fixed video performance point of 1280
 * by 720 at 60 frames per second.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public final class MediaCodecUtil {
  // Returns -1 when the format has no such key.
  public static int getPcmEncoding(MediaFormat mediaFormat) {
    return mediaFormat.getInteger("exo-pcm-encoding", -1);
  }

  public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint() {
    int width = 1280;
    int height = 720;
    int frameRate = 60;
    return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
  }
}
