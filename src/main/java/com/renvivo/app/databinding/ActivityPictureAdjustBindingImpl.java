/*
 * Concrete binding for activity_picture_adjust. The constructor locates the views in one
 * mapBindings pass, stores them through the base constructor, tags the root and marks the single
 * dirty bit. With no variables and no expressions, a rebind pass only clears mDirtyFlags, so
 * hasPendingBindings turns false after the first executeBindings.
 */
package com.renvivo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvivo.app.R;

public class ActivityPictureAdjustBindingImpl extends ActivityPictureAdjustBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 4 hold the id-bearing views and slot 0 holds the root, hence the array size of 5
   * passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.ivCrop, 2);
    sViewsWithIds.put(R.id.layoutBottom, 3);
    sViewsWithIds.put(R.id.stvBtn, 4);
  }

  public ActivityPictureAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPictureAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (renvivo.edge.documentlib.view.CropImageView) bindings[2]
        , (com.allen.library.shape.ShapeConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.allen.library.shape.ShapeTextView) bindings[4]
        , (bindings[1] != null) ? IncludeToolbarBinding.bind((View) bindings[1]) : null
        );
    // rlRoot is the root from slot 0. Its plain tag is cleared, and setRootTag then keeps this
    // binding under a separate keyed tag.
    this.rlRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in the flag mapping, and it stays set until executeBindings runs.
        mDirtyFlags = 0x1L;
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
    // Accepts any id and value, stores nothing, and reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to handle.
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
      flag 0 (0x1L): null
    flag mapping end*/
}
