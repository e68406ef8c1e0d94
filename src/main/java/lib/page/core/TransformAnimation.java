package lib.page.core;

import android.graphics.Matrix;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The animated transform of a group: a matrix and an opacity percentage. */
public class TransformAnimation {
  /** Property keys for applyValueCallback, told apart by identity. */
  public static final VectorValue POSITION = new VectorValue();
  public static final VectorValue SCALE = new VectorValue();
  /**
   * new Float and new Integer make objects distinct from any boxed 0f or 100, so the identity test
   * in applyValueCallback matches only these keys.
   */
  @SuppressWarnings("removal")
  public static final Float ROTATION = new Float(0f);
  @SuppressWarnings("removal")
  public static final Integer OPACITY = new Integer(100);

  /**
   * The same matrix is reused by getMatrix, so the returned matrix changes on the next call.
   */
  private final Matrix matrix = new Matrix();
  private final List<ValueAnimationBase<?, ?>> animations = new ArrayList<>();
  @Nullable private final ValueAnimationBase<VectorValue, VectorValue> position;
  @Nullable private final ValueAnimationBase<VectorValue, VectorValue> scale;
  @Nullable private final ValueAnimationBase<Float, Float> rotation;
  @Nullable private final ValueAnimationBase<Integer, Integer> opacity;

  public TransformAnimation(TransformModel model) {
    // A missing property gets no animation, and getMatrix skips its step.
    position = model.position == null ? null : add(model.position.createAnimation());
    scale = model.scale == null ? null : add(model.scale.createAnimation());
    rotation = model.rotation == null ? null : add(model.rotation.createAnimation());
    opacity = model.opacity == null ? null : add(model.opacity.createAnimation());
  }

  private <K, A> ValueAnimationBase<K, A> add(ValueAnimationBase<K, A> animation) {
    animations.add(animation);
    return animation;
  }

  public void addToLayer(BaseLayer layer) {
    for (ValueAnimationBase<?, ?> animation : animations) {
      layer.addAnimation(animation);
    }
  }

  public void addListener(ValueAnimationBase.AnimationListener listener) {
    for (ValueAnimationBase<?, ?> animation : animations) {
      animation.addListener(listener);
    }
  }

  /** Translates, then rotates, then scales the content. */
  public Matrix getMatrix() {
    // Reset first so that the previous frame's values do not compound.
    matrix.reset();
    if (position != null) {
      float[] p = position.getValue().values;
      // Each pre-call multiplies on the content side, so a point is scaled first and translated
      // last.
      matrix.preTranslate(p[0], p[1]);
    }
    if (rotation != null) {
      matrix.preRotate(rotation.getValue());
    }
    if (scale != null) {
      float[] s = scale.getValue().values;
      // Scale is in percent, e.g. 50 gives a factor of 0.5.
      matrix.preScale(s[0] / 100f, s[1] / 100f);
    }
    return matrix;
  }

  @Nullable
  public ValueAnimationBase<Integer, Integer> getOpacity() {
    return opacity;
  }

  /** Sets the callback on the animation the key names; false if there is none. */
  @SuppressWarnings("unchecked")
  public <T> boolean applyValueCallback(T property, @Nullable ValueCallback<T> callback) {
    // Keys compare by identity, so only the four constants above select an animation.
    ValueAnimationBase<?, ?> target = property == POSITION ? position : property == SCALE ? scale
        : property == ROTATION ? rotation : property == OPACITY ? opacity : null;
    if (target == null) {
      return false;
    }
    ((ValueAnimationBase<?, T>) target).setValueCallback(callback);
    return true;
  }
}
