package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.wordbit.R;

/**
 * Base binding for R.layout.continuous_use_popup, a layout with no bound views.
 */
public abstract class ContinuousUsePopupBinding extends ViewDataBinding {
  /**
   * Only the root is passed because the layout has no views with ids.
   */
  protected ContinuousUsePopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * No parent, so the root's layout_* attributes are ignored and nothing is attached.
   */
  @NonNull
  public static ContinuousUsePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates R.layout.continuous_use_popup and binds it through the data-binding mapper. */
  @NonNull
  public static ContinuousUsePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ContinuousUsePopupBinding)inflateInternal(inflater, R.layout.continuous_use_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The view must be the root of R.layout.continuous_use_popup, still carrying its layout tag. */
  public static ContinuousUsePopupBinding bind(@NonNull View view) {
    // Fails for a view not inflated from this layout with data binding, or one already bound.
    return (ContinuousUsePopupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.continuous_use_popup);
  }
}
