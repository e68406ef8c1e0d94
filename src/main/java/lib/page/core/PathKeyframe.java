package lib.page.core;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends AnimationKeyframe<PointF> {
    @Nullable
    public Path path;
    public final AnimationKeyframe<PointF> keyframe;

    public PathKeyframe(AnimationComposition composition, AnimationKeyframe<PointF> keyframe) {
        // All values come from the wrapped keyframe. It is also kept so its control points can be
        // read.
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        this.createPath();
    }

    public void createPath() {
        // The path stays null when either endpoint is missing or start equals end, so callers of
        // getPath must handle null.
        boolean pointEqual = this.endValue != null && this.startValue != null && this.startValue.equals(this.endValue.x, this.endValue.y);
        if(this.startValue != null && this.endValue != null && !pointEqual) {
            this.path = GraphicsUtils.createCubicPath(this.startValue, this.endValue, this.keyframe.controlPoint1, this.keyframe.controlPoint2);
        }

    }

    @Nullable
    public Path getPath() {
        return this.path;
    }
}
