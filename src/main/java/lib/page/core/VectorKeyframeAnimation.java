package lib.page.core;

import java.util.List;

public class VectorKeyframeAnimation extends KeyframeValueBase<VectorValue, VectorValue> {

    public VectorKeyframeAnimation(List<AnimationKeyframe<VectorValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimationBase<VectorValue, VectorValue> createAnimation() {
        return new VectorAnimation(this.keyframes);
    }
}
