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
 * Base binding for R.layout.bubble_today_count, a layout with no bound views.
 */
public abstract class BubbleTodayCountBinding extends ViewDataBinding {
  /**
   * Only the root is passed because the layout has no views with ids.
   */
  protected BubbleTodayCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * No parent, so the root's layout_* attributes are ignored and nothing is attached.
   */
  @NonNull
  public static BubbleTodayCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates R.layout.bubble_today_count and binds it through the data-binding mapper. */
  @NonNull
  public static BubbleTodayCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (BubbleTodayCountBinding)inflateInternal(inflater, R.layout.bubble_today_count, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The view must be the root of R.layout.bubble_today_count, still carrying its layout tag. */
  public static BubbleTodayCountBinding bind(@NonNull View view) {
    // Fails for a view not inflated from this layout with data binding.
    return (BubbleTodayCountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bubble_today_count);
  }
}
