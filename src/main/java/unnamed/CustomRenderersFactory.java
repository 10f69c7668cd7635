/*
 * A renderers factory that puts a custom MediaCodec video renderer ahead of the standard ones. The
 * custom renderer asks the base class how well it supports each format. It then rewrites the
 * result for video formats that the decoder rejects as too demanding, so the player still attempts
 * them. Every other result passes through unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
@UnstableApi
public final class CustomRenderersFactory extends DefaultRenderersFactory
{
    public CustomRenderersFactory(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter((Object)context, "context");
    }
    
    /**
     * The incoming extensionRendererMode is not forwarded; the base call always receives 1.
     */
    @Override
    public final void buildVideoRenderers(final Context context, final int extensionRendererMode, final MediaCodecSelector mediaCodecSelector, final boolean enableDecoderFallback, final Handler eventHandler, final VideoRendererEventListener eventListener, final long allowedVideoJoiningTimeMs, final ArrayList<Renderer> out) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)mediaCodecSelector, "mediaCodecSelector");
        Intrinsics.checkNotNullParameter((Object)eventHandler, "eventHandler");
        Intrinsics.checkNotNullParameter((Object)eventListener, "eventListener");
        Intrinsics.checkNotNullParameter((Object)out, "out");
        // Adding this renderer before calling super places it first in out, ahead of the default
        // video renderers.
        out.add(new FormatFixingVideoRenderer(context, mediaCodecSelector, allowedVideoJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener));
        // The default video renderers follow the custom one, with extension renderers on
        super.buildVideoRenderers(context, 1, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, allowedVideoJoiningTimeMs, out);
    }
    
    @UnstableApi
    public static final class FormatFixingVideoRenderer extends MediaCodecVideoRenderer
    {
        public FormatFixingVideoRenderer(final Context context, final MediaCodecSelector mediaCodecSelector, final long allowedJoiningTimeMs, final boolean enableDecoderFallback, final Handler handler, final VideoRendererEventListener videoRendererEventListener) {
            // The final 50 is passed as the base constructor's maxDroppedFramesToNotify argument.
            super(context, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, handler, videoRendererEventListener, 50);
            Intrinsics.checkNotNullParameter((Object)context, "context");
            Intrinsics.checkNotNullParameter((Object)mediaCodecSelector, "mediaCodecSelector");
        }
        
        @Override
        public final int supportsFormat(final MediaCodecSelector mediaCodecSelector, final Format format) throws MediaCodecUtil.DecoderQueryException {
            Intrinsics.checkNotNullParameter((Object)mediaCodecSelector, "mediaCodecSelector");
            Intrinsics.checkNotNullParameter((Object)format, "format");
            final int supportsFormat = super.supportsFormat(mediaCodecSelector, format);
            // Video formats that exceed the decoder's capabilities are reported as handled
            if ((supportsFormat & 0x7) == 0x3 && MimeTypes.isVideo(format.sampleMimeType)) {
                // Masking with 0xFFFFFFF8 clears only the level bits and keeps every higher flag;
                // for example, 0x13 becomes 0x14.
                return (supportsFormat & 0xFFFFFFF8) | 0x4;
            }
            else {
                return supportsFormat;
            }
        }
    }
}
