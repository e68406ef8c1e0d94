/*
 * Gives typed, non-null access to the views of the dialog_quiz_mode_change layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind. bind looks
 * up each required child by id in a fixed order and only then builds an instance through the
 * private constructor. The instance keeps its views in final fields, so it reflects the tree as it
 * was when bound and never looks anything up again.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lib.wordbit.R;

/**
 * Instances are created only by bind, so every field below was checked non-null before the
 * constructor ran.
 */
public final class DialogQuizModeChangeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which is how the ViewBinding contract exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonOk;

    @NonNull
    public final View dividerBlank;

    @NonNull
    public final View dividerButton;

    @NonNull
    public final View dividerRandom;

    @NonNull
    public final LinearLayout layoutBlank;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutMultiple;

    @NonNull
    public final LinearLayout layoutRandom;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * The binding does not link the three radio buttons to each other, so it enforces no single
     * checked choice among them.
     */
    @NonNull
    public final RadioButton radioBlank;

    @NonNull
    public final RadioButton radioMultiple;

    @NonNull
    public final RadioButton radioRandom;

    @NonNull
    public final TextView textBlank;

    @NonNull
    public final TextView textMultiple;

    @NonNull
    public final TextView textRandom;

    @NonNull
    public final TextView textTitle;

    /**
     * Receives views that bind has already verified; it does no checks of its own and only stores
     * them.
     */
    private DialogQuizModeChangeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
            @NonNull Button buttonOk, @NonNull View dividerBlank, @NonNull View dividerButton,

            @NonNull View dividerRandom,@NonNull LinearLayout layoutBlank,@NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutMultiple,@NonNull LinearLayout layoutRandom,
            @NonNull LinearLayout layoutTitle, @NonNull RadioButton radioBlank,
            @NonNull RadioButton radioMultiple,@NonNull RadioButton radioRandom,
            @NonNull TextView textBlank,@NonNull TextView textMultiple,
            @NonNull TextView textRandom,@NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.dividerBlank = dividerBlank;
    this.dividerButton = dividerButton;
    this.dividerRandom = dividerRandom;
    this.layoutBlank = layoutBlank;
    this.layoutContent = layoutContent;
    this.layoutMultiple = layoutMultiple;
    this.layoutRandom = layoutRandom;
    this.layoutTitle = layoutTitle;
    this.radioBlank = radioBlank;
    this.radioMultiple = radioMultiple;
    this.radioRandom = radioRandom;
    this.textBlank = textBlank;
    this.textMultiple = textMultiple;
    this.textRandom = textRandom;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuizModeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuizModeChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root itself, while the parent, when given,
    // still supplies layout params; with true the inflater would return the parent, and bind would
    // search from the wrong view.
    View root = inflater.inflate(R.layout.dialog_quiz_mode_change, parent, false);
    // Attaching by hand after inflating gives the same tree as attaching during inflation. A true
    // flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuizModeChangeBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor. Because the
    // lookups run in a fixed order, the first missing id is reported: if both button_ok and
    // text_title are absent, button_ok is named.
    missingId: {
      id = R.id.button_cancel;
      // findViewById checks the root itself and all its descendants, so a required view may sit at
      // any depth.
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.divider_blank;
      View dividerBlank = rootView.findViewById(id);
      if (dividerBlank == null) {
        break missingId;
      }

      id = R.id.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = R.id.divider_random;
      View dividerRandom = rootView.findViewById(id);
      if (dividerRandom == null) {
        break missingId;
      }

      id = R.id.layout_blank;
      LinearLayout layoutBlank = rootView.findViewById(id);
      if (layoutBlank == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_multiple;
      LinearLayout layoutMultiple = rootView.findViewById(id);
      if (layoutMultiple == null) {
        break missingId;
      }

      id = R.id.layout_random;
      LinearLayout layoutRandom = rootView.findViewById(id);
      if (layoutRandom == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.radio_blank;
      RadioButton radioBlank = rootView.findViewById(id);
      if (radioBlank == null) {
        break missingId;
      }

      id = R.id.radio_multiple;
      RadioButton radioMultiple = rootView.findViewById(id);
      if (radioMultiple == null) {
        break missingId;
      }

      id = R.id.radio_random;
      RadioButton radioRandom = rootView.findViewById(id);
      if (radioRandom == null) {
        break missingId;
      }

      id = R.id.text_blank;
      TextView textBlank = rootView.findViewById(id);
      if (textBlank == null) {
        break missingId;
      }

      id = R.id.text_multiple;
      TextView textMultiple = rootView.findViewById(id);
      if (textMultiple == null) {
        break missingId;
      }

      id = R.id.text_random;
      TextView textRandom = rootView.findViewById(id);
      if (textRandom == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new DialogQuizModeChangeBinding((LinearLayout) rootView, buttonCancel, buttonOk,
              dividerBlank, dividerButton, dividerRandom, layoutBlank, layoutContent, layoutMultiple,
              layoutRandom, layoutTitle, radioBlank, radioMultiple, radioRandom, textBlank,
              textMultiple, textRandom, textTitle);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, so callers never
    // get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
