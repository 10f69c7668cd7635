/*
 * Names the kinds of property that can be animated, each as a stateless nested subclass of one
 * abstract generic base, whose type argument sets that property's value type. Thirteen kinds
 * animate a Float: alpha, depth, height, offset, padding, rotation, scale, shadow, spacing, both
 * translations, weight and width. Brush and color both use v6, and path uses a list of m32. No
 * class here declares fields or methods beyond the Compose stability marker, so each one carries
 * only its subclass and its type argument.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 2)
public abstract class AnimatedValue<T> {

    @StabilityInferred(parameters = 1)
    public static final class AlphaValue extends AnimatedValue<Float> {
        /**
         * Compose stability marker read by the Compose runtime; 0 reports the class as stable,
         * which fits a class with no instance fields.
         */
        public static final int $stable = 0;

        static {
            new AlphaValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class BrushValue extends AnimatedValue<v6> {
        public static final int $stable = 0;

        static {
            new BrushValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ColorValue extends AnimatedValue<v6> {
        public static final int $stable = 0;

        static {
            new ColorValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class HeightValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new HeightValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class OffsetValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new OffsetValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class PaddingValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new PaddingValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class PathValue extends AnimatedValue<List<? extends m32>> {
        public static final int $stable = 0;

        static {
            new PathValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class RotationValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new RotationValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ScaleValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new ScaleValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class ShadowValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new ShadowValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class SpacingValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new SpacingValue();
        }
    }

    /**
     * Translation comes as separate X and Y kinds, each a plain Float, not as one two-component
     * value.
     */
    @StabilityInferred(parameters = 1)
    public static final class TranslationXValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new TranslationXValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class TranslationYValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new TranslationYValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class WeightValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new WeightValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class WidthValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new WidthValue();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class DepthValue extends AnimatedValue<Float> {
        public static final int $stable = 0;

        static {
            new DepthValue();
        }
    }
}
