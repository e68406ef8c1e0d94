/*
 * A layer that draws nothing and reports zero-size bounds.
 */
package lib.page.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class TransparentLayer extends BaseLayer {

  public TransparentLayer(AnimatedDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // The base call still runs first, but its result is overwritten, so callers always get an
    // empty rectangle at the origin.
    outBounds.set(0, 0, 0, 0);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {}
}
