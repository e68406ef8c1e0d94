/* Stand-in for com.kakao.adfit.ads.na.AdFitNativeAdView (Kakao AdFit SDK, not served here): a plain container that shows no ad. */
package com.kakao.adfit.ads.na;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdFitNativeAdView extends FrameLayout {
    public AdFitNativeAdView(Context context) {
        super(context);
    }

    public AdFitNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
