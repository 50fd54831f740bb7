/*
 * Implements the data-logger list binding by mapping the inflated tree into an array of 22 slots,
 * casting each slot into the base class's fields, and wiring the included toolbar binding into its
 * change tracking. The class holds no variables of its own, so rebinding only forwards work to the
 * toolbar: invalidateAll and setLifecycleOwner pass through to it, hasPendingBindings asks it, and
 * executeBindings runs its pending bindings. mDirtyFlags, read and written under
 * synchronized(this), records whether the toolbar reported a change (bit 0) or a full refresh was
 * requested (bit 1).
 */
package com.example.testnavigationcopy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.example.testnavigationcopy.BR;
import com.example.testnavigationcopy.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentDataLoggersListBindingImpl extends FragmentDataLoggersListBinding {

    /**
     * Sized for 22 slots, the same count passed to mapBindings; slot numbers here and in
     * sViewsWithIds must agree with the casts in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1 is the parent view that contains the include of toolbar_frg_data_logger_list, and
        // the included binding itself lands in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"toolbar_frg_data_logger_list"},
            new int[] {2},
            new int[] {R.layout.toolbar_frg_data_logger_list});
        // Maps view resource ids to slots 3 through 21; slots 0 and 1 are not listed because
        // mapBindings finds those two views by their binding tags, which the constructor later
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_action_bar, 3);
        sViewsWithIds.put(R.id.tv_data_logger_total_count_title, 4);
        sViewsWithIds.put(R.id.tv_data_logger_total_count_value, 5);
        sViewsWithIds.put(R.id.tv_m_bus_data_logger_count_title, 6);
        sViewsWithIds.put(R.id.tv_m_bus_data_logger_count_value, 7);
        sViewsWithIds.put(R.id.tv_sahmab_data_logger_count_title, 8);
        sViewsWithIds.put(R.id.tv_sahmab_data_logger_count_value, 9);
        sViewsWithIds.put(R.id.layout_search_in_data_loggers, 10);
        sViewsWithIds.put(R.id.iv_search_field, 11);
        sViewsWithIds.put(R.id.et_search_in_data_loggers2, 12);
        sViewsWithIds.put(R.id.et_search_in_data_loggers, 13);
        sViewsWithIds.put(R.id.iv_clear_search_field, 14);
        sViewsWithIds.put(R.id.emptyListIcon_imageView, 15);
        sViewsWithIds.put(R.id.emptyListMessage_textView, 16);
        sViewsWithIds.put(R.id.btn_connect_to_datalogger, 17);
        sViewsWithIds.put(R.id.recycler_view_data_logger_list, 18);
        sViewsWithIds.put(R.id.layout_overlay_data_logger_list_frg, 19);
        sViewsWithIds.put(R.id.progressBar_data_logger_list_frg, 20);
        sViewsWithIds.put(R.id.navigation_view_for_drawer_menu, 21);
    }

    public FragmentDataLoggersListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an Object array of 22 entries, indexed
        // by the slot numbers from the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDataLoggersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the local field count: the single observed field is the included
        // toolbar, which reports changes with local field id 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[17]
            , (ConstraintLayout) bindings[1]
            , (DrawerLayout) bindings[0]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (AppCompatEditText) bindings[13]
            , (TextInputLayout) bindings[12]
            , (ToolbarFrgDataLoggerListBinding) bindings[2]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[19]
            , (ConstraintLayout) bindings[10]
            , (NavigationView) bindings[21]
            , (ProgressBar) bindings[20]
            , (RecyclerView) bindings[18]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        // Clears the marker tags that let mapBindings find slots 1 and 0, so those views' tags no
        // longer carry binding markers.
        this.contentLayoutDataLoggerListFrg.setTag(null);
        this.drawerLayout.setTag(null);
        // Registers the toolbar binding as a child so its changes are routed back through
        // onFieldChange.
        setContainedBinding(this.includedToolbar);
        // Stores this binding on the root view so a later bind call for the same view can find the
        // existing binding.
        setRootTag(root);
        // Schedules the first binding pass; until then mDirtyFlags keeps its all-ones starting
        // value.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with bit 1 alone, the full-refresh flag.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so its own bindings run on the next pass instead of
        // only this binding's.
        includedToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first; the toolbar is asked afterwards, outside
            // the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, reporting true every time.
        return true;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle as this binding.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the toolbar, so any other id is ignored and false tells the
        // base class nothing changed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedToolbar((ToolbarFrgDataLoggerListBinding) object, fieldId);
    }
    private boolean onChangeIncludedToolbar(ToolbarFrgDataLoggerListBinding includedToolbar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 marks the toolbar as changed; returning true lets the base class
                    // request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific property of the toolbar is not recorded here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change arriving during execution sets
            // fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings; this layout has no expressions of its own to
        // evaluate.
        executeBindingsOn(includedToolbar);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
