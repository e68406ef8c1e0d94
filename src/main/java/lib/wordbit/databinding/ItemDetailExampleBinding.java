/*
 * Holds typed references to the views of an item_detail_example tree: a LinearLayout root, one
 * image view and six text views found beneath it by id. Both inflate methods inflate the layout
 * and pass the root to bind, which checks each id in turn and throws, naming the first missing id,
 * if any view is absent. The root is exposed twice, through getRoot and through the layoutItem
 * field, both pointing at the same LinearLayout.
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

public final class ItemDetailExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTts;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView textCover;

  @NonNull
  public final TextView textExample;

  @NonNull
  public final TextView textExampleCover;

  @NonNull
  public final TextView textMean;

  @NonNull
  public final TextView textPinyin;

  @NonNull
  public final TextView textUserPinyin;

  private ItemDetailExampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTts,
      @NonNull LinearLayout layoutItem, @NonNull TextView textCover,
      @NonNull TextView textExample, @NonNull TextView textExampleCover,
      @NonNull TextView textMean, @NonNull TextView textPinyin,
      @NonNull TextView textUserPinyin) {
    this.rootView = rootView;
    this.iconTts = iconTts;
    this.layoutItem = layoutItem;
    this.textCover = textCover;
    this.textExample = textExample;
    this.textExampleCover = textExampleCover;
    this.textMean = textMean;
    this.textPinyin = textPinyin;
    this.textUserPinyin = textUserPinyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately, so
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_detail_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailExampleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in the order written, so with text_mean and text_pinyin both missing, the error
      // names text_mean.
      id = R.id.icon_tts;
      ImageView iconTts = rootView.findViewById(id);
      if (iconTts == null) {
        break missingId;
      }

      // layoutItem is the root itself, not a child found by id, so it needs no null check; since
      // this cast sits between the icon_tts and text_cover checks, a root that is not a
      // LinearLayout throws ClassCastException before the later ids are checked.
      LinearLayout layoutItem = (LinearLayout) rootView;

      id = R.id.text_cover;
      TextView textCover = rootView.findViewById(id);
      if (textCover == null) {
        break missingId;
      }

      id = R.id.text_example;
      TextView textExample = rootView.findViewById(id);
      if (textExample == null) {
        break missingId;
      }

      id = R.id.text_example_cover;
      TextView textExampleCover = rootView.findViewById(id);
      if (textExampleCover == null) {
        break missingId;
      }

      id = R.id.text_mean;
      TextView textMean = rootView.findViewById(id);
      if (textMean == null) {
        break missingId;
      }

      id = R.id.text_pinyin;
      TextView textPinyin = rootView.findViewById(id);
      if (textPinyin == null) {
        break missingId;
      }

      id = R.id.text_user_pinyin;
      TextView textUserPinyin = rootView.findViewById(id);
      if (textUserPinyin == null) {
        break missingId;
      }

      return new ItemDetailExampleBinding((LinearLayout) rootView, iconTts, layoutItem, textCover,
          textExample, textExampleCover, textMean, textPinyin, textUserPinyin);
    }
    // getResourceName gives the id's package:type/entry name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
