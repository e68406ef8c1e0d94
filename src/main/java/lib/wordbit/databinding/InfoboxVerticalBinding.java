/*
 * Wraps an inflated infobox_vertical tree whose root must be a LinearLayout, keeping typed
 * references to a LinearLayout and two text views found inside it. Both inflate methods inflate
 * the layout and pass its root to bind, which looks up each child by id and builds a binding only
 * if all three are present, otherwise throwing. Every field is final and set once in the
 * constructor, so a binding stays tied to the one tree it was built from.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.wordbit.R;

public final class InfoboxVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView headerInfo;

  @NonNull
  public final TextView textInfoContent;

  private InfoboxVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView headerInfo,
      @NonNull TextView textInfoContent) {
    this.rootView = rootView;
    this.container = container;
    this.headerInfo = headerInfo;
    this.textInfoContent = textInfoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoboxVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoboxVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and adding it is left to
    // the next step; when attachToParent is true the parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.infobox_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoboxVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_info;
      TextView headerInfo = rootView.findViewById(id);
      if (headerInfo == null) {
        break missingId;
      }

      id = R.id.text_info_content;
      TextView textInfoContent = rootView.findViewById(id);
      if (textInfoContent == null) {
        break missingId;
      }

      return new InfoboxVerticalBinding((LinearLayout) rootView, container, headerInfo,
          textInfoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
