package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.wordbit.R;

/**
 * Base binding for R.layout.dialog_using_time_setting, including the continuous-use overlay.
 */
public abstract class DialogUsingTimeSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final CheckBox checkPermission;

  @NonNull
  public final LinearLayout container;

  /**
   * Binding of the included continuous_use_popup layout, not a view; its root sits inside this
   * dialog's hierarchy.
   */
  @NonNull
  public final ContinuousUsePopupBinding fieldOverlay;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutTimeMother;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textDescrption;

  @NonNull
  public final TextView textTimePermission;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitlePermission;

  /**
   * Arguments follow the fields' order and are passed by position. Four LinearLayouts and four
   * TextViews share types, so a swap would compile and silently bind the wrong view.
   */
  protected DialogUsingTimeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDone, CheckBox checkPermission, LinearLayout container,
      ContinuousUsePopupBinding fieldOverlay, LinearLayout layoutSetting,
      LinearLayout layoutTimeMother, LinearLayout layoutTitle, TextView textDescrption,
      TextView textTimePermission, TextView textTitle, TextView textTitlePermission) {
    // _localFieldCount is the number of observable fields the subclass tracks for rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.checkPermission = checkPermission;
    this.container = container;
    this.fieldOverlay = fieldOverlay;
    this.layoutSetting = layoutSetting;
    this.layoutTimeMother = layoutTimeMother;
    this.layoutTitle = layoutTitle;
    this.textDescrption = textDescrption;
    this.textTimePermission = textTimePermission;
    this.textTitle = textTitle;
    this.textTitlePermission = textTitlePermission;
  }

  /**
   * No parent, so the root's layout_* attributes are ignored and nothing is attached.
   */
  @NonNull
  public static DialogUsingTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates R.layout.dialog_using_time_setting and binds it through the data-binding mapper. */
  @NonNull
  public static DialogUsingTimeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The cast relies on the mapper creating this layout id's subclass.
    return (DialogUsingTimeSettingBinding)inflateInternal(inflater, R.layout.dialog_using_time_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The view must be the root of R.layout.dialog_using_time_setting, still carrying its layout tag. */
  public static DialogUsingTimeSettingBinding bind(@NonNull View view) {
    // A view not inflated from this layout with data binding, or already bound, does not yield
    // this binding.
    return (DialogUsingTimeSettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_using_time_setting);
  }
}
