/*
 * Holds typed references to the three text views of an item_infobox_origin tree under a
 * LinearLayout root. Both inflate methods inflate the layout and pass the root to bind, which
 * finds each text view by id and returns a binding only if all three exist, otherwise throwing
 * with the first missing id.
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

public final class ItemInfoboxOriginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEra;

  @NonNull
  public final TextView textMean;

  @NonNull
  public final TextView textPart;

  private ItemInfoboxOriginBinding(@NonNull LinearLayout rootView, @NonNull TextView textEra,
      @NonNull TextView textMean, @NonNull TextView textPart) {
    this.rootView = rootView;
    this.textEra = textEra;
    this.textMean = textMean;
    this.textPart = textPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoboxOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoboxOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_infobox_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoboxOriginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so if text_mean and text_part are both absent, the loop
      // stops at text_mean and the message names that id.
      id = R.id.text_era;
      TextView textEra = rootView.findViewById(id);
      if (textEra == null) {
        break missingId;
      }

      id = R.id.text_mean;
      TextView textMean = rootView.findViewById(id);
      if (textMean == null) {
        break missingId;
      }

      id = R.id.text_part;
      TextView textPart = rootView.findViewById(id);
      if (textPart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all three
      // lookups pass.
      return new ItemInfoboxOriginBinding((LinearLayout) rootView, textEra, textMean, textPart);
    }
    // The id's package:type/entry name makes the thrown NullPointerException name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
