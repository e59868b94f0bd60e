/*
 * Binds the feedback screen's views to two variables: an EditTextChangeProxy that receives the
 * content edit's text-watcher callbacks, and a FeedbackActivityStates whose observable fields
 * drive visibility, button selection, the word count and the send button's enabled state. Setters
 * and observable-field callbacks only OR bits into mDirtyFlags and schedule a rebind.
 * executeBindings later snapshots and clears those bits under the lock, reads just the fields
 * whose bits are set, and applies the results to the views. Three small adapter classes forward
 * the edit's watcher callbacks to the proxy.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_ui.BR;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.ui.FeedbackActivity;

public class UiActivityFeedbackBindingImpl extends UiActivityFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title and the back button are found by id, at slots 17 and 18. Slots 0 to 16
        // are found through their binding tags, which gives the array size of 19.
        sViewsWithIds.put(R.id.feedback_title, 17);
        sViewsWithIds.put(R.id.button_back, 18);
    }
    /**
     * These views are held by this class. The views passed to the parent constructor are held by
     * the parent binding.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button typeButtonOne;
    @NonNull
    public final Button typeButtonTwo;
    @NonNull
    public final Button typeButtonThree;
    @NonNull
    public final Button typeButtonFour;
    @NonNull
    public final Button typeButtonFive;
    @NonNull
    public final Button typeButtonSix;
    @NonNull
    public final TextView hintText;

    /**
     * Created lazily in executeBindings and reused on later passes, so a new proxy only swaps the
     * target inside the same adapter objects.
     */
    public UiActivityFeedbackBindingImpl.BeforeTextChangedImpl beforeTextChangedListener;
    public UiActivityFeedbackBindingImpl.OnTextChangedImpl onTextChangedListener;
    public UiActivityFeedbackBindingImpl.AfterTextChangedImpl afterTextChangedListener;

    public UiActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public UiActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (Button) bindings[18]
            , (EditText) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (ImageView) bindings[14]
            , (TextView) bindings[10]
            , (Button) bindings[13]
            );
        // Each tag-located view has its binding tag cleared once mapBindings has found it.
        this.contentEdit.setTag(null);
        this.typeHintText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.countText = (TextView) bindings[12];
        this.countText.setTag(null);
        this.submitText = (TextView) bindings[15];
        this.submitText.setTag(null);
        this.submitButton = (Button) bindings[16];
        this.submitButton.setTag(null);
        this.typeButtonOne = (Button) bindings[3];
        this.typeButtonOne.setTag(null);
        this.typeButtonTwo = (Button) bindings[4];
        this.typeButtonTwo.setTag(null);
        this.typeButtonThree = (Button) bindings[5];
        this.typeButtonThree.setTag(null);
        this.typeButtonFour = (Button) bindings[6];
        this.typeButtonFour.setTag(null);
        this.typeButtonFive = (Button) bindings[7];
        this.typeButtonFive.setTag(null);
        this.typeButtonSix = (Button) bindings[8];
        this.typeButtonSix.setTag(null);
        this.hintText = (TextView) bindings[9];
        this.hintText.setTag(null);
        this.screenshotImage.setTag(null);
        this.emptyHintText.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every mask tested in executeBindings (0xa0, 0xdf,
                // 0xc3, 0xc4, 0xc8, 0xd0) contains it, so the first pass computes and applies
                // every value.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this binding.
        if (BR.editTextChangeProxy == variableId) {
            setEditTextChangeProxy((EditTextChangeProxy) variable);
        }
        else if (BR.feedbackStates == variableId) {
            setFeedbackStates((FeedbackActivity.FeedbackActivityStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEditTextChangeProxy(@Nullable EditTextChangeProxy EditTextChangeProxy) {
        // The field is stored before the 0x20 bit is set. 0x20 appears only in mask 0xa0, so a new
        // proxy rebuilds the text watcher and nothing else.
        this.mEditTextChangeProxy = EditTextChangeProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.editTextChangeProxy);
        super.requestRebind();
    }
    public void setFeedbackStates(@Nullable FeedbackActivity.FeedbackActivityStates FeedbackStates) {
        // 0x40 appears in every state mask (0xdf, 0xc3, 0xc4, 0xc8, 0xd0) but not in 0xa0. A new
        // states object therefore re-reads and re-registers every field but leaves the text
        // watcher alone.
        this.mFeedbackStates = FeedbackStates;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.feedbackStates);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 hasText, 1 typeSelected,
        // 2 canSend, 3 wordCountText, 4 feedbackType. A true result tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onAgreeStateChanged((State<Boolean>) object, fieldId);
            case 1 :
                return onSubmitStateChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onCheckStateChanged((State<Boolean>) object, fieldId);
            case 3 :
                return onContentStateChanged((State<String>) object, fieldId);
            case 4 :
                return onTypeStateChanged((State<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onAgreeStateChanged(State<Boolean> AgreeState, int fieldId) {
        // Only BR._all counts, which is the whole-object change an ObservableField reports when it
        // is set. Each handler below ORs in the bit for its own slot.
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    public final boolean onSubmitStateChanged(State<Boolean> SubmitState, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    // Bit 0x2 is slot 1, so it falls in mask 0xc3 and re-reads typeSelected.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    public final boolean onCheckStateChanged(State<Boolean> CheckState, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    // Bit 0x4 is slot 2, so it falls in mask 0xc4, the canSend visibility block.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }
    public final boolean onContentStateChanged(State<String> ContentState, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    // Bit 0x8 is slot 3, so it falls in mask 0xc8, the word count text.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        return false;
    }
    public final boolean onTypeStateChanged(State<Integer> TypeState, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    // Bit 0x10 is slot 4, so it falls in mask 0xd0, the type button selection.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running during the pass cannot mix
        // old and new values.
        EditTextChangeProxy editTextChangeProxy = this.mEditTextChangeProxy;
        FeedbackActivity.FeedbackActivityStates feedbackStates = this.mFeedbackStates;
        UiActivityFeedbackBindingImpl.BeforeTextChangedImpl beforeTextChangedListenerValue;
        UiActivityFeedbackBindingImpl.OnTextChangedImpl onTextChangedListenerValue;
        UiActivityFeedbackBindingImpl.AfterTextChangedImpl afterTextChangedListenerValue;

        // 0xa0 means the proxy changed or a full rebind is due. With a null proxy all three
        // listener values stay null, and setTextWatcher then leaves the edit with no forwarding
        // watcher.
        if ((dirtyFlags & 0xa0L) != 0 && editTextChangeProxy != null) {
            if (beforeTextChangedListener == null) {
                beforeTextChangedListener = new UiActivityFeedbackBindingImpl.BeforeTextChangedImpl();
            }
            // setProxy returns the adapter itself for a non-null proxy. The proxy is non-null
            // here, so the value is the cached adapter.
            beforeTextChangedListenerValue = beforeTextChangedListener.setProxy(editTextChangeProxy);
            if (onTextChangedListener == null) {
                onTextChangedListener = new UiActivityFeedbackBindingImpl.OnTextChangedImpl();
            }
            onTextChangedListenerValue = onTextChangedListener.setProxy(editTextChangeProxy);
            if (afterTextChangedListener == null) {
                afterTextChangedListener = new UiActivityFeedbackBindingImpl.AfterTextChangedImpl();
            }
            afterTextChangedListenerValue = afterTextChangedListener.setProxy(editTextChangeProxy);
        } else {
            afterTextChangedListenerValue = null;
            beforeTextChangedListenerValue = null;
            onTextChangedListenerValue = null;
        }

        boolean typeSelected;
        int visibleWhenCanSend;
        String wordCountText;
        boolean feedbackTypeValue1;
        boolean feedbackTypeValue2;
        boolean feedbackTypeValue3;
        boolean feedbackTypeValue4;
        boolean feedbackTypeValue5;
        boolean feedbackTypeValue6;
        int hiddenWhenCanSend;
        // 0xdf covers every low bit except 0x20, so a pass caused only by a proxy change skips
        // reading the states object.
        if ((dirtyFlags & 0xdfL) != 0) {
            // 0xc3 includes hasText's bit 0x1 as well as 0x2, because the send button's state
            // depends on both. A hasText change must therefore re-evaluate typeSelected too.
            if ((dirtyFlags & 0xc3L) != 0) {
                ObservableField<Boolean> feedbackStatesTypeSelected = feedbackStates != null ? feedbackStates.typeSelected : null;
                // Moves slot 1's listener to the current field, dropping the one on any previous
                // field. A null field leaves the slot unregistered.
                updateRegistration(1, feedbackStatesTypeSelected);
                // safeUnbox turns a null Boolean into false, so a missing states object or an
                // unset field counts as no type selected.
                typeSelected = ViewDataBinding.safeUnbox(feedbackStatesTypeSelected != null ? feedbackStatesTypeSelected.get() : null);
                if (typeSelected) {
                    // 0x200 and 0x100 are pass-local bits recording the outcome. For example,
                    // typeSelected true sets 0x200, which is what lets the hasText read below run.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            } else {
                typeSelected = false;
            }
            // 0xc4 means canSend changed, the states object changed, or a full rebind is due.
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Boolean> feedbackStatesCanSend = feedbackStates != null ? feedbackStates.canSend : null;
                updateRegistration(2, feedbackStatesCanSend);
                boolean canSend = ViewDataBinding.safeUnbox(feedbackStatesCanSend != null ? feedbackStatesCanSend.get() : null);
                if (canSend) {
                    dirtyFlags |= 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L;
                }
                // With canSend true, the edit controls, type buttons, hints and send button become
                // VISIBLE while submitText, submitButton and screenshotImage become GONE. With
                // false or null the two groups swap.
                visibleWhenCanSend = canSend ? View.VISIBLE : View.GONE;
                hiddenWhenCanSend = canSend ? View.GONE : View.VISIBLE;
            } else {
                // These placeholders are never applied, because the apply step tests the same 0xc4
                // mask.
                visibleWhenCanSend = 0;
                hiddenWhenCanSend = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> feedbackStatesWordCountText = feedbackStates != null ? feedbackStates.wordCountText : null;
                updateRegistration(3, feedbackStatesWordCountText);
                // A null field or a null states object yields null, which the apply step sets as
                // the count text.
                wordCountText = feedbackStatesWordCountText != null ? feedbackStatesWordCountText.get() : null;
            } else {
                wordCountText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> feedbackStatesFeedbackType = feedbackStates != null ? feedbackStates.feedbackType : null;
                updateRegistration(4, feedbackStatesFeedbackType);
                // A null Integer unboxes to 0, which matches no button. For example, feedbackType
                // 4 selects only typeButtonFour, and 0 leaves all six unselected.
                int feedbackType = ViewDataBinding.safeUnbox(feedbackStatesFeedbackType != null ? feedbackStatesFeedbackType.get() : null);
                feedbackTypeValue3 = feedbackType == 3;
                feedbackTypeValue5 = feedbackType == 5;
                feedbackTypeValue1 = feedbackType == 1;
                feedbackTypeValue4 = feedbackType == 4;
                feedbackTypeValue6 = feedbackType == 6;
                feedbackTypeValue2 = feedbackType == 2;
            } else {
                feedbackTypeValue5 = false;
                feedbackTypeValue1 = false;
                feedbackTypeValue2 = false;
                feedbackTypeValue3 = false;
                feedbackTypeValue4 = false;
                feedbackTypeValue6 = false;
            }
        } else {
            feedbackTypeValue5 = false;
            feedbackTypeValue1 = false;
            feedbackTypeValue2 = false;
            wordCountText = null;
            feedbackTypeValue3 = false;
            typeSelected = false;
            visibleWhenCanSend = 0;
            hiddenWhenCanSend = 0;
            feedbackTypeValue4 = false;
            feedbackTypeValue6 = false;
        }

        boolean sendEnabled = false;
        boolean hasText;
        // hasText is only read when a type is selected
        if ((dirtyFlags & 0x200L) != 0) {
            // The slot 0 registration follows the hasText field only on passes where typeSelected
            // came out true.
            ObservableField<Boolean> feedbackStatesHasText = feedbackStates != null ? feedbackStates.hasText : null;
            updateRegistration(0, feedbackStatesHasText);
            hasText = ViewDataBinding.safeUnbox(feedbackStatesHasText != null ? feedbackStatesHasText.get() : null);
        } else {
            hasText = false;
        }
        // Kept so the apply step below uses the same mask. The send button is enabled only when
        // typeSelected and hasText are both true: true and false gives disabled, and a false
        // typeSelected leaves sendEnabled false whatever hasText holds.
        long typeSelectedFlags = dirtyFlags & 0xc3L;
        if (typeSelectedFlags != 0 && typeSelected) {
            sendEnabled = hasText;
        }

        // The visibility values are applied only when the canSend block computed them in this
        // pass.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.contentEdit.setVisibility(visibleWhenCanSend);
            this.typeHintText.setVisibility(visibleWhenCanSend);
            this.contentText.setVisibility(visibleWhenCanSend);
            this.countText.setVisibility(visibleWhenCanSend);
            this.submitText.setVisibility(hiddenWhenCanSend);
            this.submitButton.setVisibility(hiddenWhenCanSend);
            this.typeButtonOne.setVisibility(visibleWhenCanSend);
            this.typeButtonTwo.setVisibility(visibleWhenCanSend);
            this.typeButtonThree.setVisibility(visibleWhenCanSend);
            this.typeButtonFour.setVisibility(visibleWhenCanSend);
            this.typeButtonFive.setVisibility(visibleWhenCanSend);
            this.typeButtonSix.setVisibility(visibleWhenCanSend);
            this.hintText.setVisibility(visibleWhenCanSend);
            this.screenshotImage.setVisibility(hiddenWhenCanSend);
            this.emptyHintText.setVisibility(visibleWhenCanSend);
            this.sendButton.setVisibility(visibleWhenCanSend);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The fourth argument is null, so no text-attribute change listener is attached
            // alongside the three forwarding callbacks.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, beforeTextChangedListenerValue, onTextChangedListenerValue, afterTextChangedListenerValue, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // A null count text clears the view.
            TextViewBindingAdapter.setText(this.countText, wordCountText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Each button's selected state is true only when feedbackType equals that button's
            // number, so at most one of the six is selected.
            this.typeButtonOne.setSelected(feedbackTypeValue1);
            this.typeButtonTwo.setSelected(feedbackTypeValue2);
            this.typeButtonThree.setSelected(feedbackTypeValue3);
            this.typeButtonFour.setSelected(feedbackTypeValue4);
            this.typeButtonFive.setSelected(feedbackTypeValue5);
            this.typeButtonSix.setSelected(feedbackTypeValue6);
        }
        if (typeSelectedFlags != 0) {
            // This runs whenever typeSelected, hasText, the states object or a full rebind was
            // dirty, even when the computed value is unchanged.
            this.sendButton.setEnabled(sendEnabled);
        }
    }
    /**
     * Holds the current proxy. setProxy returns null for a null proxy, so the binding then
     * installs no callback instead of one that would call a null target.
     */
    public static class BeforeTextChangedImpl implements TextViewBindingAdapter.BeforeTextChanged{
        public EditTextChangeProxy value;
        public UiActivityFeedbackBindingImpl.BeforeTextChangedImpl setProxy(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3){
            // The target is non-null here, because the binding installs this adapter only after
            // setProxy returned it for a non-null proxy.
            this.value.beforeTextChanged(p0, p1, p2, p3);
        }
    }
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        public EditTextChangeProxy value;
        public UiActivityFeedbackBindingImpl.OnTextChangedImpl setProxy(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3){
            // Passes the text, start, before and count arguments to the proxy unchanged.
            this.value.onTextChanged(p0, p1, p2, p3);
        }
    }
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged{
        public EditTextChangeProxy value;
        public UiActivityFeedbackBindingImpl.AfterTextChangedImpl setProxy(EditTextChangeProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable p0){
            // Forwards the edit's Editable to the proxy after each change.
            this.value.afterTextChanged(p0);
        }
    }
    /* Dirty bits:
        0x1 hasText, 0x2 typeSelected, 0x4 canSend, 0x8 wordCountText, 0x10 feedbackType,
        0x20 editTextChangeProxy, 0x40 feedbackStates, 0x80 full rebind,
        0x100/0x200 typeSelected false/true, 0x400/0x800 and 0x1000/0x2000 canSend false/true */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
