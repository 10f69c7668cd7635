/*
 * Holds shared constants for filtering VOD lists: five sort-option labels and a regex that matches
 * years.
 */
package unnamed;

import java.util.List;

public final class VodFilterConstants {
    public static final List<String> sortOptions = ListUtils.asList(new String[]{"Default", "Year", "Rating", "A - Z", "Z - A"});

    // Matches a four-digit year from 1930 to 2049
    public static final RegexPattern yearPattern = new RegexPattern("\\b(19[3-9]\\d|20[0-4]\\d)\\b");
}
