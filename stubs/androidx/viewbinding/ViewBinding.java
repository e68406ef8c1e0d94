/* Stand-in for androidx.viewbinding.ViewBinding (view-binding runtime, not served here). */
package androidx.viewbinding;

import android.view.View;

/** A class bound to one inflated layout; getRoot() is the layout's root view. */
public interface ViewBinding {
    View getRoot();
}
