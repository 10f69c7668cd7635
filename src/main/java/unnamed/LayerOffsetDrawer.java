/*
 * Draw callback that, for each segment, takes the layer at the segment-local positions of the
 * stored x and y offsets. It shifts that layer down by the segment's top and draws it at the
 * origin of the captured DrawLayer.
 */
package unnamed;

public final class LayerOffsetDrawer extends LambdaBase implements Function1 {
   public final DrawLayer $layerHolder;
   public final int $xOffset;
   public final int $yOffset;

   public LayerOffsetDrawer(PlatformLayer layerHolder, int xOffset, int yOffset) {
      super(1);
      this.$layerHolder = layerHolder;
      this.$xOffset = xOffset;
      this.$yOffset = yOffset;
   }

   @Override
   public final Object invoke(Object receiver) {
      LayerSegment segment = (LayerSegment) receiver;
      PlatformLayer layer = segment.source.layerFor(segment.localIndex(this.$xOffset), segment.localIndex(this.$yOffset));
      layer.translate(OffsetKt.offsetOf(0.0F, segment.top));
      long topLeft = LongValue.origin;
      this.$layerHolder.draw(layer, topLeft);
      return Unit.INSTANCE;
   }
}
