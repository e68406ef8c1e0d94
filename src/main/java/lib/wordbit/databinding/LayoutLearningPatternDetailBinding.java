/*
 * Gives typed access to the views of the layout_learning_pattern_detail layout: headers, text
 * views and containers for three pattern sections, plus a report button. The inflate methods
 * inflate the layout and hand its root to bind, which looks up each child id in a fixed order. If
 * all the views are found, they go to the private constructor; the first missing one stops the
 * process with an exception naming its id. The report button is held as a nested
 * ButtonReportBinding rather than as a raw view, so callers reach its parts through that object.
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

/**
 * Every field is set once, from bind's lookups, and none is ever null.
 */
public final class LayoutLearningPatternDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding that ButtonReportBinding.bind built from the view with id
   * button_report_error_pattern, not the view itself.
   */
  @NonNull
  public final ButtonReportBinding buttonReportErrorPattern;

  @NonNull
  public final LinearLayout containerPatternInfobox;

  @NonNull
  public final TextView headerReminderPattern;

  @NonNull
  public final TextView headerShortFormPattern;

  @NonNull
  public final TextView headerVocabularyPattern;

  @NonNull
  public final LinearLayout layoutReminderPattern;

  @NonNull
  public final LinearLayout layoutShortFormPattern;

  @NonNull
  public final LinearLayout layoutVocabularyPattern;

  @NonNull
  public final TextView textReminderPattern;

  @NonNull
  public final TextView textShortFormPattern;

  @NonNull
  public final TextView textVocabularyPattern;

  /**
   * Private, so only bind can build an instance, after every lookup has succeeded.
   */
  private LayoutLearningPatternDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonReportBinding buttonReportErrorPattern,
      @NonNull LinearLayout containerPatternInfobox, @NonNull TextView headerReminderPattern,
      @NonNull TextView headerShortFormPattern, @NonNull TextView headerVocabularyPattern,
      @NonNull LinearLayout layoutReminderPattern, @NonNull LinearLayout layoutShortFormPattern,
      @NonNull LinearLayout layoutVocabularyPattern, @NonNull TextView textReminderPattern,
      @NonNull TextView textShortFormPattern, @NonNull TextView textVocabularyPattern) {
    this.rootView = rootView;
    this.buttonReportErrorPattern = buttonReportErrorPattern;
    this.containerPatternInfobox = containerPatternInfobox;
    this.headerReminderPattern = headerReminderPattern;
    this.headerShortFormPattern = headerShortFormPattern;
    this.headerVocabularyPattern = headerVocabularyPattern;
    this.layoutReminderPattern = layoutReminderPattern;
    this.layoutShortFormPattern = layoutShortFormPattern;
    this.layoutVocabularyPattern = layoutVocabularyPattern;
    this.textReminderPattern = textReminderPattern;
    this.textShortFormPattern = textShortFormPattern;
    this.textVocabularyPattern = textVocabularyPattern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutLearningPatternDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningPatternDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params here; attaching is left to the flag check
    // below.
    View root = inflater.inflate(R.layout.layout_learning_pattern_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout, since it is cast to one on success, and the ids are
   * searched from the root through all of its descendants.
   */
  @NonNull
  public static LayoutLearningPatternDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // Any break leaves this block with id set to the lookup that failed, skipping the return.
    missingId: {
      id = R.id.button_report_error_pattern;
      // The report button is first looked up as a plain View, so its presence is checked before it
      // is wrapped.
      View buttonReportErrorPattern = rootView.findViewById(id);
      if (buttonReportErrorPattern == null) {
        break missingId;
      }
      // Wrapping happens only once the view has been found; anything ButtonReportBinding.bind
      // throws ends this method at that point.
      ButtonReportBinding binding_buttonReportErrorPattern = ButtonReportBinding.bind(buttonReportErrorPattern);

      id = R.id.container_pattern_infobox;
      LinearLayout containerPatternInfobox = rootView.findViewById(id);
      if (containerPatternInfobox == null) {
        break missingId;
      }

      // For example, if every view before header_reminder_pattern exists but that one does not,
      // the exception names header_reminder_pattern, and the lookups after it never run.
      id = R.id.header_reminder_pattern;
      TextView headerReminderPattern = rootView.findViewById(id);
      if (headerReminderPattern == null) {
        break missingId;
      }

      id = R.id.header_short_form_pattern;
      TextView headerShortFormPattern = rootView.findViewById(id);
      if (headerShortFormPattern == null) {
        break missingId;
      }

      id = R.id.header_vocabulary_pattern;
      TextView headerVocabularyPattern = rootView.findViewById(id);
      if (headerVocabularyPattern == null) {
        break missingId;
      }

      id = R.id.layout_reminder_pattern;
      LinearLayout layoutReminderPattern = rootView.findViewById(id);
      if (layoutReminderPattern == null) {
        break missingId;
      }

      id = R.id.layout_short_form_pattern;
      LinearLayout layoutShortFormPattern = rootView.findViewById(id);
      if (layoutShortFormPattern == null) {
        break missingId;
      }

      id = R.id.layout_vocabulary_pattern;
      LinearLayout layoutVocabularyPattern = rootView.findViewById(id);
      if (layoutVocabularyPattern == null) {
        break missingId;
      }

      id = R.id.text_reminder_pattern;
      TextView textReminderPattern = rootView.findViewById(id);
      if (textReminderPattern == null) {
        break missingId;
      }

      id = R.id.text_short_form_pattern;
      TextView textShortFormPattern = rootView.findViewById(id);
      if (textShortFormPattern == null) {
        break missingId;
      }

      id = R.id.text_vocabulary_pattern;
      TextView textVocabularyPattern = rootView.findViewById(id);
      if (textVocabularyPattern == null) {
        break missingId;
      }

      // The nested report binding is passed in place of the raw view that was found earlier.
      return new LayoutLearningPatternDetailBinding((LinearLayout) rootView,
          binding_buttonReportErrorPattern, containerPatternInfobox, headerReminderPattern,
          headerShortFormPattern, headerVocabularyPattern, layoutReminderPattern,
          layoutShortFormPattern, layoutVocabularyPattern, textReminderPattern,
          textShortFormPattern, textVocabularyPattern);
    }
    // The numeric id of the first missing view is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
