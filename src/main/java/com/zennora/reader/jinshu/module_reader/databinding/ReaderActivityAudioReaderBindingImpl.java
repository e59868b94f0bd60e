/*
 * Binds the audio reader layout by mapping 31 view ids to fixed slots, letting the library gather
 * the matching views into a 32-slot array, and passing each slot, cast to its widget type, up to
 * the base class. The states object arrives through setVariable under BR.vm and is stored by
 * setStates. A single dirty-flag field tracks whether a rebind is pending: invalidateAll sets it
 * and schedules a pass, hasPendingBindings reads it, and executeBindings clears it without writing
 * to any view.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderActivityAudioReaderBindingImpl extends ReaderActivityAudioReaderBinding {

    /**
     * Null because this layout includes no other layouts, so no nested bindings are created.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root, so
     * ids start at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must agree with the indices the three-argument constructor reads. Here
        // R.id.nsv gets 3, and bindings[3] is cast to NestedScrollView for scrollView. If only one
        // side changes, a field gets the wrong view, and if the types differ the cast throws
        // ClassCastException during construction.
        sViewsWithIds.put(R.id.v_status_holder, 1);
        sViewsWithIds.put(R.id.audio_reader_toolbar_btn, 2);
        sViewsWithIds.put(R.id.nsv, 3);
        sViewsWithIds.put(R.id.audio_phonograph_view, 4);
        sViewsWithIds.put(R.id.head_audio_reader_book_name, 5);
        sViewsWithIds.put(R.id.head_audio_reader_book_desc, 6);
        sViewsWithIds.put(R.id.top_bg_ll, 7);
        sViewsWithIds.put(R.id.head_audio_reader_book_seekBar, 8);
        sViewsWithIds.put(R.id.play_time_ll, 9);
        sViewsWithIds.put(R.id.time_progress_tv, 10);
        sViewsWithIds.put(R.id.time_max_tv, 11);
        sViewsWithIds.put(R.id.head_audio_reader_book_backoff, 12);
        sViewsWithIds.put(R.id.head_audio_reader_previous, 13);
        sViewsWithIds.put(R.id.head_audio_reader_start_pause, 14);
        sViewsWithIds.put(R.id.pb_loading, 15);
        sViewsWithIds.put(R.id.head_audio_reader_next, 16);
        sViewsWithIds.put(R.id.head_audio_reader_book_forward, 17);
        sViewsWithIds.put(R.id.tv_head_read_book, 18);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf_ll, 19);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf_iv, 20);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf, 21);
        sViewsWithIds.put(R.id.head_audio_reader_timing_content_ll, 22);
        sViewsWithIds.put(R.id.head_audio_reader_timing_content, 23);
        sViewsWithIds.put(R.id.head_audio_reader_book_speed_ll, 24);
        sViewsWithIds.put(R.id.head_audio_reader_book_speed, 25);
        sViewsWithIds.put(R.id.head_audio_reader_book_chapter_name, 26);
        sViewsWithIds.put(R.id.head_audio_reader_voice_name, 27);
        sViewsWithIds.put(R.id.tvVoiceName, 28);
        sViewsWithIds.put(R.id.bottom_ll, 29);
        sViewsWithIds.put(R.id.layout_audio_recommend, 30);
        sViewsWithIds.put(R.id.audio_recommend_recyclerView, 31);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ReaderActivityAudioReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size: the root in slot 0 plus the 31 ids in sViewsWithIds, which fill
        // slots 1 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order: the first is
     * bindings[4] and the last bindings[1]. The 0 field count means no observable fields are
     * tracked, which matches onFieldChange returning false.
     */
    public ReaderActivityAudioReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.module_reader.view.AudioPhonographView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later lookup
        // from the root view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the rebind it requests sees every field already set; it also replaces
        // the all-ones starting value of mDirtyFlags with 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, because hasPendingBindings only tests
                // for nonzero and executeBindings resets the field to 0.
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
        // Only the variable id BR.vm is accepted. Any other id returns false so the caller knows
        // the variable does not belong to this layout.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it sets no dirty flag and requests no rebind, and executeBindings
     * never reads mStates.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates States) {
        this.mStates = States;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag without writing to any view; hasPendingBindings then reports false
     * until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
