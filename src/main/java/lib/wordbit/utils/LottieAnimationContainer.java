package lib.wordbit.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that holds the review screen's catch animation.
 */
public class LottieAnimationContainer extends FrameLayout {
    public LottieAnimationContainer(Context context) {
        super(context);
    }

    public LottieAnimationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
