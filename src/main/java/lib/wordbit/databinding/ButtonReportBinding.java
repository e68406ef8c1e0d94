package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.wordbit.R;

/**
 * Holds R.layout.button_report, whose root is the error-report button itself.
 */
public final class ButtonReportBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ButtonReportBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so the returned root is always the Button; attaching
    // in inflate would return the parent instead.
    View root = inflater.inflate(R.layout.button_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** A null view is reported as missing; any other view must be a Button. */
  @NonNull
  public static ButtonReportBinding bind(@NonNull View rootView) {
    // Checked despite @NonNull because Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any view that is not a Button throws ClassCastException.
    return new ButtonReportBinding((Button) rootView);
  }
}
