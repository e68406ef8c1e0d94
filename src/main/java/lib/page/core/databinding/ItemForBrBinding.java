package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.page.core.R;

/**
 * Base binding for R.layout.item_for_br: holds the variables vm and data, which no view shows.
 */
public abstract class ItemForBrBinding extends ViewDataBinding {
  @Nullable
  protected androidx.lifecycle.ViewModel mVm;

  @Nullable
  protected Object mData;

  protected ItemForBrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable androidx.lifecycle.ViewModel vm);

  public abstract void setData(@Nullable Object data);

  @NonNull
  public static ItemForBrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  /** Inflates R.layout.item_for_br and binds it through the data-binding mapper. */
  @NonNull
  public static ItemForBrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast relies on the default component mapping this layout to an ItemForBrBinding
    // subclass.
    return (ItemForBrBinding)inflateInternal(inflater, R.layout.item_for_br, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The view must be the root of R.layout.item_for_br, still carrying its layout tag. */
  public static ItemForBrBinding bind(@NonNull View view) {
    return (ItemForBrBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_for_br);
  }
}
