/*
 * Flattens a list of KeyValuePair objects into one array that alternates key bytes and value
 * bytes. It then re-encodes, through Codecs.ENCODER, each value whose key begins with
 * RewriteConstants.MARKER. A marker value with no comma byte is replaced in place. The first comma
 * found in any marker value switches to building a new list, where every marker value from that
 * pair on is split on commas into several pairs that share one key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.logging.Logger;

public final class CommaValueRewriter {
    static {
        Logger.getLogger(CommaValueRewriter.class.getName());
    }

    /**
     * Every element must be a KeyValuePair, and an empty list gives an empty array. The flattened
     * array itself is returned unless a split occurs.
     */
    public static byte[][] rewriteCommaValues(ArrayList keyValuePairs) {
        int size = keyValuePairs.size() * 2;
        byte[][] parts = new byte[size][];
        int index = 0;
        for (KeyValuePair keyValuePair : (ArrayList<KeyValuePair>) keyValuePairs) {
            int valueIndex = index + 1;
            parts[index] = keyValuePair.key.toByteArray();
            index += 2;
            parts[valueIndex] = keyValuePair.value.toByteArray();
        }
        Logger logger = RewriteConstants.LOGGER;
        for (int i = 0; i < size; i += 2) {
            byte[] key = parts[i];
            int valueIndex = i + 1;
            byte[] value = parts[valueIndex];
            byte[] marker = RewriteConstants.MARKER;
            if (RewriteConstants.startsWith(key, marker)) {
                for (int j = 0; j < value.length; j++) {
                    // 44 is ','
                    if (value[j] == 44) {
                        // Earlier pairs are copied as already processed, so marker values before
                        // this one keep their in-place encoding. The outer index i is reused to
                        // walk the rest. For example, a marker key with value a,,b yields three
                        // pairs holding encoded a, an empty string and b.
                        ArrayList result = new ArrayList<>(size + 10);
                        for (int k = 0; k < i; k++) {
                            result.add(parts[k]);
                        }
                        for (; i < size; i += 2) {
                            byte[] currentKey = parts[i];
                            byte[] currentValue = parts[i + 1];
                            if (!RewriteConstants.startsWith(currentKey, marker)) {
                                result.add(currentKey);
                                result.add(currentValue);
                            } else {
                                int start = 0;
                                for (int end = 0; end <= currentValue.length; end++) {
                                    if (end == currentValue.length || currentValue[end] == 44) {
                                        byte[] encoded = Codecs.ENCODER.encode(new String(currentValue, start, end - start, Charsets.CHARSET));
                                        result.add(currentKey);
                                        result.add(encoded);
                                        start = end + 1;
                                    }
                                }
                            }
                        }
                        return (byte[][]) result.toArray(new byte[0][]);
                    }
                }
                parts[valueIndex] = Codecs.ENCODER.encode(new String(value, Charsets.CHARSET));
            }
        }
        return parts;
    }
}
