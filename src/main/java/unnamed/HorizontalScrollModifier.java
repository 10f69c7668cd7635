/*
 * Layout modifier that lets text content wider than the available width be measured at full width
 * and scrolled sideways. measure sizes the child, then hands placement to
 * HorizontalScrollPlacement, which uses scrollerPosition and the cursor data to choose the
 * horizontal offset. equals and hashCode cover all four fields, so a rebuilt modifier with the
 * same fields compares equal.
 */
package unnamed;

public final class HorizontalScrollModifier implements MeasureModifier {
   /**
    * Scroll state that placement updates and then reads back to offset the child.
    */
   public final ScrollerPosition scrollerPosition;
   public final int cursorOffset;
   public final TransformedTextState transformedText;
   /**
    * Called only at placement time; a null result is handled there.
    */
   public final Function0<TextLayoutProxy> textLayoutResultProvider;

   public HorizontalScrollModifier(ScrollerPosition scrollerPosition, int cursorOffset, TransformedTextState transformedText, TextLayoutResultProvider textLayoutResultProvider) {
      this.scrollerPosition = scrollerPosition;
      this.cursorOffset = cursorOffset;
      this.transformedText = transformedText;
      this.textLayoutResultProvider = textLayoutResultProvider;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope receiver, IntrinsicMeasurable measurable, int height) {
      return IntrinsicDefaults.minIntrinsicWidth(this, receiver, measurable, height);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope receiver, IntrinsicMeasurable measurable, int height) {
      return IntrinsicDefaults.maxIntrinsicWidth(this, receiver, measurable, height);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalScrollModifier)) {
         return false;
      } else {
         HorizontalScrollModifier otherModifier = (HorizontalScrollModifier)other;
         ScrollerPosition otherScrollerPosition = otherModifier.scrollerPosition;
         if (!Intrinsics.areEqual(this.scrollerPosition, otherScrollerPosition)) {
            return false;
         } else if (this.cursorOffset != otherModifier.cursorOffset) {
            return false;
         } else if (!Intrinsics.areEqual(this.transformedText, otherModifier.transformedText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.textLayoutResultProvider, otherModifier.textLayoutResultProvider)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final Object foldIn(Object initial, Function2 operation) {
      // As a single-element modifier, folding applies the operation once, to this modifier alone.
      return operation.invoke(initial, this);
   }

   @Override
   public final MeasureResult measure(MeasureScope receiver, Measurable measurable, long constraints) {
      // If the child's max intrinsic width at the incoming max height is below the max width, the
      // child is measured with the incoming constraints. Otherwise it gets a copy whose max width
      // is Integer.MAX_VALUE, so it measures at full width. Equal widths take the unbounded path,
      // because the test is strict.
      Placeable placeable = measurable.measure(measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints)) < Constraints.maxWidth(constraints) ? constraints : Constraints.copy(constraints, 0, Integer.MAX_VALUE, 0, 0, 13));
      // The reported width is clipped to the max width. For example, a max width of 200 and
      // content of 350 gives width 200, leaving 150 pixels to reveal by scrolling.
      int width = Math.min(placeable.width, Constraints.maxWidth(constraints));
      int height = placeable.height;
      HorizontalScrollPlacement placement = new HorizontalScrollPlacement(receiver, this, placeable, width);
      return receiver.layout(width, height, LayoutDefaults.emptyLines, placement);
   }

   @Override
   public final int hashCode() {
      // Combines the fields as ((scroller*31 + cursor)*31 + text)*31 + provider, the same fields
      // that equals compares.
      int result = (this.scrollerPosition.hashCode() * 31 + this.cursorOffset) * 31;
      int withText = (this.transformedText.hashCode() + result) * 31;
      return this.textLayoutResultProvider.hashCode() + withText;
   }

   @Override
   public final androidx.compose.ui.vdok then(androidx.compose.ui.vdok other) {
      return ModifierChain.combine(this, other);
   }

   @Override
   public final boolean any(Function1 predicate) {
      // Only this modifier is tested, since it is the only element.
      return (Boolean)predicate.invoke(this);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope receiver, IntrinsicMeasurable measurable, int width) {
      return IntrinsicDefaults.minIntrinsicHeight(this, receiver, measurable, width);
   }

   @Override
   public final String toString() {
      return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ")";
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope receiver, IntrinsicMeasurable measurable, int width) {
      return IntrinsicDefaults.maxIntrinsicHeight(this, receiver, measurable, width);
   }
}
