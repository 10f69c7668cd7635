/*
 * Holds shared constants for filtering VOD lists: five sort-option labels and a regex that matches
 * years.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.text.Regex;

public final class VodFilterConstants {
    public static final List<String> sortOptions = Arrays.asList(new String[]{"Default", "Year", "Rating", "A - Z", "Z - A"});

    // Matches a four-digit year from 1930 to 2049
    public static final Regex yearPattern = new Regex("\\b(19[3-9]\\d|20[0-4]\\d)\\b");
}
