/*
 * Binds the dialog_setting_theme layout. inflate creates a LinearLayout-rooted tree, and bind
 * collects its six required children: two buttons, a divider, a title layout, a theme RecyclerView
 * and a title text. It fails on the first child that is absent.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lib.wordbit.R;

public final class DialogSettingThemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final View dividerButton;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * Looked up by the id list_theme, whereas the settings dialog binding looks up its
     * RecyclerView by list.
     */
    @NonNull
    public final RecyclerView listTheme;

    @NonNull
    public final TextView textTitle;

    /**
     * Stores the views exactly as bind found them; nothing is created or altered here.
     */
    private DialogSettingThemeBinding(@NonNull LinearLayout rootView,  @NonNull Button buttonCancel,
            @NonNull Button buttonDone,
            @NonNull View dividerButton,@NonNull LinearLayout layoutTitle,
            @NonNull RecyclerView listTheme, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.dividerButton = dividerButton;
    this.layoutTitle = layoutTitle;
    this.listTheme = listTheme;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value, so bind searches the dialog's own tree;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_setting_theme, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block with id naming the missing view, so the constructor only
    // ever sees six found views.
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

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_theme;
      RecyclerView listTheme = rootView.findViewById(id);
      if (listTheme == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new DialogSettingThemeBinding((LinearLayout) rootView, buttonCancel,
              buttonDone, dividerButton, layoutTitle, listTheme,
              textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
