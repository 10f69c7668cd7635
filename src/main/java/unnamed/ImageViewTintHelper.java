/*
 * Reads drawable and tint attributes for an ImageView and reapplies tint to its drawable.
 * loadFromAttributes runs with the style attributes: it loads a drawable from attribute index 1
 * when the view has none, then copies the tint list (index 2) and the tint mode (index 3) onto the
 * view. applyTint later tints the current drawable. On API 21 exactly it uses the view's own image
 * tint when one is set; otherwise it uses supportTint when that is non-null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewTintHelper {
    public final ImageView imageView;
    /**
     * When this is null and the API 21 path did not tint, applyTint leaves the drawable as it is.
     */
    public TintState supportTint;
    /**
     * Scratch state reused across applyTint calls on API 21 and allocated on first use.
     */
    public TintState imageTint;

    public int level = 0;

    public ImageViewTintHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void applyTint() {
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            DrawableFixes.fixDrawable(drawable);
        }

        if (drawable != null) {
            // Below API 21 this branch does nothing, and above it the branch is skipped, so only
            // API 21 reads the view's own tint; other levels go straight to supportTint.
            if (android.os.Build.VERSION.SDK_INT <= 21) {
                if (android.os.Build.VERSION.SDK_INT != 21) {
                } else {
                    if (this.imageTint == null) {
                        this.imageTint = new TintState();
                    }
                    TintState tint = this.imageTint;
                    // Cleared first so that a tint list or mode found on a previous call is not
                    // reused when the view no longer has one.
                    tint.tintList = null;
                    tint.hasTintList = false;
                    tint.tintMode = null;
                    tint.hasTintMode = false;

                    ColorStateList imageTintList = ImageTintAccess.getImageTintList(this.imageView);
                    if (imageTintList != null) {
                        tint.hasTintList = true;
                        tint.tintList = imageTintList;
                    }
                    PorterDuff.Mode imageTintMode = ImageTintAccess.getImageTintMode(this.imageView);
                    if (imageTintMode != null) {
                        tint.hasTintMode = true;
                        tint.tintMode = imageTintMode;
                    }

                    if (tint.hasTintList || tint.hasTintMode) {
                        TintApplier.tintDrawable(drawable, tint, this.imageView.getDrawableState());
                        // Returning here keeps supportTint from being applied on top of the view's
                        // own tint.
                        return;
                    }
                }
            }
            TintState supportTint = this.supportTint;
            if (supportTint != null) {
                TintApplier.tintDrawable(drawable, supportTint, this.imageView.getDrawableState());
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        StyledAttributes attributes = StyledAttributes.obtain(
                this.imageView.getContext(),
                attributeSet,
                StyleableAttrs.IMAGE_VIEW,
                i
        );

        TypedArray typedArray = attributes.typedArray;
        AttributeInspector.saveAttributeData(
                this.imageView,
                this.imageView.getContext(),
                StyleableAttrs.IMAGE_VIEW,
                attributeSet,
                typedArray,
                i
        );

        try {
            Drawable drawable = this.imageView.getDrawable();
            if (drawable == null) {
                // -1 stands for an absent attribute; a drawable is only loaded when the view had
                // none.
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1 && (drawable = ResourceDrawables.getDrawable(this.imageView.getContext(), resourceId)) != null) {
                    this.imageView.setImageDrawable(drawable);
                }
            }
            if (drawable != null) {
                DrawableFixes.fixDrawable(drawable);
            }
            if (typedArray.hasValue(2)) {
                ColorStateList colorStateList = attributes.getColorStateList(2);
                ImageTintAccess.setImageTintList(this.imageView, colorStateList);
                // On API 21 the drawable state is pushed and the same drawable is set again, so
                // the view applies the tint it now holds.
                if (android.os.Build.VERSION.SDK_INT == 21) {
                    Drawable current = this.imageView.getDrawable();
                    if (current != null && ImageTintAccess.getImageTintList(this.imageView) != null) {
                        if (current.isStateful()) {
                            current.setState(this.imageView.getDrawableState());
                        }
                        this.imageView.setImageDrawable(current);
                    }
                }
            }
            if (typedArray.hasValue(3)) {
                // The raw integer attribute is converted to a PorterDuff mode, with null passed as
                // the fallback.
                PorterDuff.Mode porterDuffMode = DrawableFixes.parseTintMode(typedArray.getInt(3, -1), null);
                ImageTintAccess.setImageTintMode(this.imageView, porterDuffMode);
                if (android.os.Build.VERSION.SDK_INT == 21) {
                    Drawable current = this.imageView.getDrawable();
                    if (current != null && ImageTintAccess.getImageTintList(this.imageView) != null) {
                        if (current.isStateful()) {
                            current.setState(this.imageView.getDrawableState());
                        }
                        this.imageView.setImageDrawable(current);
                    }
                }
            }
        } finally {
            // Recycled in finally so the typed array is released even when loading the drawable
            // throws.
            attributes.recycle();
        }
    }
}
