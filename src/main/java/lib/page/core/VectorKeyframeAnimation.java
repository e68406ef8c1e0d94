package lib.page.core;

import java.util.List;

public class VectorKeyframeAnimation extends AnimatableValueBase<VectorValue, VectorValue> {

    public VectorKeyframeAnimation(List<AnimationKeyframe<VectorValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<VectorValue, VectorValue> createAnimation() {
        return new VectorAnimation(this.keyframes);
    }
}
