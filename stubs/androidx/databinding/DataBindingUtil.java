/* Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served here). */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Creates data bindings for layouts through the layout-id mapper. */
public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /** Binds an inflated layout root; null when layoutId has no data binding. */
    public static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return DataBinderMapperImpl.getDataBinder(component, root, layoutId);
    }

    /** Inflates layoutId and binds its root (the last child of parent when attached to it). */
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the last child; the library binds every child added.
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(component, view, layoutId);
    }
}
