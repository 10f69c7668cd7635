/*
 * Draw callback that first draws the wrapped content, then overlays a scroll indicator read from
 * the h81 state: a faint track and a solid thumb. The thumb's length reflects what fraction of
 * items is visible, and its offset reflects scroll progress. The state supplies the layout (total
 * count, visible items) and the first index and offset used for progress.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageIndicatorDrawer extends i21 implements lm0 {
    public final h81 state;

    public PageIndicatorDrawer(h81 state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object drawScope) {
        mk $this$drawWithContent = (mk) drawScope;
        Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
        // Content is drawn before the indicator so the track and thumb appear on top.
        $this$drawWithContent.xrogaxvg();
        h81 state = this.state;
        w71 layout = state.jvegm();
        int totalCount = layout.obltqeai();
        List<p71> visibleItems = layout.dwc();
        // A track and a thumb are drawn only while some items are out of view.
        if (totalCount != 0 && !visibleItems.isEmpty() && visibleItems.size() < totalCount) {
            float thumbWidth = $this$drawWithContent.wsrphwe(4);
            float trackPadding = $this$drawWithContent.wsrphwe(14);
            // The track spans one side of the size less wsrphwe(14) of padding at each end; if
            // that leaves zero or less, nothing is drawn.
            float trackLength = px2.vdb($this$drawWithContent.vdb()) - 2 * trackPadding;
            if (!(trackLength <= 0.0F)) {
                // Starts from the visible share of the track, e.g. 5 of 50 items on a 400 track
                // gives 40, then bounds it through wc2 against wsrphwe(24) and the track length.
                float thumbLength = wc2.jvegm(
                        wc2.lls(visibleItems.size() * trackLength / totalCount, $this$drawWithContent.wsrphwe(24)),
                        trackLength);
                int firstItemSize = wc.pilzkdeo(visibleItems).vdb();
                // The first visible item's size is the divisor below, so a zero or negative size
                // is raised to 1 to avoid dividing by zero.
                int itemSize = firstItemSize < 1 ? 1 : firstItemSize;
                float firstIndex = state.dwc();
                // Position in items: first index plus the offset within that item; e.g. index 3
                // with offset 50 on items of size 100 gives 3.5.
                float scrolled = (float) state.ptrflnk() / itemSize + firstIndex;
                int hiddenCount = totalCount - visibleItems.size();
                // Position divided by the number of hidden items (at least 1), e.g. 3.5 over 45
                // hidden ≈ 0.078, then passed to wc2.ivio with bounds 0 and 1.
                float progress = wc2.ivio(scrolled / (hiddenCount >= 1 ? hiddenCount : 1), 0.0F, 1.0F);
                // Places the indicator at the far edge: the size on that axis less the thumb width
                // and a wsrphwe(5) margin.
                float trackX = px2.vdok($this$drawWithContent.vdb()) - thumbWidth - $this$drawWithContent.wsrphwe(5);
                float cornerRadius = thumbWidth / 2.0F;
                long corner = pm.ulov(cornerRadius, cornerRadius);
                long thumbColor = xc.klgyny;
                // The track is drawn first over the full track length, from xc.klgyny applied to
                // the thumb color and 0.12; the thumb follows so it paints over the track.
                y30.ivio($this$drawWithContent, xc.klgyny(thumbColor, 0.12F), hy1.ulov(trackX, trackPadding),
                        qx2.ulov(thumbWidth, trackLength), corner, null, 240);
                // The thumb slides over the track's free length: progress 0 puts it at the
                // padding, and progress 1 puts its end at the track's end.
                y30.ivio($this$drawWithContent, thumbColor,
                        hy1.ulov(trackX, (trackLength - thumbLength) * progress + trackPadding),
                        qx2.ulov(thumbWidth, thumbLength), corner, null, 240);
            }
        }

        return xe3.ulov;
    }
}
