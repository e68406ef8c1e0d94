package lib.page.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** One layer of an animation; the animations of its contents are added to it and driven by it. */
public abstract class BaseLayer {
  protected final AnimatedDrawable drawable;
  protected final Layer layerModel;
  private final List<ValueAnimationBase<?, ?>> animations = new ArrayList<>();

  public BaseLayer(AnimatedDrawable drawable, Layer layerModel) {
    this.drawable = drawable;
    this.layerModel = layerModel;
  }

  public void addAnimation(ValueAnimationBase<?, ?> animation) {
    // No duplicate check; an animation added twice gets its progress set twice.
    animations.add(animation);
  }

  public void setProgress(float progress) {
    // Every animation gets the same progress, in the order it was added.
    for (ValueAnimationBase<?, ?> animation : animations) {
      animation.setProgress(progress);
    }
  }

  /** The layer itself has no area; subclasses add their contents'. */
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Resets the rect, so values left in a reused RectF do not carry over.
    outBounds.set(0, 0, 0, 0);
  }

  public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
