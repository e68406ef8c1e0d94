/*
 * Resolves the text value of a keyframed text animation without blending, so each frame yields a
 * keyframe's start or end text unless a value callback overrides it. setStringCallback adapts a
 * callback that only produces strings into that value callback, and takes the remaining styling
 * from the surrounding keyframes.
 */
package lib.page.core;

import java.util.List;

public class KeyframeAnimation extends KeyframeAnimationBase<TextValue> {

  public KeyframeAnimation(List<AnimationKeyframe<TextValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public TextValue getValue(AnimationKeyframe<TextValue> keyframe, float keyframeProgress) {
    // With a callback set, the keyframe's own values are only inputs: the callback receives the
    // frame range, both values and all three progress measures.
    if (valueCallback != null) {
      float startFrame = keyframe.startFrame;
      // A missing end frame marks an open-ended keyframe and is passed as Float.MAX_VALUE; a
      // missing end value falls back to the start value.
      float endFrame =
          keyframe.endFrame == null
              ? Float.MAX_VALUE
              : keyframe.endFrame;
      return valueCallback.resolveValue(
          startFrame,
          endFrame,
          keyframe.startValue,
          keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
          keyframeProgress,
          getLinearProgress(),
          getProgress());
    }

    // Text steps rather than interpolates: the end value shows only at progress exactly 1, so at
    // 0.99 the start text is still returned.
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }

  public void setStringCallback(final ValueCallback<String> stringCallback) {
    final FrameInfo<String> frameInfo = new FrameInfo<>();
    final TextValue textValue = new TextValue();
    super.setValueCallback(
        new ValueCallback<TextValue>() {
          @Override
          public TextValue getValue(FrameInfo<TextValue> frameInfo2) {
            frameInfo.set(
                frameInfo2.getStartFrame(),
                frameInfo2.getEndFrame(),
                frameInfo2.getStartKeyframe().text,
                frameInfo2.getEndKeyframe().text,
                frameInfo2.getOverallProgress(),
                frameInfo2.getLinearProgress(),
                frameInfo2.getInterpolatedProgress());
            String text = stringCallback.getValue(frameInfo);

            // Styling follows the same step rule as getValue and switches to the end keyframe only
            // once linear progress reaches 1.
            TextValue documentData =
                frameInfo2.getLinearProgress() == 1f
                    ? frameInfo2.getEndKeyframe()
                    : frameInfo2.getStartKeyframe();
            // The same TextValue instance is reused for every frame.
            textValue.set(
                text,
                documentData.fontName,
                documentData.size,
                documentData.justification,
                documentData.tracking,
                documentData.lineHeight,
                documentData.baselineShift,
                documentData.fillColor,
                documentData.strokeColor,
                documentData.strokeWidth,
                documentData.strokeOverFill);
            return textValue;
          }
        });
  }
}
