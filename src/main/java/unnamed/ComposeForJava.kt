/*
 * Gives Java callers plain, fixed-named entry points to Compose and Coil calls whose Kotlin
 * signatures take value classes or rely on default arguments, and each one forwards straight to
 * the library. The modifier, shape, colour, text, animation and vector helpers are independent
 * one-line forwards. The composer helpers near the end form a set for building a layout node by
 * hand: initNode writes the measure policy and the locals, applyKeyHash stores and applies the key
 * hash, invokeMaterializer applies the modifier and opens the content group, and closeLayout then
 * ends that group, the node and two enclosing groups in that order. The text, icon and asyncImage
 * wrappers take null for their object parameters and replace it with the library default.
 */
@file:JvmName("ComposeForJava")

package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

/*
 * Java-callable forms of the Compose members that the decompiled Java composables call and that
 * Kotlin compiles under hyphenated JVM names (value-class parameters: Dp, Color, TextUnit), and of
 * the short call sequences that R8 outlined from Compose's inline Layout. Each one only calls the
 * library; from Java a Dp is a float, a Color and a TextUnit are longs.
 */

@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

@JvmName("padding")
fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/**
 * Shares the JVM name padding with the one- and four-value forms, so Java picks the overload by
 * argument count; here the first float is horizontal and the second vertical.
 */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

@JvmName("border")
fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)

/**
 * Shares the JVM name border with the colour form; Java tells them apart by the third argument, a
 * long colour there and a Brush here.
 */
@JvmName("border")
fun border(modifier: Modifier, width: Dp, brush: Brush, shape: Shape): Modifier = modifier.border(width, brush, shape)

/**
 * onClick is passed by name because Modifier.clickable's enabled, label and role parameters come
 * before it, and they keep their defaults.
 */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/**
 * The source and the indication go in positionally, and onClick by name, so enabled, label and
 * role keep their defaults.
 */
fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource, indication, onClick = onClick)

/**
 * The four sides are in the order start, top, end, bottom, each a float from Java.
 */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier.padding(start, top, end, bottom)

/** The body of `remember { MutableInteractionSource() }` on an empty slot. */
fun rememberInteractionSource(composer: Composer): MutableInteractionSource {
    val source = MutableInteractionSource()
    // Stores the new source in the composer's current slot, so the next recomposition reads it
    // back instead of creating another; the caller calls this only after finding that slot empty.
    composer.updateRememberedValue(source)
    return source
}

/** `TextUnit.value`. */
@JvmName("textUnitValue")
fun textUnitValue(size: TextUnit): Float = size.value

/** The check that `TextUnit` arithmetic makes first. */
@JvmName("checkArithmetic")
fun checkArithmetic(size: TextUnit) {
    // Throws IllegalArgumentException with this message when size is TextUnit.Unspecified, for
    // example a fontSize left at its default.
    require(!size.isUnspecified) { "Cannot perform operation for Unspecified type." }
}

@JvmName("roundedCorner")
fun roundedCorner(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

@JvmName("spacedBy")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

/**
 * copy keeps the red, green, blue and colour space and replaces only alpha; for example, white
 * with 0.5f gives half-transparent white.
 */
@JvmName("withAlpha")
fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** A boxed `Color`, as a `List<Color>` holds it. */
@JvmName("boxColor")
fun boxColor(color: Color): Color? = color

/**
 * The colours are spread evenly from top to bottom over the painted height, so a two-colour list
 * fades from the first at the top to the second at the bottom.
 */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)

/** The content type of a lazy list's item by index, as `LazyListScope.items(List)` passes it. */
fun <T> contentType(items: List<T>, contentType: (T) -> Any?): (Int) -> Any? = { contentType(items[it]) }

/** The default content type of `LazyListScope.items(List)`: none. */
@JvmField
val NoContentType: (Any?) -> Any? = { null }

@JvmName("shadow")
fun shadow(color: Color, offset: Offset, blurRadius: Float): Shadow = Shadow(color, offset, blurRadius)

/**
 * Every other TextStyle field stays unspecified, so merging this style into another changes only
 * the shadow.
 */
fun textStyle(shadow: Shadow): TextStyle = TextStyle(shadow = shadow)

/** A `TextAlign` by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun textAlign(value: Int): TextAlign? = TextAlign.values()[value - 1]

/**
 * transformOrigin keeps its default, the centre, because Java cannot leave out an argument.
 */
@JvmName("scaleIn")
fun scaleIn(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float): EnterTransition =
    androidx.compose.animation.scaleIn(animationSpec, initialScale)

@JvmName("scaleOut")
fun scaleOut(animationSpec: FiniteAnimationSpec<Float>, targetScale: Float): ExitTransition =
    androidx.compose.animation.scaleOut(animationSpec, targetScale)

/**
 * The initial start offset keeps its default; repeatMode chooses between restarting each cycle and
 * playing it back in reverse.
 */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode): InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(animation, repeatMode)

/** An `ImageVector.Builder` with the default tint. */
@JvmName("imageVectorBuilder")
fun imageVectorBuilder(name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean): ImageVector.Builder =
    ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, autoMirror = autoMirror)

/**
 * Wraps a colour as a Brush, the type addPath takes for its fill.
 */
@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)

/** `ImageVector.Builder.addPath` with a fill and the other defaults. */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder = builder.addPath(pathData, fill = fill)

/** `Updater.set`: writes the value into the node when it is new or changed. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** The boxed `SkippableUpdater` that a modifier materializer takes. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

/** Sets the measure policy and the composition locals of the node just started. */
fun <T, P, L> initNode(composer: Composer, policy: P, setPolicy: T.(P) -> Unit, locals: L, setLocals: T.(L) -> Unit): Composer {
    set(composer, policy, setPolicy)
    set(composer, locals, setLocals)
    // Returns the same composer so the caller can carry on with it; the policy is written before
    // the locals.
    return composer
}

/** Writes the composite key hash into the node. */
fun <T> applyKeyHash(hash: Int, composer: Composer, value: Int, setKeyHash: T.(Int) -> Unit) {
    // hash goes into the composer's current remembered slot, while value is what setKeyHash
    // receives when the change is applied; the two are separate parameters.
    composer.updateRememberedValue(hash)
    // apply queues setKeyHash to run on the current node with value when the composition's changes
    // are applied.
    composer.apply(value, setKeyHash)
}

/** Runs a modifier materializer, then opens the layout's content group. */
fun invokeMaterializer(changed: Int, materializer: Function3<Any, Composer, Int, Unit>, updater: Any, composer: Composer, key: Int) {
    // changed is the bitmask of changed-argument flags that the materializer reads as its third
    // argument.
    materializer.invoke(updater, composer, changed)
    // Opens the group that the first endReplaceableGroup in closeLayout closes, so the two calls
    // must come in pairs.
    composer.startReplaceableGroup(key)
}

/** Closes a layout's content group, its node and its two outer groups. */
fun closeLayout(composer: Composer) {
    // The content group is closed first, then the node, then the two groups opened around the
    // node, innermost first; any other order breaks the composer's group nesting.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
}

/**
 * A null modifier becomes Modifier and a null style becomes the LocalTextStyle of the composition,
 * so Java can pass null where Kotlin would leave the argument out.
 */
@Composable
@JvmName("text")
fun text(
    text: String,
    modifier: Modifier? = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle? = null,
) = Text(text, modifier ?: Modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style ?: LocalTextStyle.current)

/**
 * As in Coil, fallback defaults to error, and a null alignment or contentScale becomes Center or
 * Fit.
 */
@Composable
@JvmName("asyncImage")
fun asyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment? = Alignment.Center,
    contentScale: ContentScale? = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) = AsyncImage(model, contentDescription, modifier ?: Modifier, placeholder, error, fallback, onLoading, onSuccess, onError, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, alpha, colorFilter, filterQuality)

/**
 * Fully opaque; the default alpha of both asyncImage forms.
 */
private const val DefaultAlpha = 1.0f

/**
 * The default tint is read from LocalContentColor at the call, so an icon takes the colour of its
 * surroundings.
 */
@Composable
@JvmName("icon")
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)

/**
 * Shares the JVM name asyncImage with the placeholder form, and the two differ in their parameter
 * lists; a null transform becomes AsyncImagePainter.DefaultTransform.
 */
@Composable
@JvmName("asyncImage")
fun asyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)? = null,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment? = Alignment.Center,
    contentScale: ContentScale? = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) = AsyncImage(model, contentDescription, modifier ?: Modifier, transform ?: AsyncImagePainter.DefaultTransform, onState, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, alpha, colorFilter, filterQuality)
