/*
 * Concrete binding for the review layout. It locates the named views of the inflated hierarchy,
 * wraps nested layouts in their bindings and passes everything to ActivityReviewBinding. Two
 * static tables drive the lookup: sIncludes names the included layout that is built as its own
 * binding, and sViewsWithIds maps view resource ids to slots in a 58-entry array filled by
 * mapBindings. No variables or expressions are bound here, so rebinding only tracks a bitmask in
 * mDirtyFlags, guarded by synchronized(this). The real work is delegated to the included
 * layoutBubbleToday binding, whose invalidation, pending state and lifecycle owner follow this
 * one.
 */
package lib.wordbit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBannerBinding;
import lib.page.core.BR;

public class ActivityReviewBindingLdrtlImpl extends ActivityReviewBinding {

  /**
   * Describes which included layout becomes its own binding object and which slot receives it;
   * mapBindings reads it while walking the views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 58 must equal the slot count passed to mapBindings and cover every index used in
    // the tables, 0 through 57.
    sIncludes = new ViewDataBinding.IncludedLayouts(58);
    // Under the view in slot 0, the include of bubble_today_count fills slot 3 with its binding.
    // That is why no resource id below maps to 3.
    sIncludes.setIncludes(0, 
            new String[]{"bubble_today_count"},
            new int[]{3},
            new int[]{lib.wordbit.R.layout.bubble_today_count});
    // Maps a view resource id to its slot index. Slots 1 and 2 receive raw views that the private
    // constructor wraps with their own bind methods; slots 4 to 57 receive plain views that are
    // only cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(lib.wordbit.R.id.ad_view, 1);
    sViewsWithIds.put(lib.wordbit.R.id.field_restrict_mode, 2);
    sViewsWithIds.put(lib.wordbit.R.id.btn_setting, 4);
    sViewsWithIds.put(lib.wordbit.R.id.img_delivery, 5);
    sViewsWithIds.put(lib.wordbit.R.id.title_delivery, 6);
    sViewsWithIds.put(lib.wordbit.R.id.btn_response_sound, 7);
    sViewsWithIds.put(lib.wordbit.R.id.layout_setting, 8);
    sViewsWithIds.put(lib.wordbit.R.id.icon_pray_delivery, 9);
    sViewsWithIds.put(lib.wordbit.R.id.txt_delivery_time, 10);
    sViewsWithIds.put(lib.wordbit.R.id.txt_type, 11);
    sViewsWithIds.put(lib.wordbit.R.id.txt_date, 12);
    sViewsWithIds.put(lib.wordbit.R.id.btn_hint, 13);
    sViewsWithIds.put(lib.wordbit.R.id.hide_view, 14);
    sViewsWithIds.put(lib.wordbit.R.id.container_middle, 15);
    sViewsWithIds.put(lib.wordbit.R.id.btn_switch, 16);
    sViewsWithIds.put(lib.wordbit.R.id.img_switch, 17);
    sViewsWithIds.put(lib.wordbit.R.id.txt_switch, 18);
    sViewsWithIds.put(lib.wordbit.R.id.container_review_count, 19);
    sViewsWithIds.put(lib.wordbit.R.id.txt_screen_review_count, 20);
    sViewsWithIds.put(lib.wordbit.R.id.recycler_view, 21);
    sViewsWithIds.put(lib.wordbit.R.id.container_empty, 22);
    sViewsWithIds.put(lib.wordbit.R.id.empty_title, 23);
    sViewsWithIds.put(lib.wordbit.R.id.empty_uncertain, 24);
    sViewsWithIds.put(lib.wordbit.R.id.empty_unknown, 25);
    sViewsWithIds.put(lib.wordbit.R.id.empty_favorite, 26);
    sViewsWithIds.put(lib.wordbit.R.id.empty_wrong, 27);
    sViewsWithIds.put(lib.wordbit.R.id.container_complete, 28);
    sViewsWithIds.put(lib.wordbit.R.id.lottie_congrat_01, 29);
    sViewsWithIds.put(lib.wordbit.R.id.lottie_congrat_02, 30);
    sViewsWithIds.put(lib.wordbit.R.id.label_congrats, 31);
    sViewsWithIds.put(lib.wordbit.R.id.text_complete, 32);
    sViewsWithIds.put(lib.wordbit.R.id.container_progress, 33);
    sViewsWithIds.put(lib.wordbit.R.id.loop_progressbar, 34);
    sViewsWithIds.put(lib.wordbit.R.id.txt_review_count, 35);
    sViewsWithIds.put(lib.wordbit.R.id.txt_session_count, 36);
    sViewsWithIds.put(lib.wordbit.R.id.container_continue, 37);
    sViewsWithIds.put(lib.wordbit.R.id.container_next, 38);
    sViewsWithIds.put(lib.wordbit.R.id.btn_others, 39);
    sViewsWithIds.put(lib.wordbit.R.id.txt_others, 40);
    sViewsWithIds.put(lib.wordbit.R.id.img_others, 41);
    sViewsWithIds.put(lib.wordbit.R.id.btn_more_interval, 42);
    sViewsWithIds.put(lib.wordbit.R.id.txt_more_interval, 43);
    sViewsWithIds.put(lib.wordbit.R.id.img_more_interval, 44);
    sViewsWithIds.put(lib.wordbit.R.id.container_dim, 45);
    sViewsWithIds.put(lib.wordbit.R.id.loading_progress_bar, 46);
    sViewsWithIds.put(lib.wordbit.R.id.container_bottom, 47);
    sViewsWithIds.put(lib.wordbit.R.id.container_slider, 48);
    sViewsWithIds.put(lib.wordbit.R.id.layout_slider, 49);
    sViewsWithIds.put(lib.wordbit.R.id.slider_thumb, 50);
    sViewsWithIds.put(lib.wordbit.R.id.bg_slider_thumb, 51);
    sViewsWithIds.put(lib.wordbit.R.id.text_slider_thumb, 52);
    sViewsWithIds.put(lib.wordbit.R.id.btn_done, 53);
    sViewsWithIds.put(lib.wordbit.R.id.img_btn_done, 54);
    sViewsWithIds.put(lib.wordbit.R.id.txt_btn_done, 55);
    sViewsWithIds.put(lib.wordbit.R.id.message_layout, 56);
    sViewsWithIds.put(lib.wordbit.R.id.lottie_catch, 57);
  }

  /**
   * mapBindings walks the hierarchy under root and returns the filled Object array. The array goes
   * to a second constructor because the superclass call must come first and cannot use a local
   * variable.
   */
  public ActivityReviewBindingLdrtlImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
  }
  private ActivityReviewBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 1 is the number of observed fields; the only one is layoutBubbleToday at local
    // field id 0. Slots are read by index: for example, slot 51, mapped from R.id.bg_slider_thumb,
    // becomes bgSliderThumb. Slots 1 and 2 are wrapped with ContainerBannerBinding.bind and
    // LayoutRestrictBannerBinding.bind when a view was found, and null is passed otherwise. Slot 3
    // already holds a binding and is only cast.
    super(bindingComponent, root, 1
      , bindings[1] != null ? ContainerBannerBinding.bind((View) bindings[1]) : null
      , (android.widget.ImageButton) bindings[51]
      , (android.widget.LinearLayout) bindings[53]
      , (android.widget.TextView) bindings[13]
      , (android.widget.LinearLayout) bindings[42]
      , (android.widget.LinearLayout) bindings[39]
      , (android.widget.ImageButton) bindings[7]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
      , (android.widget.LinearLayout) bindings[37]
      , (android.view.View) bindings[45]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
      , (android.widget.LinearLayout) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[48]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[27]
      , bindings[2] != null ? LayoutRestrictBannerBinding.bind((View) bindings[2]) : null
      , (android.view.View) bindings[14]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[54]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[44]
      , (android.widget.ImageView) bindings[41]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.TextView) bindings[31]
      , (lib.wordbit.databinding.BubbleTodayCountBinding) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (lib.page.core.ui.slidetounlock.SlideLayout) bindings[49]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[46]
      , (android.widget.ProgressBar) bindings[34]
      , (lib.wordbit.utils.LottieAnimationContainer) bindings[57]
      , (com.airbnb.lottie.LottieAnimationView) bindings[29]
      , (com.airbnb.lottie.LottieAnimationView) bindings[30]
      , (android.widget.LinearLayout) bindings[56]
      , (androidx.recyclerview.widget.RecyclerView) bindings[21]
      , (android.widget.FrameLayout) bindings[50]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[52]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[55]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[43]
      , (android.widget.TextView) bindings[40]
      , (android.widget.TextView) bindings[35]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[11]
      );
    // Clears containerRoot's tag. setRootTag on the following lines then tags root with this
    // binding.
    this.containerRoot.setTag(null);
    // Makes this binding the container of layoutBubbleToday, so the child's rebinding is driven
    // from this binding's executeBindings.
    setContainedBinding(this.layoutBubbleToday);
    // Stores this binding as root's tag, so DataBindingUtil.getBinding on root returns it.
    setRootTag(root);
    // Schedules the first binding pass, replacing the all-ones initial value of mDirtyFlags with
    // 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending flag 0 bit is replaced by 0x2. The flag mapping at
        // the end of the class lists 0x2 as flag 1.
        mDirtyFlags = 0x2L;
    }
    // The child tracks its own dirty state, so it is invalidated separately; the next
    // executeBindings then runs it.
    layoutBubbleToday.invalidateAll();
    // Schedules executeBindings for later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own flags are read under the lock, and the child's state is checked
        // afterwards outside it. The result is true when either one has pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutBubbleToday.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the id and the value are ignored and true is returned for
    // every call.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so that observers in the included layout follow the same lifecycle owner as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    layoutBubbleToday.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is layoutBubbleToday, the single field counted by the 1 passed to the
    // superclass. Any other id falls through and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutBubbleToday((lib.wordbit.databinding.BubbleTodayCountBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutBubbleToday(lib.wordbit.databinding.BubbleTodayCountBinding LayoutBubbleToday, int fieldId) {
    // Only a change reported under BR._all marks flag 0 dirty. Other field ids are not consumed.
    if (fieldId == BR._all) {
      synchronized(this) {
        // Sets flag 0 without clearing other bits, so it combines with the 0x2 left by
        // invalidateAll; for example, 0x2 becomes 0x3.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are cleared under the lock before work starts, so a change reported during the pass
    // marks the binding dirty again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No expression here reads the flags. The only work is running the pending bindings of
    // layoutBubbleToday.
    executeBindingsOn(layoutBubbleToday);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): layoutBubbleToday
        flag 1 (0x2L): null
    flag mapping end*/
}
