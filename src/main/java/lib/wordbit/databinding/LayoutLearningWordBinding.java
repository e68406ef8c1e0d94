/*
 * Gives typed access to the views of the layout_learning_word layout, whose root must be a
 * LinearLayout. The static bind method finds every required child by ID under a given root and
 * fails on the first one that is absent. It wraps the included report button and the five example
 * items in their own nested bindings rather than exposing them as plain views. The inflate
 * overloads create the layout and then pass its root to bind, so every instance comes from bind,
 * and getRoot hands back the root that bind was given.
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

/**
 * Holds one final reference per required view. No field can be null once an instance exists,
 * because the private constructor is reached only after bind has checked every lookup.
 */
public final class LayoutLearningWordBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept as a LinearLayout because bind casts the passed-in root to
   * that type. Callers reach it through getRoot rather than directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSwitchExampleType;

  @NonNull
  public final LinearLayout buttonMoreWord;

  /**
   * A nested binding, not a view: the included report button's own children are reached through
   * this object, and its root comes from that binding.
   */
  @NonNull
  public final ButtonReportBinding buttonReportErrorWord;

  @NonNull
  public final LinearLayout containerWordInfobox;

  @NonNull
  public final LinearLayout fieldSwitchExample;

  @NonNull
  public final TextView headerExample;

  @NonNull
  public final ImageView iconTtsWord;

  @NonNull
  public final ImageView imgExampleStart;

  @NonNull
  public final ImageView imgSwitchExample;

  /**
   * The five example fields share one binding type and each wraps a separate included copy of the
   * same item layout. They are bound in order from 1 to 5, so a missing item_example3 is reported
   * before items 4 and 5 are checked.
   */
  @NonNull
  public final ItemDetailExampleBinding itemExample1;

  @NonNull
  public final ItemDetailExampleBinding itemExample2;

  @NonNull
  public final ItemDetailExampleBinding itemExample3;

  @NonNull
  public final ItemDetailExampleBinding itemExample4;

  @NonNull
  public final ItemDetailExampleBinding itemExample5;

  @NonNull
  public final LinearLayout layoutDetailWord;

  @NonNull
  public final LinearLayout layoutExample;

  @NonNull
  public final LinearLayout layoutExampleGame;

  @NonNull
  public final LinearLayout layoutGrammerWord;

  @NonNull
  public final LinearLayout layoutMainWord;

  @NonNull
  public final LinearLayout layoutMeanWord;

  @NonNull
  public final LinearLayout layoutTtsWord;

  /**
   * Declared as a plain View because bind looks it up without narrowing it to a widget type, so
   * only View methods are available on it.
   */
  @NonNull
  public final View lineSwitchExample;

  @NonNull
  public final TextView textEmojiGuide;

  @NonNull
  public final TextView textExampleStart;

  @NonNull
  public final TextView textExampleType;

  @NonNull
  public final TextView textGrammerWord;

  @NonNull
  public final TextView textMainWord;

  @NonNull
  public final TextView textMeanWord;

  @NonNull
  public final TextView textMoreWord;

  @NonNull
  public final TextView textTtsWord;

  @NonNull
  public final TextView textVoice2SymbolWord;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind, and several neighbours share a type, so a swap there would still compile
   * but would wire the wrong views.
   */
  private LayoutLearningWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSwitchExampleType, @NonNull LinearLayout buttonMoreWord,
      @NonNull ButtonReportBinding buttonReportErrorWord,
      @NonNull LinearLayout containerWordInfobox, @NonNull LinearLayout fieldSwitchExample,
      @NonNull TextView headerExample, @NonNull ImageView iconTtsWord,
      @NonNull ImageView imgExampleStart, @NonNull ImageView imgSwitchExample,
      @NonNull ItemDetailExampleBinding itemExample1,
      @NonNull ItemDetailExampleBinding itemExample2,
      @NonNull ItemDetailExampleBinding itemExample3,
      @NonNull ItemDetailExampleBinding itemExample4,
      @NonNull ItemDetailExampleBinding itemExample5, @NonNull LinearLayout layoutDetailWord,
      @NonNull LinearLayout layoutExample, @NonNull LinearLayout layoutExampleGame,
      @NonNull LinearLayout layoutGrammerWord, @NonNull LinearLayout layoutMainWord,
      @NonNull LinearLayout layoutMeanWord, @NonNull LinearLayout layoutTtsWord,
      @NonNull View lineSwitchExample, @NonNull TextView textEmojiGuide,
      @NonNull TextView textExampleStart, @NonNull TextView textExampleType,
      @NonNull TextView textGrammerWord, @NonNull TextView textMainWord,
      @NonNull TextView textMeanWord, @NonNull TextView textMoreWord, @NonNull TextView textTtsWord,
      @NonNull TextView textVoice2SymbolWord) {
    // Assignments only; all checking has already happened in bind.
    this.rootView = rootView;
    this.btnSwitchExampleType = btnSwitchExampleType;
    this.buttonMoreWord = buttonMoreWord;
    this.buttonReportErrorWord = buttonReportErrorWord;
    this.containerWordInfobox = containerWordInfobox;
    this.fieldSwitchExample = fieldSwitchExample;
    this.headerExample = headerExample;
    this.iconTtsWord = iconTtsWord;
    this.imgExampleStart = imgExampleStart;
    this.imgSwitchExample = imgSwitchExample;
    this.itemExample1 = itemExample1;
    this.itemExample2 = itemExample2;
    this.itemExample3 = itemExample3;
    this.itemExample4 = itemExample4;
    this.itemExample5 = itemExample5;
    this.layoutDetailWord = layoutDetailWord;
    this.layoutExample = layoutExample;
    this.layoutExampleGame = layoutExampleGame;
    this.layoutGrammerWord = layoutGrammerWord;
    this.layoutMainWord = layoutMainWord;
    this.layoutMeanWord = layoutMeanWord;
    this.layoutTtsWord = layoutTtsWord;
    this.lineSwitchExample = lineSwitchExample;
    this.textEmojiGuide = textEmojiGuide;
    this.textExampleStart = textExampleStart;
    this.textExampleType = textExampleType;
    this.textGrammerWord = textGrammerWord;
    this.textMainWord = textMainWord;
    this.textMeanWord = textMeanWord;
    this.textMoreWord = textMoreWord;
    this.textTtsWord = textTtsWord;
    this.textVoice2SymbolWord = textVoice2SymbolWord;
  }

  @NonNull
  public static LayoutLearningWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return and falling through
    // to the error code below. Because id is set just before each lookup, it always holds the ID
    // that was not found when control leaves the block.
    missingId: {
      // Lookups run in the fixed order written here, so when several views are missing only the
      // first in this sequence is named in the exception.
      id = R.id.btn_switch_example_type;
      LinearLayout btnSwitchExampleType = rootView.findViewById(id);
      if (btnSwitchExampleType == null) {
        break missingId;
      }

      id = R.id.button_more_word;
      LinearLayout buttonMoreWord = rootView.findViewById(id);
      if (buttonMoreWord == null) {
        break missingId;
      }

      id = R.id.button_report_error_word;
      // Fetched as a plain View because it is the root of an included layout. Its own children are
      // resolved by the nested bind call on the next step.
      View buttonReportErrorWord = rootView.findViewById(id);
      if (buttonReportErrorWord == null) {
        break missingId;
      }
      // The nested bind runs straight after the null check and before any later ID is tried, so a
      // failure inside it surfaces before the remaining lookups.
      ButtonReportBinding buttonReportErrorWordBinding = ButtonReportBinding.bind(buttonReportErrorWord);

      id = R.id.container_word_infobox;
      LinearLayout containerWordInfobox = rootView.findViewById(id);
      if (containerWordInfobox == null) {
        break missingId;
      }

      id = R.id.field_switch_example;
      LinearLayout fieldSwitchExample = rootView.findViewById(id);
      if (fieldSwitchExample == null) {
        break missingId;
      }

      id = R.id.header_example;
      TextView headerExample = rootView.findViewById(id);
      if (headerExample == null) {
        break missingId;
      }

      id = R.id.icon_tts_word;
      ImageView iconTtsWord = rootView.findViewById(id);
      if (iconTtsWord == null) {
        break missingId;
      }

      id = R.id.img_example_start;
      ImageView imgExampleStart = rootView.findViewById(id);
      if (imgExampleStart == null) {
        break missingId;
      }

      id = R.id.img_switch_example;
      ImageView imgSwitchExample = rootView.findViewById(id);
      if (imgSwitchExample == null) {
        break missingId;
      }

      // Each example item follows the same pattern: find the include root, stop if it is absent,
      // then bind it as a separate ItemDetailExampleBinding. Its inner views are therefore scoped
      // to that one item and not to the whole screen.
      id = R.id.item_example1;
      View itemExample1 = rootView.findViewById(id);
      if (itemExample1 == null) {
        break missingId;
      }
      ItemDetailExampleBinding itemExample1Binding = ItemDetailExampleBinding.bind(itemExample1);

      id = R.id.item_example2;
      View itemExample2 = rootView.findViewById(id);
      if (itemExample2 == null) {
        break missingId;
      }
      ItemDetailExampleBinding itemExample2Binding = ItemDetailExampleBinding.bind(itemExample2);

      id = R.id.item_example3;
      View itemExample3 = rootView.findViewById(id);
      if (itemExample3 == null) {
        break missingId;
      }
      ItemDetailExampleBinding itemExample3Binding = ItemDetailExampleBinding.bind(itemExample3);

      id = R.id.item_example4;
      View itemExample4 = rootView.findViewById(id);
      if (itemExample4 == null) {
        break missingId;
      }
      ItemDetailExampleBinding itemExample4Binding = ItemDetailExampleBinding.bind(itemExample4);

      id = R.id.item_example5;
      View itemExample5 = rootView.findViewById(id);
      if (itemExample5 == null) {
        break missingId;
      }
      ItemDetailExampleBinding itemExample5Binding = ItemDetailExampleBinding.bind(itemExample5);

      id = R.id.layout_detail_word;
      LinearLayout layoutDetailWord = rootView.findViewById(id);
      if (layoutDetailWord == null) {
        break missingId;
      }

      id = R.id.layout_example;
      LinearLayout layoutExample = rootView.findViewById(id);
      if (layoutExample == null) {
        break missingId;
      }

      id = R.id.layout_example_game;
      LinearLayout layoutExampleGame = rootView.findViewById(id);
      if (layoutExampleGame == null) {
        break missingId;
      }

      id = R.id.layout_grammer_word;
      LinearLayout layoutGrammerWord = rootView.findViewById(id);
      if (layoutGrammerWord == null) {
        break missingId;
      }

      id = R.id.layout_main_word;
      LinearLayout layoutMainWord = rootView.findViewById(id);
      if (layoutMainWord == null) {
        break missingId;
      }

      id = R.id.layout_mean_word;
      LinearLayout layoutMeanWord = rootView.findViewById(id);
      if (layoutMeanWord == null) {
        break missingId;
      }

      id = R.id.layout_tts_word;
      LinearLayout layoutTtsWord = rootView.findViewById(id);
      if (layoutTtsWord == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type with this ID satisfies the check.
      id = R.id.line_switch_example;
      View lineSwitchExample = rootView.findViewById(id);
      if (lineSwitchExample == null) {
        break missingId;
      }

      id = R.id.text_emoji_guide;
      TextView textEmojiGuide = rootView.findViewById(id);
      if (textEmojiGuide == null) {
        break missingId;
      }

      id = R.id.text_example_start;
      TextView textExampleStart = rootView.findViewById(id);
      if (textExampleStart == null) {
        break missingId;
      }

      id = R.id.text_example_type;
      TextView textExampleType = rootView.findViewById(id);
      if (textExampleType == null) {
        break missingId;
      }

      id = R.id.text_grammer_word;
      TextView textGrammerWord = rootView.findViewById(id);
      if (textGrammerWord == null) {
        break missingId;
      }

      id = R.id.text_main_word;
      TextView textMainWord = rootView.findViewById(id);
      if (textMainWord == null) {
        break missingId;
      }

      id = R.id.text_mean_word;
      TextView textMeanWord = rootView.findViewById(id);
      if (textMeanWord == null) {
        break missingId;
      }

      id = R.id.text_more_word;
      TextView textMoreWord = rootView.findViewById(id);
      if (textMoreWord == null) {
        break missingId;
      }

      id = R.id.text_tts_word;
      TextView textTtsWord = rootView.findViewById(id);
      if (textTtsWord == null) {
        break missingId;
      }

      id = R.id.text_voice2_symbol_word;
      TextView textVoice2SymbolWord = rootView.findViewById(id);
      if (textVoice2SymbolWord == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout, and that check happens only after all children were found.
      return new LayoutLearningWordBinding((LinearLayout) rootView, btnSwitchExampleType,
          buttonMoreWord, buttonReportErrorWordBinding, containerWordInfobox, fieldSwitchExample,
          headerExample, iconTtsWord, imgExampleStart, imgSwitchExample, itemExample1Binding,
          itemExample2Binding, itemExample3Binding, itemExample4Binding, itemExample5Binding,
          layoutDetailWord, layoutExample, layoutExampleGame, layoutGrammerWord, layoutMainWord,
          layoutMeanWord, layoutTtsWord, lineSwitchExample, textEmojiGuide, textExampleStart,
          textExampleType, textGrammerWord, textMainWord, textMeanWord, textMoreWord, textTtsWord,
          textVoice2SymbolWord);
    }
    // Turns the numeric ID into its resource name in the "package:type/entry" form. If
    // text_main_word were the first missing view, the message would end in id/text_main_word,
    // naming the view rather than printing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLearningWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout parameters on the root are not
    // resolved against any container. The caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLearningWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually afterwards. Because of this the
    // inflated root itself, and not the parent, is what bind receives, which is what its
    // LinearLayout cast requires. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_learning_word, parent, false);
    if (attachToParent) {
      // Adds the view at the end of the parent's children, with the layout parameters the inflater
      // generated from parent.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, which callers typically pass to setContentView or
    // return from a fragment's view creation.
    return rootView;
  }
}
