/*
 * Connects a data-binding layout's views to typed fields and keeps one included child binding in
 * step with this one. Static tables give every view a slot in a 41-entry array, which
 * `mapBindings` fills in a single walk of the view tree. The constructor then passes those slots
 * to the superclass. Pending work is kept as bits in `mDirtyFlags` and always read or written
 * under `synchronized(this)`. `invalidateAll` and changes to the include set those bits, and
 * `executeBindings` clears them and hands the remaining work to the include.
 */
package lib.wordbit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import lib.page.core.databinding.ContainerBannerBinding;
import lib.page.core.databinding.LayoutRestrictBannerBinding;

public class ActivityDeliveryOthersBindingImpl extends ActivityDeliveryOthersBinding  {

    /**
     * Declares one include under the root (slot 0): the view tagged "bubble_today_count" goes to
     * slot 3 as a `bubble_today_count` binding; 41 covers slots 0 through 40.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"bubble_today_count"},
            new int[] {3},
            new int[] {lib.wordbit.R.layout.bubble_today_count});
        // Maps each view id to its slot in the bindings array; slot 0 (root) and slot 3 (the
        // include) are left out because they are handled separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lib.wordbit.R.id.ad_view, 1);
        sViewsWithIds.put(lib.wordbit.R.id.field_restrict_mode, 2);
        sViewsWithIds.put(lib.wordbit.R.id.bg_delivery, 4);
        sViewsWithIds.put(lib.wordbit.R.id.img_delivery, 5);
        sViewsWithIds.put(lib.wordbit.R.id.btn_setting, 6);
        sViewsWithIds.put(lib.wordbit.R.id.icon_pray_delivery, 7);
        sViewsWithIds.put(lib.wordbit.R.id.txt_delivery_time, 8);
        sViewsWithIds.put(lib.wordbit.R.id.layout_category_title, 9);
        sViewsWithIds.put(lib.wordbit.R.id.txt_category_title, 10);
        sViewsWithIds.put(lib.wordbit.R.id.txt_unit_index, 11);
        sViewsWithIds.put(lib.wordbit.R.id.btn_prev, 12);
        sViewsWithIds.put(lib.wordbit.R.id.btn_next, 13);
        sViewsWithIds.put(lib.wordbit.R.id.line_delivery, 14);
        sViewsWithIds.put(lib.wordbit.R.id.container_unit, 15);
        sViewsWithIds.put(lib.wordbit.R.id.container_unit2, 16);
        sViewsWithIds.put(lib.wordbit.R.id.txt_unit_title, 17);
        sViewsWithIds.put(lib.wordbit.R.id.txt_unit_count, 18);
        sViewsWithIds.put(lib.wordbit.R.id.btn_talk_type, 19);
        sViewsWithIds.put(lib.wordbit.R.id.img_talk_type, 20);
        sViewsWithIds.put(lib.wordbit.R.id.layout_button_difficulty, 21);
        sViewsWithIds.put(lib.wordbit.R.id.icon_difficulty_easy, 22);
        sViewsWithIds.put(lib.wordbit.R.id.icon_difficulty_normal, 23);
        sViewsWithIds.put(lib.wordbit.R.id.icon_difficulty_hard, 24);
        sViewsWithIds.put(lib.wordbit.R.id.container_fragment, 25);
        sViewsWithIds.put(lib.wordbit.R.id.lottie_view, 26);
        sViewsWithIds.put(lib.wordbit.R.id.message_layout, 27);
        sViewsWithIds.put(lib.wordbit.R.id.lottie_scroll, 28);
        sViewsWithIds.put(lib.wordbit.R.id.container_slider, 29);
        sViewsWithIds.put(lib.wordbit.R.id.layout_slider, 30);
        sViewsWithIds.put(lib.wordbit.R.id.slider_thumb, 31);
        sViewsWithIds.put(lib.wordbit.R.id.bg_slider_thumb, 32);
        sViewsWithIds.put(lib.wordbit.R.id.text_slider_thumb, 33);
        sViewsWithIds.put(lib.wordbit.R.id.btn_done, 34);
        sViewsWithIds.put(lib.wordbit.R.id.img_btn_done, 35);
        sViewsWithIds.put(lib.wordbit.R.id.txt_btn_done, 36);
        sViewsWithIds.put(lib.wordbit.R.id.img_btn_next, 37);
        sViewsWithIds.put(lib.wordbit.R.id.layout_lottie_talk, 38);
        sViewsWithIds.put(lib.wordbit.R.id.lottie_talk, 39);
        sViewsWithIds.put(lib.wordbit.R.id.lottie_bg, 40);
    }
    /**
     * Root view from slot 0; its tag is cleared in the constructor after binding.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // status bit flag for binding dirty flags
    private long mDirtyFlags = -1L;
    public ActivityDeliveryOthersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the layout's 41 slots and both lookup tables so `mapBindings` returns an array
        // indexed the same way as `sIncludes` and `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryOthersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of locally observed fields and matches the single case in
        // `onFieldChange`; slots 1 and 2 are only passed to `bind` when non-null, so those two
        // fields can be null.
        super(bindingComponent, root, 1
            , bindings[1] != null ? ContainerBannerBinding.bind((View) bindings[1]) : null, (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[32], (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageButton) bindings[13], (android.widget.ImageButton) bindings[12]
            , (ConstraintLayout) bindings[6], (android.widget.FrameLayout) bindings[19]
            , (androidx.fragment.app.FragmentContainerView) bindings[25], (android.widget.FrameLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[16]
            , bindings[2] != null ? LayoutRestrictBannerBinding.bind((View) bindings[2]) : null, (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24], (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37], (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[20], (lib.wordbit.databinding.BubbleTodayCountBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[21], (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[38], (lib.page.core.ui.slidetounlock.SlideLayout) bindings[30]
            , (android.view.View) bindings[14], (android.widget.ImageView) bindings[40]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28], (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26], (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[31], (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[17]
            );
        // Registers the include as observed local field 0, so its changes reach `onFieldChange`;
        // this needs `layoutBubbleToday`, which the superclass call has just set.
        setContainedBinding(this.layoutBubbleToday);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty at the end of construction, so the first frame gets a full bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier bits are replaced by 0x2, the
                // catch-all flag that is tied to no variable.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it must be invalidated as well for a full
        // rebind to reach its views.
        layoutBubbleToday.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any bit set or the include reports pending work;
            // either case returns true.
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
        // The layout declares no variables, so nothing is stored and every `variableId` is
        // reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes lifecycle-aware data with the same owner as this
        // binding.
        layoutBubbleToday.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the include registered in the constructor; any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBubbleToday((lib.wordbit.databinding.BubbleTodayCountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBubbleToday(lib.wordbit.databinding.BubbleTodayCountBinding LayoutBubbleToday, int fieldId) {
        // Only a change whose field id equals lib.page.core.BR._all marks the include dirty.
        // Returning true asks for a rebind.
        if (fieldId == lib.page.core.BR._all) {
            // Sets bit 0x1 with OR so it joins any bits already pending instead of replacing them.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work, so a change arriving during
            // execution sets fresh bits and is not lost; with no expressions of its own, the bits
            // are not read here.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings, which is the only work this binding does.
        executeBindingsOn(layoutBubbleToday);
    }
    /* flag mapping
        flag 0 (0x1L): layoutBubbleToday
        flag 1 (0x2L): null
    flag mapping end*/
}
