/*
 * Holds typed references to the views of an item_searh_result tree: a LinearLayout root, three
 * text views and one plain view found inside it by id. Both inflate methods inflate the layout and
 * pass the root to bind, which returns a binding only when every id is found and otherwise throws
 * naming the first missing one. The root is exposed both through getRoot and as layoutItem, two
 * references to the same LinearLayout.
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

public final class ItemSearhResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textMean;

  @NonNull
  public final View underline;

  private ItemSearhResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItem, @NonNull TextView textCategory,
      @NonNull TextView textContent, @NonNull TextView textMean, @NonNull View underline) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.textCategory = textCategory;
    this.textContent = textContent;
    this.textMean = textMean;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearhResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearhResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it afterwards and only on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_searh_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearhResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // layoutItem is the root itself, so no lookup is needed; since this cast runs before any id
      // check, a root that is not a LinearLayout throws ClassCastException before any missing view
      // can be reported.
      LinearLayout layoutItem = (LinearLayout) rootView;

      // Lookups stop at the first absent id: with text_content and underline both missing, the
      // message names text_content.
      id = R.id.text_category;
      TextView textCategory = rootView.findViewById(id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_mean;
      TextView textMean = rootView.findViewById(id);
      if (textMean == null) {
        break missingId;
      }

      id = R.id.underline;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemSearhResultBinding((LinearLayout) rootView, layoutItem, textCategory,
          textContent, textMean, underline);
    }
    // getResourceName supplies the id's package:type/entry name for the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
