/*
 * Gives the course detail screen typed references to its views, found once when the binding is
 * created. bind checks the root tag, the constructor walks the tree with mapBindings into an
 * eight-slot array, and each field is read from a fixed slot. No variables are declared, so
 * executeBindings only clears the dirty flag and never writes to a view.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for activity_course_detail: a LinearLayout root at slot 0, the course image, five texts
 * and the buy button at slots 1 to 7. No included layouts.
 */
public class CourseDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id names the slot that mapBindings fills; for example R.id.tv_price lands in slot 2
        // and is read into tvPrice below. A new view needs a new entry here, a larger array size
        // in the constructor and a matching field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_course, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_class_hour, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_introduction, 6);
        sViewsWithIds.put(R.id.btn_buy, 7);
    }

    @NonNull
    public final Button btnBuy;
    @NonNull
    public final ImageView ivCourse;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvClassHour;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Starts with every bit set, so the binding reports pending work from creation until the first
     * executeBindings. invalidateAll in the constructor narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnBuy = (Button) bindings[7];
        this.ivCourse = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so that setRootTag can then store the
        // binding on the root.
        this.rootLayout.setTag(null);
        this.tvClassHour = (TextView) bindings[4];
        this.tvIntroduction = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0 and requesting a rebind schedules executeBindings, which here only
            // resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // With no variables declared, every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseDetailBinding(bindingComponent, view);
    }
}
