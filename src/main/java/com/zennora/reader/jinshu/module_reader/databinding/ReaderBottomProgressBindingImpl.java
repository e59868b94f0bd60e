/*
 * Binds the reader's bottom progress panel to a ReadBookFragmentStates object, a SeekBar listener
 * and a ClickProxy. Eight observable state fields set the chapter seek bar's max, progress,
 * background and tint colors, the root tint, a shared text color, the theme icon and the mode
 * label. Setters and field-change callbacks set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears them under lock and updates only the views whose bits are set.
 * Bits 0x1 to 0x80 are the eight fields, 0x100 the states object, 0x200 the listener, 0x400 the
 * proxy and 0x800 a full refresh.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

public class ReaderBottomProgressBindingImpl extends ReaderBottomProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only lookups: all eleven views come from the index array
        // filled by mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final ImageView themeIcon;
    @NonNull
    public final TextView modeText;
    // variables
    public OnClickListenerImpl onClickListener;

    // state
    public long dirtyFlags = -1L;

    public ReaderBottomProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @
            NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    public ReaderBottomProgressBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 2 the chapter seek bar; the 8 is the number
        // of observable field slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[0], (SeekBar) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[1], (LinearLayout) bindings[9]);
        // Clears the lookup tags once each view is held in a field.
        this.rootLayout.setTag(null);
        this.chapterSeekBar.setTag(null);
        this.startText = (TextView) bindings[10];
        this.startText.setTag(null);
        this.endText = (TextView) bindings[5];
        this.endText.setTag(null);
        this.themeIcon = (ImageView) bindings[7];
        this.themeIcon.setTag(null);
        this.modeText = (TextView) bindings[8];
        this.modeText.setTag(null);
        this.leftMenuLayout.setTag(null);
        this.rightChapterText.setTag(null);
        this.centerMenuLayout.setTag(null);
        this.leftChapterText.setTag(null);
        this.rightMenuLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is included in every mask in executeBindings, so setting it alone forces a
            // full pass.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Three variable ids are accepted; any other id returns false to show this layout does not
        // declare it.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((ReadBookFragmentStates) variable);
        } else if (BR.chapterSeekBarListener == variableId) {
            setChapterSBCListener((SeekBar.OnSeekBarChangeListener) variable);
        } else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStates(@Nullable ReadBookFragmentStates States) {
        this.states = States;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setChapterSBCListener(@Nullable SeekBar.OnSeekBarChangeListener ChapterSBCListener) {
        this.chapterSBCListener = ChapterSBCListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // The listener is registered under the chapterSeekBarListener id, not a name matching the
        // setter.
        notifyPropertyChanged(BR.chapterSeekBarListener);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration in executeBindings: 0 progressBgColorRes, 1
        // chapterProgress, 2 bgColorRes, 3 progressColorRes, 4 chapterMax, 5 isNight, 6
        // textColorRes, 7 bgIndex.
        switch (localFieldId) {
            case 0:
                return onProgressColorChanged((State<Integer>) object, fieldId);
            case 1:
                return onProgressChanged((State<Integer>) object, fieldId);
            case 2:
                return onBackgroundTintChanged((State<Integer>) object, fieldId);
            case 3:
                return onProgressTintChanged((State<Integer>) object, fieldId);
            case 4:
                return onMaxChanged((State<Integer>) object, fieldId);
            case 5:
                return onNightModeChanged((State<Boolean>) object, fieldId);
            case 6:
                return onTextColorChanged((State<Integer>) object, fieldId);
            case 7:
                return onDayNightChanged((State<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onProgressColorChanged(State<Integer> states, int fieldId) {
        // Each handler marks its own bit only for a whole-value change (BR._all); any other field
        // id returns false and causes no rebind. The handlers below follow the same rule with bits
        // 0x2 to 0x80.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onProgressChanged(State<Integer> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBackgroundTintChanged(State<Integer> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onProgressTintChanged(State<Integer> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMaxChanged(State<Integer> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNightModeChanged(State<Boolean> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextColorChanged(State<Integer> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDayNightChanged(State<Integer> states, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReadBookFragmentStates states = this.states;
        SeekBar.OnSeekBarChangeListener chapterSbcListener = this.chapterSBCListener;
        ClickProxy clickProxy = this.clickProxy;
        int progressColor = 0;
        int progressValue = 0;
        int backgroundTintColor = 0;
        int progressTintColor = 0;
        int maxValue = 0;
        int themeIconRes = 0;
        int textColor = 0;
        String modeTextValue = null;
        View.OnClickListener callbackClickProxy = null;

        // 0x9ff covers every state field plus the states object and full refresh. Example:
        // setStates alone gives 0x100, which hits all eight field masks (each contains 0x100) but
        // none of 0xc00 or 0xa00, so listeners are not rebound.
        if ((dirtyFlags & 0x9ffL) != 0) {
            if ((dirtyFlags & 0x901L) != 0) {
                ObservableField statesProgressColor = null;
                if (states != null) {
                    statesProgressColor = states.progressBgColorRes;
                }
                // Re-points slot 0's listener at the current field, or drops it when states is
                // null, so an old states object stops driving the view.
                updateRegistration(0, statesProgressColor);

                // A missing states object or empty field unboxes to 0; each color field must hold
                // a valid color resource id when bound, since it goes straight to
                // ContextCompat.getColor.
                int progressColorRes = ViewDataBinding.safeUnbox(statesProgressColor != null ? (Integer) statesProgressColor.get() : null);
                progressColor = ContextCompat.getColor(getRoot().getContext(), progressColorRes);
            }
            if ((dirtyFlags & 0x902L) != 0) {
                ObservableField statesProgress = null;
                if (states != null) {
                    statesProgress = states.chapterProgress;
                }
                updateRegistration(1, statesProgress);

                // The same null-to-zero unboxing applies to progress and, below, to max.
                progressValue = ViewDataBinding.safeUnbox(statesProgress != null ? (Integer) statesProgress.get() : null);
            }
            if ((dirtyFlags & 0x904L) != 0) {
                ObservableField statesBackgroundTint = null;
                if (states != null) {
                    statesBackgroundTint = states.bgColorRes;
                }
                updateRegistration(2, statesBackgroundTint);

                int backgroundTintRes = ViewDataBinding.safeUnbox(statesBackgroundTint != null ? (Integer) statesBackgroundTint.get() : null);
                backgroundTintColor = ContextCompat.getColor(getRoot().getContext(), backgroundTintRes);
            }
            if ((dirtyFlags & 0x908L) != 0) {
                ObservableField statesProgressTint = null;
                if (states != null) {
                    statesProgressTint = states.progressColorRes;
                }
                updateRegistration(3, statesProgressTint);

                int progressTintRes = ViewDataBinding.safeUnbox(statesProgressTint != null ? (Integer) statesProgressTint.get() : null);
                progressTintColor = ContextCompat.getColor(getRoot().getContext(), progressTintRes);
            }
            if ((dirtyFlags & 0x910L) != 0) {
                ObservableField statesMax = null;
                if (states != null) {
                    statesMax = states.chapterMax;
                }
                updateRegistration(4, statesMax);

                maxValue = ViewDataBinding.safeUnbox(statesMax != null ? (Integer) statesMax.get() : null);
            }
            if ((dirtyFlags & 0x920L) != 0) {
                ObservableField statesNightMode = null;
                if (states != null) {
                    statesNightMode = states.isNight;
                }
                updateRegistration(5, statesNightMode);

                boolean nightModeValue = ViewDataBinding.safeUnbox(statesNightMode != null ? (Boolean) statesNightMode.get() : null);
                // The icon shows the opposite mode: isNight true gives the sun icon, while false
                // or null gives the night icon.
                themeIconRes = nightModeValue ? R.mipmap.reader_sun : R.mipmap.reader_night;
            }
            if ((dirtyFlags & 0x940L) != 0) {
                ObservableField statesTextColor = null;
                if (states != null) {
                    statesTextColor = states.textColorRes;
                }
                updateRegistration(6, statesTextColor);

                int textColorRes = ViewDataBinding.safeUnbox(statesTextColor != null ? (Integer) statesTextColor.get() : null);
                textColor = ContextCompat.getColor(getRoot().getContext(), textColorRes);
            }
            if ((dirtyFlags & 0x980L) != 0) {
                ObservableField statesDayOrNight = null;
                if (states != null) {
                    statesDayOrNight = states.bgIndex;
                }
                updateRegistration(7, statesDayOrNight);

                // a value of 5 shows the day label, anything else the night label
                boolean isDayLabel = ViewDataBinding.safeUnbox(statesDayOrNight != null ? (Integer) statesDayOrNight.get() : null) == 5;
                // The string is resolved through modeText's own resources.
                modeTextValue = modeText.getResources().getString(isDayLabel ? R.string.reader_day : R.string.reader_night);
            }
        }

        if ((dirtyFlags & 0xc00L) != 0) {
            // A null proxy yields a null listener; otherwise the single cached OnClickListenerImpl
            // is reused and pointed at the new proxy.
            callbackClickProxy = (null == clickProxy) ? (View.OnClickListener) null : (onClickListener == null) ? (onClickListener = new OnClickListenerImpl()).setClickProxy(clickProxy) : onClickListener.setClickProxy(clickProxy);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // The two chapter texts get the raw proxy through bindFastClick, while the four
            // layouts below get the wrapping listener.
            ReaderBindingAdapter.bindFastClick(this.rightChapterText, clickProxy);
            ReaderBindingAdapter.bindFastClick(this.leftChapterText, clickProxy);
            CommonBindingAdapter.bindOnClick(this.rootLayout, callbackClickProxy);
            CommonBindingAdapter.bindOnClick(this.leftMenuLayout, callbackClickProxy);
            CommonBindingAdapter.bindOnClick(this.centerMenuLayout, callbackClickProxy);
            CommonBindingAdapter.bindOnClick(this.rightMenuLayout, callbackClickProxy);
        }
        // setBackgroundTintList needs API 21; older builds compute the color but never apply it.
        if (getBuildSdkInt() >= 21) {
            if ((dirtyFlags & 0x904L) != 0) {
                // api target 21
                this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTintColor));
            }
        }
        // Max is set before progress because SeekBar clamps progress to the current max. Example:
        // with the default max of 100, applying progress 250 first would clamp it to 100 before
        // max 300 arrived.
        if ((dirtyFlags & 0x910L) != 0) {
            this.chapterSeekBar.setMax(maxValue);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            SeekBarBindingAdapter.setProgress(this.chapterSeekBar, progressValue);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // The progress background color is applied on every SDK level, unlike the tint list
            // below.
            ReaderBindingAdapter.bindProgressBgColor(this.chapterSeekBar, progressColor);
        }
        if (getBuildSdkInt() >= 21) {
            if ((dirtyFlags & 0x908L) != 0) {
                // api target 21
                this.chapterSeekBar.setProgressTintList(Converters.convertColorToColorStateList(progressTintColor));
            }
        }
        // 0xa00 is the listener bit plus full refresh; a new listener is rebound without touching
        // the other views.
        if ((dirtyFlags & 0xa00L) != 0) {
            ReaderBindingAdapter.bindSeekBarChangeListener(this.chapterSeekBar, chapterSbcListener);
        }
        // One text color is shared by the five text views, so a single textColorRes change
        // recolors them together.
        if ((dirtyFlags & 0x940L) != 0) {
            this.startText.setTextColor(textColor);
            this.endText.setTextColor(textColor);
            this.modeText.setTextColor(textColor);
            this.rightChapterText.setTextColor(textColor);
            this.leftChapterText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            ReaderBindingAdapter.bindBackground(this.themeIcon, themeIconRes);
        }
        if ((dirtyFlags & 0x980L) != 0) {
            TextViewBindingAdapter.setText(this.modeText, modeTextValue);
        }
    }

    /**
     * Forwards clicks to whichever proxy was last set; one instance is cached per binding in
     * onClickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public ClickProxy clickProxy;

        public OnClickListenerImpl setClickProxy(ClickProxy clickProxy) {
            this.clickProxy = clickProxy;
            // Returning null for a null proxy lets executeBindings hand the result straight to the
            // views.
            return clickProxy == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.clickProxy.onClick(view);
        }
    }
}
