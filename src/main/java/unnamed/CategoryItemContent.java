/*
 * Item-content lambda for a Compose lazy list of categories. For each index it looks up the
 * category and draws a toggle row with its name. The row's flag is true when the category's id is
 * absent from $selectedIds, and its click callback is bound to that category.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zallafen.iptv.core.model.Category;

import java.util.List;
import java.util.Set;

public final class CategoryItemContent extends Lambda implements Function4 {
    public final List $categories;
    public final Set $selectedIds;
    public final ItemStyle $itemStyle;
    public final ItemColors $itemColors;
    public final Function1 $onItemClick;

    public CategoryItemContent(List list, Set set, ItemStyle itemStyle, ItemColors itemColors, Function1 function1) {
        super(4);
        this.$categories = list;
        this.$selectedIds = set;
        this.$itemStyle = itemStyle;
        this.$itemColors = itemColors;
        this.$onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes the index and the changed-flags int from the generic Function4 call.
        itemContent((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void itemContent(LazyItemScope lazyItemScope, int intValue, Composer composer, int intValue2) {
        // Builds the Compose change bitmask: the scope slot (mask 14) and index slot (mask 112)
        // are filled through composer.changed only when the caller left them unset; 4 and 32 mean
        // changed, 2 and 16 mean unchanged.
        int i = (intValue2 & 14) == 0 ? (composer.changed(lazyItemScope) ? 4 : 2) | intValue2 : intValue2;
        if ((intValue2 & 112) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // Skips the body when the masked flags show no relevant input changed and the composer
        // currently allows skipping.
        if ((i & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // The index comes from the lazy list and must lie within $categories; get throws
            // otherwise.
            Category category = (Category) this.$categories.get(intValue);
            // Creates a new CategoryClickLambda on each composition, binding $onItemClick to this
            // category.
            ManageCategoriesScreenKt.showCategoryToggleRow(category.getName(), !this.$selectedIds.contains(category.getId()), this.$itemStyle, this.$itemColors, new CategoryClickLambda(this.$onItemClick, category), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
