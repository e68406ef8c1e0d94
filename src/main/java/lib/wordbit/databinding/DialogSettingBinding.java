/*
 * Binds the dialog_setting layout the same way. inflate creates the LinearLayout-rooted tree, and
 * bind looks up seven required children before building the instance: two buttons, a divider, a
 * title icon, a title layout, a RecyclerView and a title text. The binding only holds references;
 * it sets no listeners, text or adapters.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.wordbit.R;

public final class DialogSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final View dividerButton;

    @NonNull
    public final ImageView iconTitle;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * No adapter is set on this list here; it is handed out exactly as found in the tree.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView textTitle;

    private DialogSettingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
            @NonNull Button buttonDone, @NonNull View dividerButton, @NonNull ImageView iconTitle,
            @NonNull LinearLayout layoutTitle, @NonNull RecyclerView list,
            @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.dividerButton = dividerButton;
    this.iconTitle = iconTitle;
    this.layoutTitle = layoutTitle;
    this.list = list;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the return value stays the dialog's own LinearLayout for bind,
    // and parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still naming that view. For example, a
    // tree without icon_title fails at the fourth lookup, and the message names icon_title.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = R.id.icon_title;
      ImageView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list;
      // The result is typed as RecyclerView, so a view of another class under this id fails at
      // this assignment with ClassCastException.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new DialogSettingBinding((LinearLayout) rootView, buttonCancel, buttonDone,
              dividerButton, iconTitle, layoutTitle, list, textTitle);
    }
    // The id is resolved to a resource name only on this failure path, so successful binds do no
    // name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
