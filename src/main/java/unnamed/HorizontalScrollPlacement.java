/*
 * Placement step for HorizontalScrollModifier. It fetches the current text layout, computes the
 * cursor rectangle within the measured child, updates the scroll position for the visible width,
 * and places the child shifted left by the scroll offset.
 */
package unnamed;

public final class HorizontalScrollPlacement extends LambdaBase implements Function1 {
   public final MeasureScope measureScope;
   public final HorizontalScrollModifier modifier;
   public final Placeable placeable;
   public final int maxWidth;

   public HorizontalScrollPlacement(MeasureScope measureScope, HorizontalScrollModifier modifier, Placeable placeable, int maxWidth) {
      super(1);
      this.measureScope = measureScope;
      this.modifier = modifier;
      this.placeable = placeable;
      this.maxWidth = maxWidth;
   }

   @Override
   public final Object invoke(Object scope) {
      Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
      MeasureScope measureScope = this.measureScope;
      HorizontalScrollModifier modifier = this.modifier;
      int cursorOffset = modifier.cursorOffset;
      TransformedTextState transformedText = modifier.transformedText;
      TextLayoutProxy proxy = modifier.textLayoutResultProvider.invoke();
      // A null provider result is passed on as a null layout rather than skipping placement.
      TextLayoutResult textLayoutResult = proxy != null ? proxy.layoutResult : null;
      boolean isRtl = this.measureScope.getLayoutDirection() == LayoutDirection.Rtl;
      Placeable placeable = this.placeable;
      CursorRect cursorRect = CursorGeometry.cursorRect(measureScope, cursorOffset, transformedText, textLayoutResult, isRtl, placeable.width);
      Orientation orientation = Orientation.Horizontal;
      int placeableWidth = placeable.width;
      ScrollerPosition scrollerPosition = modifier.scrollerPosition;
      // maxWidth is the visible width and placeableWidth is the full content width. The update
      // must run before the offset is read below.
      scrollerPosition.update(orientation, cursorRect, this.maxWidth, placeableWidth);
      // The offset is negated and rounded. For example, an offset of 37.6 places the child at x =
      // -38, so its left part scrolls out of view.
      Placeable.PlacementScope.place(placementScope, placeable, FloatMath.roundToInt(-scrollerPosition.offset.getFloatValue()), 0);
      return Unit.INSTANCE;
   }
}
