/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root, an included
 * title bar binding and five text views. The static tables tell mapBindings where each piece lands
 * in a seven-slot array, and the constructor casts those slots into fields. bind() refuses to
 * build the object unless the root carries the expected layout tag. Rebinding runs through one
 * dirty flag: invalidateAll sets it, hasPendingBindings reads it together with the title bar's
 * state, and executeBindings clears it before giving the title bar its own pass.
 */
package com.edu.education;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DynamicAndBulletinDetailBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 for the root, 1 for the title bar include, and 2 through 6 for the ids
        // mapped below. This count must agree with the 7 passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_people, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_see, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    // views
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView peopleText;
    @Nullable
    private final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView seeText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    public DynamicAndBulletinDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[6];
        this.peopleText = (TextView) bindings[3];
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        // Links the included binding to this one as its container, so the two are bound together.
        setContainedBinding(this.titleBar);
        this.seeText = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Cascades so the title bar is marked dirty too. The flags are set before requestRebind,
        // so the scheduled pass finds both this binding and the title bar marked.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static DynamicAndBulletinDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A null or different tag fails equals and throws. For example, a view whose tag is null
        // produces the message "view tag isn't correct on view:null".
        if (!"layout/activity_dynamic_and_bulletin_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new DynamicAndBulletinDetailBinding(bindingComponent, view);
    }
}
