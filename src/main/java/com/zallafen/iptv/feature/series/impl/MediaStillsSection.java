/*
 * Builds the "Media Still Photos" entry of a lazy list: a column spaced by 6 that holds a dimmed
 * label and a horizontal lazy row with one item per photo string. Content sets up the column node
 * and label, then passes the photo list and the click callback to PhotoRowContent, which the row
 * runs to declare its items. The list order is kept as given, and PhotoItemLambda receives the
 * same list and callback.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AppCompositionLocals;
import unnamed.ComposeForJava;
import unnamed.PhotoItemLambda;

/** "Media Still Photos" column: a label and a LazyRow over the photo list. */
public final class MediaStillsSection extends Lambda implements Function3 {
    /**
     * Takes a photo string; it is passed on unchanged to the row's item lambda.
     */
    public final Function1<String, Unit> onPhotoClick;
    /**
     * Ordered photo strings; the list size sets the item count.
     */
    public final List<String> photos;

    public MediaStillsSection(List<String> list, Function1<? super String, Unit> function1) {
        // Arity 3 matches invoke's lazy item scope, composer and change flags.
        super(3);
        // The constructor takes the list first and the callback second, the reverse of the field
        // declaration order.
        this.photos = list;
        this.onPhotoClick = (Function1<String, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed into the int change flags.
        Content((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Content(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the flags masked with 81 give 16 and the composer is skipping, the earlier column
        // is kept.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-489689721, i, -1, "com.zallafen.iptv.feature.series.impl.SeriesDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:571)");
        }
        Arrangement.HorizontalOrVertical spacing = ComposeForJava.spacedBy(6);
        composer.startReplaceableGroup(-483455358);
        Modifier.Companion companion = Modifier.Companion;
        // Children align to start and are separated by 6.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
        // The column's content is materialized from the companion modifier alone.
        Function3 columnContent = LayoutKt.modifierMaterializerOf(companion);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The node is created on first composition and reused afterwards.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer constructor_impl = composer;
        ComposeForJava.set(constructor_impl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeForJava.set(constructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> nodeSetterContent = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The hash is rewritten only on insertion or when the remembered value differs.
        if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            ComposeForJava.applyKeyHash(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, nodeSetterContent);
        }
        ComposeForJava.invokeMaterializer(0, columnContent, ComposeForJava.skippableUpdater(composer), composer, 2058660585);
        FontFamily fontFamily = composer.consume(AppCompositionLocals.LocalAppFontFamily);
        // Same label style as the cast section: white at 60% alpha, 13 sp, medium weight.
        ComposeForJava.text("Media Still Photos", null, ComposeForJava.withAlpha(ColorKt.Color(4294967295L), 0.6f), TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130962);
        // Row items are spaced by 12. A new PhotoRowContent over the same list and callback is
        // built on every composition.
        LazyDslKt.LazyRow(null, null, null, false, ComposeForJava.spacedBy(12), null, null, false, new PhotoRowContent(this.photos, this.onPhotoClick), composer, 24576, 239);
        // The trace event ends only when endGroupsTracing returns true.
        ComposeForJava.closeLayout(composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /** LazyRow content: one item per photo, each forwarding clicks to the callback. */
    public static final class PhotoRowContent extends Lambda implements Function1 {
        /**
         * Same list object the section holds; read again each time the row runs.
         */
        public final List<String> photos;
        /**
         * Callback handed through to every item.
         */
        public final Function1<String, Unit> onPhotoClick;

        public PhotoRowContent(List<String> list, Function1<? super String, Unit> function1) {
            super(1);
            this.photos = list;
            this.onPhotoClick = (Function1<String, Unit>) function1;
        }

        @Override
        public final Object invoke(Object obj) {
            LazyListScope LazyRow = (LazyListScope) obj;
            Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
            List<String> list = this.photos;
            // The count is list.size(): 4 photos give indexes 0 to 3, and an empty list gives no
            // items while the label still shows. PhotoKeyLambda gets the list with
            // PhotoKeyFactory.INSTANCE, and PhotoItemLambda gets the list and the callback.
            LazyRow.items(list.size(), null, ComposeForJava.contentType(list, ComposeForJava.NoContentType), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new PhotoItemLambda(list, this.onPhotoClick)));
            return Unit.INSTANCE;
        }
    }
}
