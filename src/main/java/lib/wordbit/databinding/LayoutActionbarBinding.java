/*
 * Gives typed access to the views of the layout_actionbar layout, so callers reach its buttons,
 * clock and text views without searching the view tree themselves. An instance comes from one of
 * the inflate methods, which inflate the layout and pass its root to bind, or from bind called
 * directly on a root that is already inflated. bind looks up all twenty-one child ids in turn: if
 * every one is found, they go to the private constructor; otherwise an exception names the first
 * id that was missing. After construction the instance holds no other state, and its fields never
 * change.
 */
package lib.wordbit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lib.wordbit.R;

/**
 * Every public field is final and non-null, because the only way to build an instance is through
 * bind's checked lookups.
 */
public final class LayoutActionbarBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the root it is given to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a RelativeLayout container, not a button widget, even though it sits among the
   * button fields.
   */
  @NonNull
  public final RelativeLayout buttonCategory;

  @NonNull
  public final ImageButton buttonChangeMode;

  @NonNull
  public final ImageButton buttonQuiz;

  /**
   * This is a plain Button, while the eight button fields around it are ImageButtons.
   */
  @NonNull
  public final Button buttonRepeat;

  @NonNull
  public final ImageButton buttonReview;

  @NonNull
  public final ImageButton buttonSearch;

  @NonNull
  public final ImageButton buttonSetting;

  @NonNull
  public final ImageButton buttonStatistic;

  @NonNull
  public final ImageButton buttonWordlist;

  @NonNull
  public final ImageButton buttonWronglist;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final ImageView iconCategoryMore;

  @NonNull
  public final LinearLayout layoutClock;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final ConstraintLayout layoutFunctions;

  @NonNull
  public final LinearLayout simpleActionbarBottom;

  @NonNull
  public final TextView textAmpm;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textCategoryCount;

  /**
   * A framework TextClock, which formats the current time itself, unlike the plain TextViews next
   * to it.
   */
  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView textDate;

  /**
   * Private, so every argument has already been found non-null by bind before it reaches this
   * constructor.
   */
  private LayoutActionbarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonCategory, @NonNull ImageButton buttonChangeMode,
      @NonNull ImageButton buttonQuiz, @NonNull Button buttonRepeat,
      @NonNull ImageButton buttonReview, @NonNull ImageButton buttonSearch,
      @NonNull ImageButton buttonSetting, @NonNull ImageButton buttonStatistic,
      @NonNull ImageButton buttonWordlist, @NonNull ImageButton buttonWronglist,
      @NonNull LinearLayout containerButton, @NonNull ImageView iconCategoryMore,
      @NonNull LinearLayout layoutClock, @NonNull LinearLayout layoutDateTime,
      @NonNull ConstraintLayout layoutFunctions, @NonNull LinearLayout simpleActionbarBottom,
      @NonNull TextView textAmpm, @NonNull TextView textCategory,
      @NonNull TextView textCategoryCount, @NonNull TextClock textClock, @NonNull TextView textDate) {
    this.rootView = rootView;
    this.buttonCategory = buttonCategory;
    this.buttonChangeMode = buttonChangeMode;
    this.buttonQuiz = buttonQuiz;
    this.buttonRepeat = buttonRepeat;
    this.buttonReview = buttonReview;
    this.buttonSearch = buttonSearch;
    this.buttonSetting = buttonSetting;
    this.buttonStatistic = buttonStatistic;
    this.buttonWordlist = buttonWordlist;
    this.buttonWronglist = buttonWronglist;
    this.containerButton = containerButton;
    this.iconCategoryMore = iconCategoryMore;
    this.layoutClock = layoutClock;
    this.layoutDateTime = layoutDateTime;
    this.layoutFunctions = layoutFunctions;
    this.simpleActionbarBottom = simpleActionbarBottom;
    this.textAmpm = textAmpm;
    this.textCategory = textCategory;
    this.textCategoryCount = textCategoryCount;
    this.textClock = textClock;
    this.textDate = textDate;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below still lets a non-null parent supply layout
    // params for the root, while the flag alone decides whether it is attached.
    View root = inflater.inflate(R.layout.layout_actionbar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, because findViewById checks the root and then
   * its descendants at any depth. The lookups run in a fixed order, so when several views are
   * missing only the first in that order is reported.
   */
  @NonNull
  public static LayoutActionbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and drops to the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.button_category;
      RelativeLayout buttonCategory = rootView.findViewById(id);
      if (buttonCategory == null) {
        break missingId;
      }

      // For example, if button_category is found but button_change_mode is not, id equals
      // R.id.button_change_mode at the break, and the message ends with that resource's name.
      id = R.id.button_change_mode;
      ImageButton buttonChangeMode = rootView.findViewById(id);
      if (buttonChangeMode == null) {
        break missingId;
      }

      id = R.id.button_quiz;
      ImageButton buttonQuiz = rootView.findViewById(id);
      if (buttonQuiz == null) {
        break missingId;
      }

      id = R.id.button_repeat;
      Button buttonRepeat = rootView.findViewById(id);
      if (buttonRepeat == null) {
        break missingId;
      }

      id = R.id.button_review;
      ImageButton buttonReview = rootView.findViewById(id);
      if (buttonReview == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageButton buttonSearch = rootView.findViewById(id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.button_setting;
      ImageButton buttonSetting = rootView.findViewById(id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.button_statistic;
      ImageButton buttonStatistic = rootView.findViewById(id);
      if (buttonStatistic == null) {
        break missingId;
      }

      id = R.id.button_wordlist;
      ImageButton buttonWordlist = rootView.findViewById(id);
      if (buttonWordlist == null) {
        break missingId;
      }

      id = R.id.button_wronglist;
      ImageButton buttonWronglist = rootView.findViewById(id);
      if (buttonWronglist == null) {
        break missingId;
      }

      id = R.id.container_button;
      LinearLayout containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.icon_category_more;
      ImageView iconCategoryMore = rootView.findViewById(id);
      if (iconCategoryMore == null) {
        break missingId;
      }

      id = R.id.layout_clock;
      LinearLayout layoutClock = rootView.findViewById(id);
      if (layoutClock == null) {
        break missingId;
      }

      id = R.id.layout_date_time;
      LinearLayout layoutDateTime = rootView.findViewById(id);
      if (layoutDateTime == null) {
        break missingId;
      }

      id = R.id.layout_functions;
      ConstraintLayout layoutFunctions = rootView.findViewById(id);
      if (layoutFunctions == null) {
        break missingId;
      }

      id = R.id.simple_actionbar_bottom;
      LinearLayout simpleActionbarBottom = rootView.findViewById(id);
      if (simpleActionbarBottom == null) {
        break missingId;
      }

      id = R.id.text_ampm;
      TextView textAmpm = rootView.findViewById(id);
      if (textAmpm == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = rootView.findViewById(id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_category_count;
      TextView textCategoryCount = rootView.findViewById(id);
      if (textCategoryCount == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextClock textClock = rootView.findViewById(id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutActionbarBinding((LinearLayout) rootView, buttonCategory, buttonChangeMode,
          buttonQuiz, buttonRepeat, buttonReview, buttonSearch, buttonSetting, buttonStatistic,
          buttonWordlist, buttonWronglist, containerButton, iconCategoryMore, layoutClock,
          layoutDateTime, layoutFunctions, simpleActionbarBottom, textAmpm, textCategory,
          textCategoryCount, textClock, textDate);
    }
    // Turns the numeric id into its readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that a binding, once returned, never has a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
