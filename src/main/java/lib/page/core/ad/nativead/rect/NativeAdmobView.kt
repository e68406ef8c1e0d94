package lib.page.core.ad.nativead.rect

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The slot a native ad would fill; no ad network is linked, so it stays an empty frame. */
class NativeAdmobView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
