/*
 * Looks up a modifier-local value for a key by scanning modifier nodes above the given node. It
 * searches first along the node's own layout node chain and then through each ancestor layout
 * node. It returns the first provider's value, or the key's default if no provider is found.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

public final class ModifierLocalResolver {
   // Walks the ancestor nodes for one that provides the key; falls back to the key's default.
   public static Object resolve(ModifierLocalNode localNode, ModifierLocalKey key) {
      // Both checks test the same wwb flag, so the node must be attached before any lookup.
      if (!localNode.getNode().wwb) {
         throw new IllegalArgumentException("ModifierLocal accessed from an unattached node".toString());
      }
      if (!localNode.getNode().wwb) {
         throw new IllegalStateException("visitAncestors called on an unattached node".toString());
      }
      // The scan starts at the node's zoeukd link rather than at the node itself, so the node's
      // own provided values are not consulted.
      androidx.compose.ui.vdok.klgyny node = localNode.getNode().zoeukd;
      androidx.compose.ui.node.obltqeai layoutNode = DelegatableNodes.requireLayoutNode(localNode);
      while (layoutNode != null) {
         // When the layout node's hrjrbb mask lacks the 0x20 bit, its whole chain is skipped
         // without visiting any nodes.
         if ((layoutNode.gtseqnp.obltqeai.hrjrbb & 0x20) != 0) {
            for (; node != null; node = node.zoeukd) {
               if ((node.jvegm & 0x20) != 0) {
                  androidx.compose.ui.vdok.klgyny candidate = node;
                  MutableVector vector = null;
                  // Depth-first walk through a node and its delegates. The vector acts as a stack
                  // of pending nodes and is created only when a node has more than one matching
                  // delegate.
                  while (candidate != null) {
                     if (candidate instanceof ModifierLocalNode) {
                        ModifierLocalNode provider = (ModifierLocalNode) candidate;
                        if (provider.getProvidedValues().contains(key)) {
                           return provider.getProvidedValues().get(key);
                        }
                     } else if ((candidate.jvegm & 0x20) != 0 && candidate instanceof DelegatingNode) {
                        androidx.compose.ui.vdok.klgyny delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.ivio) {
                           if ((delegate.jvegm & 0x20) != 0) {
                              // With one matching delegate, the walk moves straight into it. At
                              // the second match, the delegate held so far is pushed as well, so
                              // both are visited later.
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (vector == null) {
                                    vector = new MutableVector<>(new androidx.compose.ui.vdok.klgyny[16], 0);
                                 }
                                 if (candidate != null) {
                                    vector.add(candidate);
                                    candidate = null;
                                 }
                                 vector.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = DelegatableNodes.pop(vector);
                  }
               }
            }
         }
         // Moves on to the layout node returned by wwb() and restarts at the head of its gtseqnp
         // chain. If there is no such chain, node is set to null and that layout node is not
         // scanned.
         layoutNode = layoutNode.wwb();
         if (layoutNode != null) {
            androidx.compose.ui.node.rehhnxfb nodes = layoutNode.gtseqnp;
            if (nodes != null) {
               node = nodes.vdok;
               continue;
            }
         }
         node = null;
      }
      return key.defaultFactory.invoke();
   }
}
