/*
 * Builds and updates a MaterialButton's background: a RippleDrawable whose content is an
 * InsetDrawable around two stacked MaterialShapeDrawables, a transparent stroke layer under the
 * tinted fill, with a white shape as mask. Colors, stroke, insets, shape and elevation live in
 * public fields that updateBackground reads when it rebuilds the drawable. updateShapeAppearance
 * and updateStroke instead patch the layers already built, locating them by index.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * A Helper class that builds and updates the background, stroke and shape of a MaterialButton.
 */
public final class MaterialButtonHelper {
  public int cornerRadius;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTint;
  public ColorStateList rippleColor;
  /**
   * Null until updateBackground runs; every layer getter returns null while it is null, so shape
   * and stroke updates do nothing before then.
   */
  public RippleDrawable rippleDrawable;
  public ColorStateList strokeColor;
  public int strokeWidth;
  public ShapeAppearanceModel shapeAppearance;
  public final MaterialButton button;
  public boolean checkable;
  public boolean useSurfaceStroke = false;
  public int insetTop;
  public int insetBottom;
  public int insetLeft;
  public int insetRight;
  public boolean backgroundSet = false;
  /**
   * Holds the white ripple-mask shape from updateBackground; the filled background is reached
   * through getMaterialShapeDrawable(false).
   */
  public MaterialShapeDrawable materialShapeDrawable;
  public int elevation;
  public boolean pendingUpdate = false;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  public Shapeable getShapeableLayer() {
    // updateBackground builds the ripple with a content layer and a mask layer, so two layers are
    // present and index 1, the mask, is returned; index 2 is used only if a third layer exists.
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1
        ? (rippleDrawable.getNumberOfLayers() > 2
            ? (Shapeable) rippleDrawable.getDrawable(2)
            : (Shapeable) rippleDrawable.getDrawable(1))
        : null;
  }

  /**
   * Reaches through ripple layer 0, its InsetDrawable and the LayerDrawable inside: true gives
   * index 0, the transparent stroke-only shape, and false gives index 1, the tinted filled shape.
   */
  public MaterialShapeDrawable getMaterialShapeDrawable(boolean forceFromWrapper) {
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      LayerDrawable materialButtonLayerDrawable = (LayerDrawable)
          ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();
      return forceFromWrapper
          ? (MaterialShapeDrawable) materialButtonLayerDrawable.getDrawable(0)
          : (MaterialShapeDrawable) materialButtonLayerDrawable.getDrawable(1);
    }
    return null;
  }

  public void updateShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    // All three shaped layers receive the same model, so the fill, the surface stroke and the
    // ripple mask keep matching outlines.
    this.shapeAppearance = shapeAppearance;

    if (getMaterialShapeDrawable(false) != null) {
      getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
    }

    if (getMaterialShapeDrawable(true) != null) {
      getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
    }

    if (getShapeableLayer() != null) {
      getShapeableLayer().setShapeAppearanceModel(shapeAppearance);
    }
  }

  /**
   * Sets new top and bottom insets and shifts the top and bottom padding by the change, passing
   * the current start/end padding forward to
   * {@link ViewCompat#setPaddingRelative(View, int, int, int, int)}.
   */
  public void updatePadding(int paddingTop, int paddingBottom) {
    int paddingStart = ViewCompat.getPaddingStart(button);
    int paddingTopCurrent = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    int paddingBottomCurrent = button.getPaddingBottom();
    int insetTopPrevious = insetTop;
    int insetBottomPrevious = insetBottom;

    insetBottom = paddingBottom;
    insetTop = paddingTop;
    // The background is rebuilt only while backgroundSet is false, so the InsetDrawable picks up
    // the new insets.
    if (!backgroundSet) {
      updateBackground();
    }

    // Vertical padding shifts by the inset change: with top padding 20, old insetTop 6 and new 10,
    // the top padding becomes 20 + 10 - 6 = 24. Start and end padding pass through unchanged.
    ViewCompat.setPaddingRelative(
        button,
        paddingStart,
        paddingTopCurrent + paddingTop - insetTopPrevious,
        paddingEnd,
        paddingBottomCurrent + paddingBottom - insetBottomPrevious);
  }

  /** Builds a ripple over the inset layer of the stroke background and the filled shape. */
  public void updateBackground() {
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(button.getContext());
    DrawableCompat.setTintList(materialShapeDrawable, backgroundTint);

    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(materialShapeDrawable, backgroundTintMode);
    }
    // The filled layer carries the real stroke color; rippleBackground below draws a colorSurface
    // stroke only when useSurfaceStroke is set, and a transparent one otherwise.
    materialShapeDrawable.setStroke(strokeWidth, strokeColor);

    MaterialShapeDrawable rippleBackground = new MaterialShapeDrawable(shapeAppearance);
    rippleBackground.setTint(Color.TRANSPARENT);
    int strokeColor =
        useSurfaceStroke ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
    rippleBackground.setStroke(strokeWidth, strokeColor);
    MaterialShapeDrawable rippleMask = new MaterialShapeDrawable(shapeAppearance);
    this.materialShapeDrawable = rippleMask;
    DrawableCompat.setTint(rippleMask, Color.WHITE);
    ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
    rippleDrawable =
        new RippleDrawable(
            rippleColor,
            new InsetDrawable(
                new LayerDrawable(new Drawable[] {rippleBackground, materialShapeDrawable}),
                insetLeft,
                insetTop,
                insetRight,
                insetBottom),
            rippleMask);
    button.setInternalBackground(rippleDrawable);

    // Elevation is applied after the background is installed, because getMaterialShapeDrawable
    // reads the layer back out of the new rippleDrawable.
    MaterialShapeDrawable maybeBackground = getMaterialShapeDrawable(false);
    if (maybeBackground != null) {
      maybeBackground.setElevation(elevation);
    }
  }

  public void updateStroke() {
    MaterialShapeDrawable backgroundDrawable = getMaterialShapeDrawable(false);
    MaterialShapeDrawable rippleDrawable = getMaterialShapeDrawable(true);
    // Nothing changes before updateBackground has built the layers; the surface-stroke layer is
    // updated only when the filled layer also exists.
    if (backgroundDrawable != null) {
      backgroundDrawable.setStroke(strokeWidth, strokeColor);
      if (rippleDrawable != null) {
        int strokeColorCompat =
            useSurfaceStroke
                ? MaterialColors.getColor(button, R.attr.colorSurface)
                : Color.TRANSPARENT;
        rippleDrawable.setStroke(strokeWidth, strokeColorCompat);
      }
    }
  }
}
