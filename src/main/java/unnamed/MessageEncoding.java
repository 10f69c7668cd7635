/*
 * Builds immutable, chained registries of named codecs, each one flagged as advertised or not.
 * Each constructor copies a previous registry and adds or replaces one codec by name. The default
 * chain starts empty, adds a standard codec as advertised, then adds the identity codec as not
 * advertised. Each registry also precomputes, as ASCII bytes, the comma-joined names of its
 * advertised codecs.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Set of registered message encodings.
 */
public final class MessageEncoding {
    public static final Joiner commaJoiner = new Joiner(String.valueOf(','));
    /**
     * Built from the inside out: the empty registry first, then Standard as advertised, then
     * Identity as not advertised. Only the Standard codec's name ends up in the header bytes.
     */
    public static final MessageEncoding defaultEncoder = new MessageEncoding(Codec.Identity.NONE, false, new MessageEncoding(new Codec.Standard(), true, new MessageEncoding()));

    public static final class Entry {
        public final StreamSource source;
        public final boolean advertised;

        public Entry(StreamSource source, boolean advertised) {
            ListUtils.checkNotNull(source, "decompressor");
            this.source = source;
            this.advertised = advertised;
        }
    }

    public final Map<String, Entry> encoders;
    public final byte[] encodedHeader;

    public MessageEncoding() {
      this.encoders = new LinkedHashMap<>(0);
      this.encodedHeader = new byte[0];
    }

    public MessageEncoding(Codec c, boolean isAdvertised, MessageEncoding previous) {
      String encoding = c.name();
      // Names are joined with commas later on, so a comma inside a name would make the header
      // impossible to split back into names.
      ListUtils.checkArgument(!encoding.contains(","), "Comma is currently not allowed in message encoding");

      // Copy the previous encoders into the new map, except the one being replaced.
      int size =
          previous.encoders.size() + (previous.encoders.containsKey(c.name()) ? 0 : 1);
      // Two old entries plus a new name give a capacity of 3. Replacing an existing name keeps it
      // at 2.
      Map<String, Entry> newEncoders = new LinkedHashMap<>(size);
      for (Entry entry : previous.encoders.values()) {
        String previousEncoding = entry.source.name();
        if (!previousEncoding.equals(encoding)) {
          newEncoders.put(previousEncoding, new Entry(entry.source, entry.advertised));
        }
      }
      // Put last, so a replaced codec moves to the end of the insertion order instead of keeping
      // its old place.
      newEncoders.put(encoding, new Entry(c, isAdvertised));

      this.encoders = Collections.unmodifiableMap(newEncoders);

      // A HashSet does not keep insertion order, so advertised names are joined in hash order, not
      // in registration order.
      Set<String> advertisedEncodings = new HashSet<>(encoders.size());
      for (Map.Entry<String, Entry> entry : encoders.entrySet()) {
        if (entry.getValue().advertised) {
          advertisedEncodings.add(entry.getKey());
        }
      }

      Iterator<String> iterator = Collections.unmodifiableSet(advertisedEncodings).iterator();
      StringBuilder builder = new StringBuilder();
      commaJoiner.appendTo(builder, iterator);
      // US-ASCII gives one byte per character; when no codec is advertised the result is an empty
      // array.
      this.encodedHeader = builder.toString().getBytes(Charset.forName("US-ASCII"));
    }
  }
