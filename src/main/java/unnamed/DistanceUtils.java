/*
 * Picks a direction from a list of ao2 touch samples. It builds one per-axis absolute difference
 * for each consecutive pair, folds those into one total, and compares the total's two axes. The
 * only member is the static method, which reads the list and builds a temporary list of
 * differences.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DistanceUtils {
    /**
     * Sums the absolute distances between consecutive points on each axis and tells whether
     * the second-axis total is smaller than the first-axis total. Fewer than two points give true.
     */
    public static final boolean isDominantVertical(ArrayList touchTimeline) {
        int size = touchTimeline.size();
        boolean result = true;
        if (size < 2) {
            return true;
        }
        List points;
        if (touchTimeline.size() != 0 && touchTimeline.size() != 1) {
            ArrayList deltas = new ArrayList<>();
            points = deltas;
            Object previous = touchTimeline.get(0);
            // gxzmnlav.cv gives the last index, so the loop runs size - 1 times and pairs each
            // sample with the next; 4 samples give 3 differences.
            int lastIndex = gxzmnlav.cv(touchTimeline);
            int i = 0;
            while (i < lastIndex) {
                i++;
                Object current = touchTimeline.get(i);
                ao2 currentPoint = (ao2) current;
                ao2 previousPoint = (ao2) previous;
                // hy1.ulov combines the absolute first-axis and second-axis gaps into one long, so
                // direction of travel is dropped and only magnitude adds up.
                long delta = hy1.ulov(
                        Math.abs(fy1.vdok(previousPoint.obltqeai().ulov()) - fy1.vdok(currentPoint.obltqeai().ulov())),
                        Math.abs(fy1.obltqeai(previousPoint.obltqeai().ulov()) - fy1.obltqeai(currentPoint.obltqeai().ulov())));
                deltas.add(new fy1(delta));
                // Moving previous forward keeps each pair adjacent; without it every sample would
                // be measured from the first.
                previous = current;
            }
        } else {
            points = w60.dwc;
        }
        long total;
        // With exactly one difference (two samples), that difference is the total and no folding
        // is needed.
        if (points.size() == 1) {
            total = ((fy1) wc.pilzkdeo(points)).ulov;
        } else {
            if (points.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            // The running sum starts at the first difference, and each later one is added with
            // fy1.ptrflnk, as in a left reduce.
            Object sum = wc.pilzkdeo(points);
            int lastIndex = gxzmnlav.cv(points);
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    long next = ((fy1) points.get(i)).ulov;
                    long added = fy1.ptrflnk(((fy1) sum).ulov, next);
                    sum = new fy1(added);
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            total = ((fy1) sum).ulov;
        }
        float dx = fy1.vdok(total);
        // Gives true only when the second-axis total is strictly less than the first-axis total;
        // equal totals give false.
        return !(fy1.obltqeai(total) < dx) ? false : result;
    }
}
