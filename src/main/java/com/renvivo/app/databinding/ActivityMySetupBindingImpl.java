/*
 * Concrete binding for activity_my_setup. The constructor walks the inflated tree once with
 * mapBindings, passes each located view into the base fields, tags the root with this binding and
 * marks everything dirty. The bits in mDirtyFlags drive the rebind cycle: invalidateAll sets a bit
 * and schedules a pass, hasPendingBindings reports any set bit, and executeBindings clears them.
 * No expression here reads vm, so a pass changes no view.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityMySetupBindingImpl extends ActivityMySetupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so 7
   * ids need an array of size 8, and the casts in the private constructor must use these same
   * slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.tvUserInfo, 2);
    sViewsWithIds.put(R.id.tvPermission, 3);
    sViewsWithIds.put(R.id.tvExport, 4);
    sViewsWithIds.put(R.id.tvAccountLogout, 5);
    sViewsWithIds.put(R.id.tvClearCache, 6);
    sViewsWithIds.put(R.id.btnLogout, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMySetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityMySetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included toolbar's root sits in slot 1 and is wrapped by IncludeToolbarBinding.bind. If
    // that slot is empty, null is passed instead.
    super(bindingComponent, root, 0
        , (com.allen.library.shape.ShapeTextView) bindings[7]
        , (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null
        , (com.allen.library.SuperTextView) bindings[5]
        , (com.allen.library.SuperTextView) bindings[6]
        , (com.allen.library.SuperTextView) bindings[4]
        , (com.allen.library.SuperTextView) bindings[3]
        , (com.allen.library.SuperTextView) bindings[2]
        );
    // Slot 0 is the root LinearLayout, which has no entry in sViewsWithIds.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view under a keyed tag, so a later bind on that
    // view finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all bit in the flag mapping. After construction mDirtyFlags is 0x2, so
        // hasPendingBindings returns true until executeBindings sets it back to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the generated id of the "vm" variable
    if (3 == variableId) {
      setVm((com.renvivo.app.ui.my.vm.SetupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.renvivo.app.ui.my.vm.SetupViewModel Vm) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so no change is ever
    // reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
