/*
 * Connects a layout to the data binding runtime, with the continuous_use_popup layout included as
 * a nested binding. mapBindings collects the tree's views into a 13-slot array whose indexes are
 * fixed by the static tables, and the private constructor passes them to the superclass. The
 * binding has no variables of its own. Its dirty flags record only full invalidation and changes
 * reported by the included binding, and executeBindings hands the actual work to that included
 * binding.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.page.core.BR;
import lib.wordbit.R;

public class DialogUsingTimeSettingBindingImpl extends DialogUsingTimeSettingBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until
     * executeBindings clears it. Bit 0x1 marks a change reported by the included binding, and bit
     * 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
    // 13 is the number of array slots: 0 is the root, 1 is the FrameLayout holding the include, 2
    // is the included binding, and 3 to 12 are the views listed below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    // Declares that the view in slot 1 contains one include of continuous_use_popup, whose binding
    // is stored in slot 2.
    sIncludes.setIncludes(1,
                new String[] {"continuous_use_popup"}, new int[] {2}, new int[] {R.layout.continuous_use_popup});
    sViewsWithIds = new android.util.SparseIntArray();
    // Each entry maps a view id to its slot. The constructor's casts read these same slots, so the
    // two must change together.
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.layout_title, 4);
    sViewsWithIds.put(R.id.text_title, 5);
    sViewsWithIds.put(R.id.layout_setting, 6);
    sViewsWithIds.put(R.id.text_descrption, 7);
    sViewsWithIds.put(R.id.layout_time_mother, 8);
    sViewsWithIds.put(R.id.text_title_permission, 9);
    sViewsWithIds.put(R.id.text_time_permission, 10);
    sViewsWithIds.put(R.id.check_permission, 11);
    sViewsWithIds.put(R.id.button_done, 12);
  }

  public DialogUsingTimeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogUsingTimeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of locally observed fields; onFieldChange handles only id 0.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[12]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (lib.wordbit.databinding.ContinuousUsePopupBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        );
    // Marks the included binding as contained in this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.fieldOverlay);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag the layout placed on the view for mapBindings.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root with this binding so the binding can later be retrieved from the view.
    setRootTag(root);
    // Sets the invalidation flag and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 outright rather than setting a bit, so any earlier flags are replaced.
        mDirtyFlags = 0x2L;
    }
    fieldOverlay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock as every writer, so a flag set on another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked even when this binding's own flags are clear, so pending work in the included
    // binding is still reported.
    if (fieldOverlay.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing; no variable is read anywhere in this binding.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding uses the same lifecycle.
    fieldOverlay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any id other than 0 returns false and causes no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeFieldOverlay((lib.wordbit.databinding.ContinuousUsePopupBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFieldOverlay(lib.wordbit.databinding.ContinuousUsePopupBinding FieldOverlay, int fieldId) {
    // Only a change to the field identified by BR._all marks this binding dirty; other field ids are
    // ignored.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the caller the change needs a rebind.
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the work runs, so a change arriving during it sets fresh flags
        // and is not lost.
        mDirtyFlags = 0;
    }
    // Makes the included binding execute its own pending bindings now.
    androidx.databinding.ViewDataBinding.executeBindingsOn(fieldOverlay);
  }
}
