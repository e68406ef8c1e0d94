package lib.wordbit.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.wordbit.R;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingLayoutsTest {
  private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

  /**
   * Each class here must have a static inflate(LayoutInflater), which the test calls by
   * reflection.
   */
  static final Class<?>[] VIEW_BINDINGS = {ButtonReportBinding.class, DialogQuizModeChangeBinding.class,
      DialogSettingBinding.class, DialogSettingThemeBinding.class, InfoboxVerticalBinding.class,
      ItemConjuListBinding.class, ItemDetailExampleBinding.class, ItemInfoboxBinding.class,
      ItemInfoboxOriginBinding.class, ItemSearhResultBinding.class, LayoutActionbarBinding.class,
      LayoutLearningPatternDetailBinding.class, LayoutLearningSentenceBinding.class,
      LayoutLearningWordBinding.class, lib.page.core.databinding.ContainerBannerBinding.class,
      lib.page.core.databinding.DialogPhonePermissionBinding.class,
      lib.page.core.databinding.DialogUseOverScreenBinding.class,
      lib.page.core.databinding.LayoutBottomSheetPermissionBinding.class,
      lib.page.core.databinding.LayoutRestrictBannerBinding.class,
      lib.page.core.databinding.ViewNativeExelbidMediationBinding.class};

  /** Every public field of a binding (views and nested include bindings) is set. */
  static void assertAllFieldsSet(Object binding) throws Exception {
    // getFields returns only public fields, inherited ones included, and static fields such as
    // constants are skipped.
    for (Field f : binding.getClass().getFields()) {
      if (!Modifier.isStatic(f.getModifiers())) {
        assertNotNull(binding.getClass().getSimpleName() + "." + f.getName(), f.get(binding));
      }
    }
  }

  @Test
  public void everyViewBindingInflatesItsLayoutAndBindsEveryView() throws Exception {
    for (Class<?> c : VIEW_BINDINGS) {
      // invoke gets null as its receiver because inflate is static.
      ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      assertNotNull(c.getSimpleName(), binding.getRoot());
      assertAllFieldsSet(binding);
    }
  }

  @Test
  public void bindReportsTheMissingRequiredView() {
    LinearLayout root = InfoboxVerticalBinding.inflate(inflater).getRoot();
    // Removing a required view before bind makes bind throw, and the message names that view's
    // resource.
    View header = root.findViewById(R.id.header_info);
    ((ViewGroup) header.getParent()).removeView(header);
    try {
      InfoboxVerticalBinding.bind(root);
      fail();
    } catch (NullPointerException e) {
      assertEquals("Missing required view with ID: lib.wordbit:id/header_info", e.getMessage());
    }
  }

  /** The layouts that dialogs and views inflate by R.layout hold the views they look up. */
  @Test
  public void inflatedLayoutsHoldTheViewsTheirUsersLookUp() {
    expect(R.layout.dialog_mode_change, LinearLayout.class, R.id.layout_title, R.id.layout_content,
        R.id.layout_study, R.id.layout_cover, R.id.layout_quiz, R.id.layout_random);
    expect(R.layout.dialog_mode_change, RadioButton.class, R.id.radio_study, R.id.radio_cover,
        R.id.radio_quiz, R.id.radio_random);
    expect(R.layout.dialog_mode_change, TextView.class, R.id.text_study, R.id.text_cover, R.id.text_quiz,
        R.id.text_random);
    expect(R.layout.dialog_mode_change, View.class, R.id.divider_cover, R.id.divider_quiz,
        R.id.divider_random, R.id.divider_button);
    expect(R.layout.dialog_mode_change, Button.class, R.id.button_cancel, R.id.button_ok);
    expect(R.layout.dialog_content_list, LinearLayout.class, R.id.layout_title);
    expect(R.layout.dialog_content_list, TextView.class, R.id.text_title);
    expect(R.layout.dialog_content_list, RecyclerView.class, R.id.list_content);
    expect(R.layout.dialog_content_list, Button.class, R.id.button_cancel);
    expect(R.layout.dialog_use_lock_screen, ImageView.class, R.id.img_help_draw_overlay);
    expect(R.layout.dialog_use_lock_screen, TextView.class, R.id.text_des);
    expect(R.layout.dialog_use_lock_screen, Button.class, R.id.button_ok);
    expect(R.layout.infobox_linked_items, LinearLayout.class, R.id.container);
    expect(R.layout.infobox_linked_items, TextView.class, R.id.header_info);
    // The five items are includes of one layout, so each one is bound through ItemInfoboxBinding.
    View linked = inflater.inflate(R.layout.infobox_linked_items, null);
    for (int id : new int[] {R.id.item_infobox1, R.id.item_infobox2, R.id.item_infobox3,
        R.id.item_infobox4, R.id.item_infobox5}) {
      LinearLayout item = linked.findViewById(id);
      assertNotNull(ItemInfoboxBinding.bind(item).dividerInfoboxItem);
    }
  }

  private void expect(int layout, Class<?> type, int... ids) {
    // With a null parent the root's layout params are dropped; only the view tree is checked.
    View root = inflater.inflate(layout, null);
    for (int id : ids) {
      // A missing id gives null, which fails isInstance, and the resource name becomes the failure
      // message.
      View v = root.findViewById(id);
      assertTrue(root.getResources().getResourceName(id), type.isInstance(v));
    }
  }
}
