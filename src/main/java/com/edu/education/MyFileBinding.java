package com.edu.education;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Slot 0 is the root, 1 the title bar, and 2 the recycler view layout. There are no separate views
 * with ids.
 */
public class MyFileBinding extends android.databinding.l {
    
    @Nullable
    private static final android.databinding.l.b sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.l.b(3);
        sIncludes.a(0, new String[] {"layout_title_bar", "layout_recycler_view_only"}, new int[] {1, 2}, new int[] {R.layout.layout_title_bar, R.layout.layout_recycler_view_only});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final LayoutRecyclerViewOnlyBinding recyclerViewLayout;
    @Nullable
    private final LayoutTitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public MyFileBinding(@NonNull android.databinding.d bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        final Object[] bindings = a(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        // The recycler view layout is assigned and passed to b before the title bar. Each include
        // is read from the slot given in the include table.
        this.recyclerViewLayout = (LayoutRecyclerViewOnlyBinding) bindings[2];
        b(this.recyclerViewLayout);
        this.titleBar = (LayoutTitleBarBinding) bindings[1];
        b(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        titleBar.markDirty();
        // Both included bindings are marked, matching the two checked in c() and passed in b().
        recyclerViewLayout.markDirty();
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.c()) {
            return true;
        }
        // Checked only when neither the flags nor the title bar report anything pending.
        if (recyclerViewLayout.c()) {
            return true;
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        a(titleBar);
        a(recyclerViewLayout);
    }
    @NonNull
    public static MyFileBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        Object tag = view.getTag();
        // Only a view tagged for this layout is accepted; a null tag throws too.
        if (!"layout/activity_my_file_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MyFileBinding(bindingComponent, view);
    }
}
