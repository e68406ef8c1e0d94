package lib.wordbit.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.page.core.databinding.ItemForBrBinding;
import lib.page.core.BR;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {
  private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

  /** Each data binding with its data-binding include (null where the layout has none). */
  private Object[][] bindings() {
    ActivityReviewBinding review = ActivityReviewBinding.inflate(inflater);
    ActivityDeliveryOthersBinding delivery = ActivityDeliveryOthersBinding.inflate(inflater);
    DialogUsingTimeSettingBinding usingTime = DialogUsingTimeSettingBinding.inflate(inflater);
    return new Object[][] {{review, review.layoutBubbleToday}, {delivery, delivery.layoutBubbleToday},
        {usingTime, usingTime.fieldOverlay}, {ItemForBrBinding.inflate(inflater), null}};
  }

  @Test
  public void everyDataBindingBindsItsViewsAndIncludes() throws Exception {
    for (Object[] pair : bindings()) {
      ViewDataBinding binding = (ViewDataBinding) pair[0];
      ViewBindingLayoutsTest.assertAllFieldsSet(binding);
      // Data binding keeps the binding as the root's tag, and the include's binding is checked the
      // same way.
      assertSame(binding, binding.getRoot().getTag());
      ViewDataBinding include = (ViewDataBinding) pair[1];
      if (include != null) {
        View v = include.getRoot();
        // The walk must reach the outer root; if the include sits elsewhere, the parent chain ends
        // in null and the test fails with a NullPointerException.
        while (v != binding.getRoot()) {
          v = (View) v.getParent();
        }
        assertSame(include, include.getRoot().getTag());
      }
    }
    // In this environment inflate must return the Ldrtl implementation class.
    assertTrue(ActivityReviewBinding.inflate(inflater) instanceof ActivityReviewBindingLdrtlImpl);
  }

  @Test
  public void pendingBindingsRunOnTheLooperOrWhenExecuted() {
    Object[][] bindings = bindings();
    for (Object[] pair : bindings) {
      // Newly inflated bindings have pending bindings until the looper runs.
      assertTrue(((ViewDataBinding) pair[0]).hasPendingBindings());
    }
    // Idling the main looper runs the scheduled bindings.
    shadowOf(Looper.getMainLooper()).idle();
    for (Object[] pair : bindings) {
      ViewDataBinding binding = (ViewDataBinding) pair[0];
      ViewDataBinding include = (ViewDataBinding) pair[1];
      assertFalse(binding.hasPendingBindings());
      binding.invalidateAll();
      assertTrue(binding.hasPendingBindings());
      binding.executePendingBindings();
      assertFalse(binding.hasPendingBindings());
      if (include != null) {
        include.invalidateAll();
        // Invalidating an include also marks the outer binding as pending.
        assertTrue(binding.hasPendingBindings());
        include.executePendingBindings();
        assertFalse(include.hasPendingBindings());
      }
    }
  }

  @Test
  public void itemForBrKeepsOnlyItsTwoVariables() throws Exception {
    ItemForBrBinding binding = ItemForBrBinding.inflate(inflater);
    ViewModel vm = new ViewModel() { };
    assertTrue(binding.setVariable(BR.data, "data"));
    assertTrue(binding.setVariable(BR.vm, vm));
    // BR._all is not one of the layout's variables, so setVariable rejects it.
    assertFalse(binding.setVariable(BR._all, "x"));
    assertEquals("data", field(binding, "mData"));
    assertSame(vm, field(binding, "mVm"));
  }

  private static Object field(Object binding, String name) throws Exception {
    Field f = ItemForBrBinding.class.getDeclaredField(name);
    // The variable fields are private to the generated binding, so reflection reads them.
    f.setAccessible(true);
    return f.get(binding);
  }
}
