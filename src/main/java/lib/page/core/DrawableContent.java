package lib.page.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Content that draws itself. */
public interface DrawableContent extends ContentItem {
  /**
   * Draws with the transform and alpha handed down by the containing content.
   */
  void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

  /** Sets outBounds to the content's bounds under parentMatrix. */
  void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
