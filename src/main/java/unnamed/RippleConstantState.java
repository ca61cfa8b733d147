/*
 * Drawable state that holds a MaterialShapeDrawable and a tinted flag. The copy constructor
 * rebuilds the shape from that shape's own constant state, so each newDrawable hands
 * RippleDrawableCompat a new shape drawable instead of the original instance.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class RippleConstantState extends Drawable.ConstantState {

  public RippleConstantState(RippleConstantState orig) {
    // Requires orig.shape to be non-null with a constant state, or this line throws
    // NullPointerException.
    shape = (MaterialShapeDrawable) orig.shape.getConstantState().newDrawable();
    tinted = orig.tinted;
  } 

  public Drawable newDrawable() {
    return new RippleDrawableCompat(new RippleConstantState(this));
  }
 
  public RippleConstantState() {
  }

  public int getChangingConfigurations() {
    return 0;
  }

  public MaterialShapeDrawable shape;
  public boolean tinted;
 
}
