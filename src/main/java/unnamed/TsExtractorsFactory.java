/*
 * An ExtractorsFactory that builds its extractors through a static TsExtractor method, using the
 * subtitle parser factory set at construction. The other interface methods hand this instance to
 * ExtractorFactoryDefaults and return its result.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

import java.util.Map;

public final class TsExtractorsFactory implements ExtractorsFactory {
    /**
     * Final, so the setter below cannot replace it on this instance; it is only passed along.
     */
    public final SubtitleParser.Factory subtitleParserFactory;

    public TsExtractorsFactory(SubtitleParser.Factory subtitleParserFactory) {
        this.subtitleParserFactory = subtitleParserFactory;
    }

    @Override
    public final Extractor[] createExtractors() {
        return TsExtractor.ulov(this.subtitleParserFactory);
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        // Whatever ExtractorFactoryDefaults returns comes back unchanged, whether or not it is
        // this instance.
        return ExtractorFactoryDefaults.setTextTrackTranscodingEnabled(this, z);
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorFactoryDefaults.setSubtitleParserFactory(this, factory);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The overload taking a URI and a map defers to the shared defaults instead of using the
        // stored parser factory directly.
        return ExtractorFactoryDefaults.createExtractors(this, uri, map);
    }
}
