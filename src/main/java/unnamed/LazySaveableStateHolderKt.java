/*
 * Wraps composable content in a saveable state holder. It reads the current SaveableStateRegistry,
 * remembers a SaveableHolder for it (restored through a saver or newly created with no saved
 * state), and provides that holder as LocalSaveableStateRegistry for the content. Inside that
 * scope a fresh SaveableStateHolder is bound into the holder before the content runs. When Compose
 * restarts the group, the provider is entered again with the same content and forced changed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.SaverKt;

public final class LazySaveableStateHolderKt {
    @Composable
    @ComposableInferredTarget(scheme = "[0[0]]")
    public static final void LazySaveableStateHolderProvider(Function3<? super SaveableStateHolder, ? super Composer, ? super Integer, Unit> content, Composer composer, final int changed) {
        int i;
        // This restart group must stay balanced with endRestartGroup below on both the compose and
        // the skip path.
        Composer restartComposer = composer.startRestartGroup(674185128);
        // When changed gives no verdict on content in bits 1–3, the composer is asked: 4 marks
        // content as changed, 2 as the same.
        if ((changed & 14) == 0) {
            i = (restartComposer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // The body is skipped only when content is known to be unchanged, no forced-recompose bit
        // is set and the composer allows skipping.
        if ((i & 11) != 2 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(674185128, i, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider (LazySaveableStateHolder.kt:41)");
            }
            SaveableStateRegistry registry = restartComposer.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry());
            // The registry is the input key, so a different registry makes rememberSaveable build
            // a new holder rather than reuse the old one.
            Object[] objArr = {registry};
            RegistryRestorer registryRestorer = new RegistryRestorer(registry);
            // On restore, the saver rebuilds the holder through SaveableHolderSaver and
            // RegistryRestorer, and otherwise createHolder makes an empty holder for the registry.
            SaveableHolder stateHolder = (SaveableHolder) RememberSaveableKt.rememberSaveable(objArr, SaverKt.Saver(SaveableHolderSaver.INSTANCE, registryRestorer), null, new Function0() {
                @Override
                public final Object invoke() {
                    return createHolder(registry);
                }
            }, restartComposer, 72, 4);
            // Descendants that read LocalSaveableStateRegistry now save into stateHolder instead
            // of the outer registry, and the content itself runs in ProviderContent.
            CompositionLocalKt.CompositionLocalProvider(SaveableStateRegistryKt.getLocalSaveableStateRegistry().provides(stateHolder), (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1863926504, true, new ProviderContent(stateHolder, content)), restartComposer, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed, and then no restart lambda
        // is registered.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return recomposeProvider(content, changed, (Composer) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    /**
     * The body composed inside the provided registry: it binds a remembered SaveableStateHolder
     * into the holder, then calls the content with that holder.
     */
    private static final class ProviderContent extends Lambda implements Function2 {
        final Function3<? super SaveableStateHolder, ? super Composer, ? super Integer, Unit> content;
        final SaveableHolder holder;

        ProviderContent(SaveableHolder holder, Function3<? super SaveableStateHolder, ? super Composer, ? super Integer, Unit> function3) {
            super(2);
            this.holder = holder;
            this.content = function3;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            invoke((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }

        @Composable
        public final void invoke(Composer composer, int i) {
            // Uses the same skip rule as the outer provider.
            if (((i & 11) != 2) || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1863926504, i, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)");
                }
                SaveableStateHolder localHolder = SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
                // This must happen before content runs, so the content sees the
                // SaveableStateHolder remembered in this composition.
                this.holder.stateHolder.setValue(localHolder);
                // The content gets the wrapping holder, not localHolder, so its saves go through
                // the wrapper.
                this.content.invoke(this.holder, composer, 8);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }
    }

    /**
     * Builds a holder for the registry with no saved entries, starting from EmptyMapHolder.
     */
    private static final SaveableHolder createHolder(SaveableStateRegistry registry) {
        EmptyMapHolder emptyMap = EmptyMapHolder.INSTANCE;
        return new SaveableHolder(registry, emptyMap);
    }

    private static final Unit recomposeProvider(Function3 content, int changed, Composer composer, int force) {
        // Setting bit 0 forces a recompose, so on restart the skip check above cannot skip the
        // body.
        LazySaveableStateHolderProvider(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
