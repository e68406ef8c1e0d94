/* Stand-in for com.kakao.adfit.ads.na.AdFitMediaView (Kakao AdFit SDK, not served here): a plain container that shows no ad. */
package com.kakao.adfit.ads.na;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdFitMediaView extends FrameLayout {
    public AdFitMediaView(Context context) {
        super(context);
    }

    public AdFitMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
