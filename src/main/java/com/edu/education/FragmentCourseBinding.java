/*
 * Binds the fragment_course layout, which nests two other bindings: a title bar at slot 1 and a
 * recycler-view-only layout at slot 2. Alongside them sit a fake status bar view, a radio group
 * with two buttons and a line container. The constructor fills ten slots through mapBindings,
 * registers both nested bindings as contained, then invalidates. Each of invalidateAll,
 * hasPendingBindings and executeBindings acts on mDirtyFlags under the lock, then on the title
 * bar, then on the recycler binding.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class FragmentCourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View category;

    @NonNull
    public final View fakeStatusBar;
    @Nullable
    public final LayoutTitleBarBinding titleBar;
    @Nullable
    public final LayoutRecyclerViewOnlyBinding includedRecycler;

    @NonNull
    public final LinearLayout llLine;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RadioButton rbCategory;

    @NonNull
    public final RadioButton rbYear;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final View year;


    /**
     * invalidateAll sets 4L, which is 1 << 2, the bit just above the two local field slots passed
     * to super.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit directly under the root (index 0). The parallel arrays pair names,
        // slots 1 and 2, and layout resources by position, so their order must stay aligned.
        sIncludes.setIncludes(0, new String[]{"layout_title_bar", "layout_recycler_view_only"}, new int[]{1, 2}, new int[]{R.layout.layout_title_bar, R.layout.layout_recycler_view_only});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 3);
        // The radio group view has id rg and lands in slot 4 as radioGroup.
        sViewsWithIds.put(R.id.rg, 4);
        sViewsWithIds.put(R.id.rb_year, 5);
        sViewsWithIds.put(R.id.rb_category, 6);
        sViewsWithIds.put(R.id.ll_line, 7);
        sViewsWithIds.put(R.id.year, 8);
        sViewsWithIds.put(R.id.category, 9);
    }

    public FragmentCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field slots are declared, yet no field is observed, since onFieldChange always
        // returns false.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.category = (View) bindings[9];
        this.fakeStatusBar = (View) bindings[3];
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.includedRecycler = (LayoutRecyclerViewOnlyBinding) bindings[2];
        setContainedBinding(this.includedRecycler);
        this.llLine = (LinearLayout) bindings[7];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag; bind() relies on that tag, so this root cannot be bound
        // again.
        this.root.setTag(null);
        this.rbCategory = (RadioButton) bindings[6];
        this.rbYear = (RadioButton) bindings[5];
        this.radioGroup = (RadioGroup) bindings[4];
        this.year = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises this binding's bit, then marks both nested bindings dirty so the single
            // scheduled pass refreshes all three.
            mDirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        this.includedRecycler.invalidateAll();
        requestRebind();
    }

    /**
     * Checked in order: own flag, title bar, recycler. The first one found pending returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.includedRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared before the nested passes, so an invalidation raised during them is
        // kept for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.includedRecycler);
    }

    /**
     * Rejects any view not tagged "layout/fragment_course_0" with a RuntimeException.
     */
    @NonNull
    public static FragmentCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseBinding(bindingComponent, view);
    }
}
