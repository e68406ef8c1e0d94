/*
 * Gives typed access to the layout_bottom_sheet_permission layout: a ConstraintLayout root holding
 * an ImageButton, a divider View, and description and title TextViews. inflate creates the tree
 * without letting the inflater attach it, adds it to the parent when asked, and then calls bind.
 * bind finds the four views in turn and throws NullPointerException naming the first one missing.
 */
package lib.page.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.page.core.R;

public final class LayoutBottomSheetPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgIcon;

  /**
   * Typed as plain View, so any view class under item_divider satisfies the lookup.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private LayoutBottomSheetPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgIcon, @NonNull View itemDivider, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.itemDivider = itemDivider;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_icon, item_divider, text_desc, text_title. Only the first absent one is
    // reported, since the break leaves id at that value.
    missingId: {
      id = R.id.img_icon;
      ImageButton imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutBottomSheetPermissionBinding((ConstraintLayout) rootView, imgIcon,
          itemDivider, textDesc, textTitle);
    }
    // Converts the failing numeric ID into its resource name, so the message names the view, for
    // example one ending in id/text_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
