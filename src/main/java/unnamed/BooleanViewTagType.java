/*
 * Boolean view property that reads and writes its value through the ViewTagSupport.TagAccess flag
 * helpers and judges change by truth value alone, so null counts as false.
 */
package unnamed;

import android.view.View;

public final class BooleanViewTagType extends ViewTagSupport.TagProperty {
    public BooleanViewTagType(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    @Override // unnamed.ViewTagSupport.TagProperty
    public final Object getValue(View view) {
        return ViewTagSupport.TagAccess.getFlag(view);
    }

    @Override // unnamed.ViewTagSupport.TagProperty
    public final void setValue(View view, Object obj) {
        ViewTagSupport.TagAccess.setFlag(view, (Boolean) obj);
    }

    /**
     * A value counts as true only when it is non-null and TRUE; e.g. (null, FALSE) gives false
     * because both count as false, while (null, TRUE) gives true.
     */
    @Override // unnamed.ViewTagSupport.TagProperty
    public final boolean valuesDiffer(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        boolean z = false;
        if (bool != null && bool.booleanValue()) {
            z = true;
        }
        if (z == (bool2 != null && bool2.booleanValue())) {
            return false;
        }
        return true;
    }
}
