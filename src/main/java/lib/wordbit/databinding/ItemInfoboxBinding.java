/*
 * Holds typed references to the views of an item_infobox tree: a LinearLayout root containing one
 * plain view, one image view and four text views. Both inflate methods inflate the layout and give
 * the root to bind, which finds each child by id in a set order and constructs the binding only
 * when all six are found. A missing view stops the search at once and produces an error naming
 * that view's id, so a partly built binding is never returned.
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

public final class ItemInfoboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerInfoboxItem;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textGrammer;

  @NonNull
  public final TextView textMean;

  @NonNull
  public final TextView textVoice;

  private ItemInfoboxBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerInfoboxItem, @NonNull ImageView imageMore,
      @NonNull TextView textContent, @NonNull TextView textGrammer, @NonNull TextView textMean,
      @NonNull TextView textVoice) {
    this.rootView = rootView;
    this.dividerInfoboxItem = dividerInfoboxItem;
    this.imageMore = imageMore;
    this.textContent = textContent;
    this.textGrammer = textGrammer;
    this.textMean = textMean;
    this.textVoice = textVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params without attaching it; the explicit
    // addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_infobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Only the first absent id in this order is reported; with text_grammer and text_voice both
      // missing, the message names text_grammer.
      id = R.id.divider_infobox_item;
      // Typed as a plain View, so any view class with this id passes.
      View dividerInfoboxItem = rootView.findViewById(id);
      if (dividerInfoboxItem == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_grammer;
      TextView textGrammer = rootView.findViewById(id);
      if (textGrammer == null) {
        break missingId;
      }

      id = R.id.text_mean;
      TextView textMean = rootView.findViewById(id);
      if (textMean == null) {
        break missingId;
      }

      id = R.id.text_voice;
      TextView textVoice = rootView.findViewById(id);
      if (textVoice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded, so a wrong
      // root type surfaces as ClassCastException rather than a missing-view error.
      return new ItemInfoboxBinding((LinearLayout) rootView, dividerInfoboxItem, imageMore,
          textContent, textGrammer, textMean, textVoice);
    }
    // The int id is turned into its package:type/entry name so the thrown NullPointerException
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
