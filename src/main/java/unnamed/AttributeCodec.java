/*
 * Static helpers: one adds two ints to a value that zzhh.zzy derives from a third, and the other
 * maps an XML attribute's local name to an AttributeKind ordinal.
 */
package unnamed;

import com.google.android.recaptcha.internal.zzhh;

import org.xml.sax.Attributes;

public final class AttributeCodec {
    public static int combine(int i, int i2, int i3) {
        return zzhh.zzy(i) + i2 + i3;
    }

    public static int attributeOrdinal(Attributes attributes, int i) {
        return AttributeKind.Companion.fromName(attributes.getLocalName(i)).ordinal();
    }
}
