/*
 * Maps each view of an inflated discoverpage_follow_type_pic_2 tree that has an id into an array
 * slot, then hands those views to the parent constructor. It also keeps the dirty-flag state that
 * ViewDataBinding drives. The layout declares no variables or observable fields, so the rebind
 * that invalidateAll requests ends in an executeBindings that only clears the flag. Views are
 * known only after mapBindings has filled the array, which is why the public constructor feeds the
 * private one.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public class DiscoverpageFollowTypePic2BindingImpl extends DiscoverpageFollowTypePic2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids use slots 1 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.publish_time, 3);
        sViewsWithIds.put(R.id.more_btn, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
        sViewsWithIds.put(R.id.btn_followed, 6);
        sViewsWithIds.put(R.id.main_title, 7);
        sViewsWithIds.put(R.id.main_text, 8);
        sViewsWithIds.put(R.id.pic_first, 9);
        sViewsWithIds.put(R.id.pic_second, 10);
        sViewsWithIds.put(R.id.book_widget, 11);
        sViewsWithIds.put(R.id.pic_chapter_bottom, 12);
        sViewsWithIds.put(R.id.book_title_bottom, 13);
        sViewsWithIds.put(R.id.book_description_bottom, 14);
        sViewsWithIds.put(R.id.tags_holder, 15);
        sViewsWithIds.put(R.id.tags_holder_inner, 16);
        sViewsWithIds.put(R.id.favor_button, 17);
        sViewsWithIds.put(R.id.favor_count, 18);
        sViewsWithIds.put(R.id.comment_count, 19);
        sViewsWithIds.put(R.id.star_button, 20);
        sViewsWithIds.put(R.id.star_count, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DiscoverpageFollowTypePic2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the 21 id slots plus root slot 0; an id added above at slot 22 would need this
        // count raised, or it would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DiscoverpageFollowTypePic2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot named in the static map; for example, bindings[14] is
        // R.id.book_description_bottom and goes to bookDescriptionBottom. A view of another type
        // under that id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[11]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[19]
            , (Button) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (Button) bindings[4]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[3]
            , (Button) bindings[20]
            , (TextView) bindings[21]
            , (HorizontalScrollView) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the layout's root LinearLayout. After its tag is cleared, setRootTag
        // records this binding on root so it can be found from the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this layout uses, replacing the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules a rebind instead of running executeBindings
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested and executeBindings has not yet cleared
            // it; this is true right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll is either
        // taken now or kept for the next pass; nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
