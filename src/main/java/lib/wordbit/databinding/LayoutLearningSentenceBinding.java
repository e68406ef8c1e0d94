/*
 * Gives typed access to the views of the layout_learning_sentence layout: sentence, explanation,
 * information and text-to-speech views, plus a report button. The inflate methods inflate the
 * layout and pass its root to bind, which checks each id in a fixed order. If all are found, it
 * builds the instance; the first missing one raises an exception that names it. The report button
 * is stored as a nested ButtonReportBinding.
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

public final class LayoutLearningSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding that ButtonReportBinding.bind built from the view with id
   * button_report_error_sentence, not that view itself.
   */
  @NonNull
  public final ButtonReportBinding buttonReportErrorSentence;

  @NonNull
  public final ImageView iconTtsSentence;

  @NonNull
  public final LinearLayout layoutMainSentence;

  @NonNull
  public final LinearLayout layoutTtsSentence;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textInformation;

  @NonNull
  public final TextView textMainSentence;

  @NonNull
  public final TextView textTtsSentence;

  /**
   * Private, so every argument has already been found non-null by bind before it reaches this
   * constructor.
   */
  private LayoutLearningSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonReportBinding buttonReportErrorSentence,
      @NonNull ImageView iconTtsSentence, @NonNull LinearLayout layoutMainSentence,
      @NonNull LinearLayout layoutTtsSentence, @NonNull TextView textExplain,
      @NonNull TextView textInformation, @NonNull TextView textMainSentence,
      @NonNull TextView textTtsSentence) {
    this.rootView = rootView;
    this.buttonReportErrorSentence = buttonReportErrorSentence;
    this.iconTtsSentence = iconTtsSentence;
    this.layoutMainSentence = layoutMainSentence;
    this.layoutTtsSentence = layoutTtsSentence;
    this.textExplain = textExplain;
    this.textInformation = textInformation;
    this.textMainSentence = textMainSentence;
    this.textTtsSentence = textTtsSentence;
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
  public static LayoutLearningSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so a non-null parent only supplies layout params
    // at this step.
    View root = inflater.inflate(R.layout.layout_learning_sentence, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast to one on success, and lookups search it and
   * all of its descendants.
   */
  @NonNull
  public static LayoutLearningSentenceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_report_error_sentence;
      // Found as a plain View first, so a missing report button is reported by its id before any
      // wrapping is tried.
      View buttonReportErrorSentence = rootView.findViewById(id);
      if (buttonReportErrorSentence == null) {
        break missingId;
      }
      // Only a view that was found is wrapped; anything this nested bind throws ends the method
      // here.
      ButtonReportBinding binding_buttonReportErrorSentence = ButtonReportBinding.bind(buttonReportErrorSentence);

      // For example, if icon_tts_sentence is missing, id holds R.id.icon_tts_sentence at the
      // break, and the lookups after it are skipped.
      id = R.id.icon_tts_sentence;
      ImageView iconTtsSentence = rootView.findViewById(id);
      if (iconTtsSentence == null) {
        break missingId;
      }

      id = R.id.layout_main_sentence;
      LinearLayout layoutMainSentence = rootView.findViewById(id);
      if (layoutMainSentence == null) {
        break missingId;
      }

      id = R.id.layout_tts_sentence;
      LinearLayout layoutTtsSentence = rootView.findViewById(id);
      if (layoutTtsSentence == null) {
        break missingId;
      }

      id = R.id.text_explain;
      TextView textExplain = rootView.findViewById(id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.text_information;
      TextView textInformation = rootView.findViewById(id);
      if (textInformation == null) {
        break missingId;
      }

      id = R.id.text_main_sentence;
      TextView textMainSentence = rootView.findViewById(id);
      if (textMainSentence == null) {
        break missingId;
      }

      id = R.id.text_tts_sentence;
      TextView textTtsSentence = rootView.findViewById(id);
      if (textTtsSentence == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested report binding takes the place of the
      // raw view.
      return new LayoutLearningSentenceBinding((LinearLayout) rootView,
          binding_buttonReportErrorSentence, iconTtsSentence, layoutMainSentence,
          layoutTtsSentence, textExplain, textInformation, textMainSentence, textTtsSentence);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
