/*
 * Supplies a CharSequence on request to code that reads text.
 */
package unnamed;

public interface TextSource {
   CharSequence getCharSequence();
}
