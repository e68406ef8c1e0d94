package lib.page.core;

import androidx.annotation.Nullable;

/**
 * Parsed transform of a group: position, scale in percent, rotation in degrees and opacity in
 * percent, each optional. It is no content of its own.
 */
public class TransformModel implements ContentModel {
  @Nullable final VectorKeyframeAnimation position;
  @Nullable final VectorKeyframeAnimation scale;
  @Nullable final FloatKeyframeValue rotation;
  @Nullable final IntegerKeyframeValue opacity;

  public TransformModel(@Nullable VectorKeyframeAnimation position,
      @Nullable VectorKeyframeAnimation scale, @Nullable FloatKeyframeValue rotation,
      @Nullable IntegerKeyframeValue opacity) {
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
  }

  /**
   * Each call builds fresh animations over the same keyframes.
   */
  public TransformAnimation createTransformAnimation() {
    return new TransformAnimation(this);
  }

  @Nullable
  @Override
  public ContentItem toContent(AnimatedDrawable drawable, BaseLayer layer) {
    // A transform draws nothing itself; TransformAnimation carries it instead.
    return null;
  }
}
