/*
 * Compiles the source's pattern string on demand as a case-insensitive regex, and returns null
 * when no pattern is set.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PatternFactory extends Lambda implements Function0 {
    public final PatternSource key;

    public PatternFactory(PatternSource patternSource) {
        super(0);
        this.key = patternSource;
    }

    @Override
    public final Object invoke() {
        String pattern = this.key.pattern;
        // A missing pattern gives null instead of an exception, so callers must handle null.
        if (pattern == null) return null;
        return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
    }
}
