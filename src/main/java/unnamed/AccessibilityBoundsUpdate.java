/*
 * Compares the current readings of the anchor state's two getters with the readings stored on the
 * previous call. If either reading moved, it refreshes the screen bounds of the owner's focused
 * node and invalidates the owner's view. It then records the getters under the anchored node's
 * virtual id and reports that node's layout change. Every call ends by storing the fresh readings
 * in the anchor state, which the next call compares against. The anchor state and the owner's
 * getter maps are both written here.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityBoundsUpdate extends LambdaBase implements NoArgFunction {
    public final AnchorState state;
    public final AccessibilityOwner owner;

    public AccessibilityBoundsUpdate(AccessibilityOwner accessibilityOwner, AnchorState anchorState) {
        super(0);
        this.state = anchorState;
        this.owner = accessibilityOwner;
    }

    @Override
    public final Object invoke() {
        float firstDelta;
        float secondDelta;
        AnchorState anchorState = this.state;
        AnchorGetter anchorGetter = anchorState.primaryGetter;
        AnchorGetter otherAnchorGetter = anchorState.secondaryGetter;
        Float primaryValue = anchorState.primaryValue;
        Float secondaryValue = anchorState.secondaryValue;
        // A missing getter or a missing stored value counts as no movement, so this side adds
        // nothing to the change check.
        if (anchorGetter == null || primaryValue == null) {
            firstDelta = 0.0f;
        } else {
            // Example: the provider now returns 120.5 and the stored value is 100.0, so firstDelta
            // is 20.5, which is enough to trigger the refresh below.
            firstDelta = ((Number) anchorGetter.valueProvider.invoke()).floatValue() - primaryValue.floatValue();
        }
        if (otherAnchorGetter == null || secondaryValue == null) {
            secondDelta = 0.0f;
        } else {
            secondDelta = ((Number) otherAnchorGetter.valueProvider.invoke()).floatValue() - secondaryValue.floatValue();
        }
        if (!(firstDelta == 0.0f && secondDelta == 0.0f)) {
            AccessibilityOwner accessibilityOwner = this.owner;
            // The converted id is used both to look up the anchored node and as the key for the
            // getter maps.
            int nodeId = accessibilityOwner.toVirtualNodeId(anchorState.nodeId);
            SemanticsNodeWrapper semanticsNodeWrapper = (SemanticsNodeWrapper) accessibilityOwner.nodesById().get(accessibilityOwner.focusedNodeId);
            if (semanticsNodeWrapper != null) {
                // An IllegalStateException from computing or applying the bounds is swallowed, so
                // the invalidation and the getter registration still run.
                try {
                    AccessibilityNodeInfo accessibilityNodeInfo = accessibilityOwner.focusedNodeInfo;
                    if (accessibilityNodeInfo != null) {
                        accessibilityNodeInfo.setBoundsInScreen(accessibilityOwner.boundsInScreen(semanticsNodeWrapper));
                        UnitValue unit = UnitValue.INSTANCE;
                    }
                } catch (IllegalStateException e) {
                    UnitValue unit = UnitValue.INSTANCE;
                }
            }
            // This runs on every detected movement, even when no focused node was found.
            accessibilityOwner.view.invalidate();
            SemanticsNodeWrapper otherNodeWrapper = (SemanticsNodeWrapper) accessibilityOwner.nodesById().get(nodeId);
            if (otherNodeWrapper != null) {
                LayoutNodeHolder layoutNodeHolder = otherNodeWrapper.node;
                if (layoutNodeHolder != null) {
                    androidx.compose.ui.node.obltqeai layoutNode = layoutNodeHolder.layoutNode;
                    if (layoutNode != null) {
                        // Getters are recorded only when the wrapper, its holder and its layout
                        // node are all present.
                        if (anchorGetter != null) {
                            accessibilityOwner.primaryGetters.put(Integer.valueOf(nodeId), anchorGetter);
                        }
                        if (otherAnchorGetter != null) {
                            accessibilityOwner.secondaryGetters.put(Integer.valueOf(nodeId), otherAnchorGetter);
                        }
                        accessibilityOwner.notifyLayoutNodeChanged(layoutNode);
                    }
                }
            }
        }
        // The stored readings are refreshed on every call, moved or not, by invoking each provider
        // a second time. The cast assumes the provider returns a Float.
        if (anchorGetter != null) {
            anchorState.primaryValue = (Float) anchorGetter.valueProvider.invoke();
        }
        if (otherAnchorGetter != null) {
            anchorState.secondaryValue = (Float) otherAnchorGetter.valueProvider.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
