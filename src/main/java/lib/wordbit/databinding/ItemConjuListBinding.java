/*
 * Holds typed references to the views of an item_conju_list tree, which is a LinearLayout root
 * with one image view, one plain view, two LinearLayouts and four text views inside it. Both
 * inflate methods inflate the layout and hand the root to bind. bind looks up each child by id in
 * a fixed order and returns a binding only once all eight are found; the first missing id ends the
 * search and raises an error naming that id. The fields are final and assigned once, so callers
 * reach the row's views through this object instead of repeated lookups.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.wordbit.R;

public final class ItemConjuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonTts;

  @NonNull
  public final View dividerSubInfo;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPrefixContent;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textHeaderExplain;

  @NonNull
  public final TextView textHeaderSort;

  @NonNull
  public final TextView textPrefix;

  private ItemConjuListBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonTts,
      @NonNull View dividerSubInfo, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPrefixContent, @NonNull TextView textContent,
      @NonNull TextView textHeaderExplain, @NonNull TextView textHeaderSort,
      @NonNull TextView textPrefix) {
    this.rootView = rootView;
    this.buttonTts = buttonTts;
    this.dividerSubInfo = dividerSubInfo;
    this.layoutHeader = layoutHeader;
    this.layoutPrefixContent = layoutPrefixContent;
    this.textContent = textContent;
    this.textHeaderExplain = textHeaderExplain;
    this.textHeaderSort = textHeaderSort;
    this.textPrefix = textPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConjuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConjuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached afterwards, and only when asked, so a
    // null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_conju_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConjuListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order below, and only the first missing view is reported: if
      // text_content and text_prefix are both absent, the search stops at text_content and the
      // message names that id alone.
      id = R.id.button_tts;
      ImageView buttonTts = rootView.findViewById(id);
      if (buttonTts == null) {
        break missingId;
      }

      id = R.id.divider_sub_info;
      // Typed as a plain View, so any view class carrying this id satisfies the lookup.
      View dividerSubInfo = rootView.findViewById(id);
      if (dividerSubInfo == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_prefix_content;
      LinearLayout layoutPrefixContent = rootView.findViewById(id);
      if (layoutPrefixContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_header_explain;
      TextView textHeaderExplain = rootView.findViewById(id);
      if (textHeaderExplain == null) {
        break missingId;
      }

      id = R.id.text_header_sort;
      TextView textHeaderSort = rootView.findViewById(id);
      if (textHeaderSort == null) {
        break missingId;
      }

      id = R.id.text_prefix;
      TextView textPrefix = rootView.findViewById(id);
      if (textPrefix == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // LinearLayout raises ClassCastException instead of the missing-view error.
      return new ItemConjuListBinding((LinearLayout) rootView, buttonTts, dividerSubInfo,
          layoutHeader, layoutPrefixContent, textContent, textHeaderExplain, textHeaderSort,
          textPrefix);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message names
    // the view; the exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
