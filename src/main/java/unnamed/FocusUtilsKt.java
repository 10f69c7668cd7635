/*
 * findActiveFocusTarget and findActiveChildOrSelf share one traversal over FocusTargetNode
 * descendants. A MutableVector work queue is seeded from getNode().ivio, or through
 * NodeUtils.addChildren when ivio is null. An entry whose hrjrbb lacks the 0x400 bit only
 * contributes its children. Otherwise the first node on its ivio chain whose jvegm has the bit is
 * explored along with qualifying DelegatingNode delegates, using a second vector as a stack of
 * pending branches. getFocusRect and hasPlacedLayout read the rehhnxfb coordinator and fall back
 * to FocusRect.ZERO or false.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.focus.FocusTargetNode;

public final class FocusUtilsKt {
    /**
     * Returns null at once if dwc.wwb is false on the start node, and throws if getNode().wwb is
     * false. Otherwise it returns the first FocusTargetNode reached whose dwc.wwb is true and
     * whose zmrgdh() ordinal is 0, 1 or 2. Children of a queue entry that matched the bit are
     * never enqueued, so the search does not go below the nearest carriers.
     */
    public static final FocusTargetNode findActiveFocusTarget(FocusTargetNode node) {
        if (!node.dwc.wwb) {
            return null;
        }
        if (!node.getNode().wwb) {
            throw new IllegalStateException("visitChildren called on an unattached node".toString());
        }
        MutableVector queue = new MutableVector<>(new androidx.compose.ui.vdok.klgyny[16], 0);
        androidx.compose.ui.vdok.klgyny child = node.getNode().ivio;
        if (child == null) {
            NodeUtils.addChildren(queue, node.getNode());
        } else {
            queue.add(child);
        }
        while (queue.isNotEmpty()) {
            androidx.compose.ui.vdok.klgyny current = (androidx.compose.ui.vdok.klgyny) VectorUtils.removeAt(queue, 1);
            // 0x400 is the focus target kind bit
            if ((current.hrjrbb & 0x400) == 0) {
                NodeUtils.addChildren(queue, current);
                continue;
            }
            // Only the first node on this ivio chain whose jvegm has the bit is explored; the
            // break at the end leaves the chain.
            for (; current != null; current = current.ivio) {
                if ((current.jvegm & 0x400) != 0) {
                    MutableVector branches = null;
                    while (current != null) {
                        if (current instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) current;
                            if (target.dwc.wwb) {
                                int ordinal = target.zmrgdh().ordinal();
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return target;
                                }
                            }
                        } else if ((current.jvegm & 0x400) != 0 && current instanceof DelegatingNode) {
                            androidx.compose.ui.vdok.klgyny delegate = ((DelegatingNode) current).sufukrvb;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.ivio) {
                                if ((delegate.jvegm & 0x400) != 0) {
                                    // The first qualifying delegate is followed directly. On the
                                    // second, the first one is moved from current onto branches,
                                    // and both are visited later. Example: delegates A and B both
                                    // carrying the bit give count 2, branches [A, B] and current
                                    // null.
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new MutableVector<>(new androidx.compose.ui.vdok.klgyny[16], 0);
                                        }
                                        if (current != null) {
                                            branches.add(current);
                                            current = null;
                                        }
                                        branches.add(delegate);
                                    }
                                }
                            }
                            // With exactly one qualifying delegate the walk goes on without the
                            // stack; with none or several, the next node is popped.
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = NodeUtils.popOrNull(branches);
                    }
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Chooses by zmrgdh() ordinal. Ordinals 0 and 2 return the node itself, and 3 returns null.
     * Ordinal 1 runs the same traversal but recurses into each FocusTargetNode found and returns
     * the first non-null result. Any other ordinal throws NoWhenBranchMatchedException. Unlike
     * findActiveFocusTarget, no dwc.wwb check comes first.
     */
    public static final FocusTargetNode findActiveChildOrSelf(FocusTargetNode node) {
        int ordinal = node.zmrgdh().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                if (!node.getNode().wwb) {
                    throw new IllegalStateException("visitChildren called on an unattached node".toString());
                }
                MutableVector queue = new MutableVector<>(new androidx.compose.ui.vdok.klgyny[16], 0);
                androidx.compose.ui.vdok.klgyny child = node.getNode().ivio;
                if (child == null) {
                    NodeUtils.addChildren(queue, node.getNode());
                } else {
                    queue.add(child);
                }
                while (queue.isNotEmpty()) {
                    androidx.compose.ui.vdok.klgyny current = (androidx.compose.ui.vdok.klgyny) VectorUtils.removeAt(queue, 1);
                    if ((current.hrjrbb & 0x400) == 0) {
                        NodeUtils.addChildren(queue, current);
                        continue;
                    }
                    for (; current != null; current = current.ivio) {
                        if ((current.jvegm & 0x400) != 0) {
                            MutableVector branches = null;
                            while (current != null) {
                                if (current instanceof FocusTargetNode) {
                                    // A found target with ordinal 0 or 2 is returned as is; one
                                    // with ordinal 1 is searched deeper; one with ordinal 3 lets
                                    // the walk continue.
                                    FocusTargetNode found = findActiveChildOrSelf((FocusTargetNode) current);
                                    if (found != null) {
                                        return found;
                                    }
                                } else if ((current.jvegm & 0x400) != 0 && current instanceof DelegatingNode) {
                                    androidx.compose.ui.vdok.klgyny delegate = ((DelegatingNode) current).sufukrvb;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.ivio) {
                                        if ((delegate.jvegm & 0x400) != 0) {
                                            if (++count == 1) {
                                                current = delegate;
                                            } else {
                                                if (branches == null) {
                                                    branches = new MutableVector<>(new androidx.compose.ui.vdok.klgyny[16],
                                                            0);
                                                }
                                                if (current != null) {
                                                    branches.add(current);
                                                    current = null;
                                                }
                                                branches.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = NodeUtils.popOrNull(branches);
                            }
                            break;
                        }
                    }
                }
                return null;
            }
            if (ordinal != 2) {
                if (ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                return null;
            }
        }
        return node;
    }

    /**
     * Asks the owner from CollectionsUtil.findOwner for the rectangle via zhvnmllp with false. A
     * missing coordinator or a null answer both give FocusRect.ZERO.
     */
    public static final FocusRect getFocusRect(FocusTargetNode node) {
        androidx.compose.ui.node.drw coordinator = node.rehhnxfb;
        FocusRect rect;
        if (coordinator != null) {
            rect = CollectionsUtil.findOwner(coordinator).zhvnmllp(coordinator, false);
            if (rect != null) {
                return rect;
            }
        }
        rect = FocusRect.ZERO;
        return rect;
    }

    /**
     * True only if rehhnxfb is set, its rd is non-null with gtseqnp() true, and rd read again from
     * rehhnxfb is non-null with ia() true.
     */
    public static final boolean hasPlacedLayout(FocusTargetNode node) {
        androidx.compose.ui.node.drw coordinator = node.rehhnxfb;
        if (coordinator != null) {
            androidx.compose.ui.node.obltqeai layout = coordinator.rd;
            if (layout != null) {
                if (layout.gtseqnp()) {
                    androidx.compose.ui.node.drw coordinator2 = node.rehhnxfb;
                    if (coordinator2 != null) {
                        androidx.compose.ui.node.obltqeai layout2 = coordinator2.rd;
                        if (layout2 != null && layout2.ia()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
