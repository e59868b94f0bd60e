/*
 * Binds the reader's settings panel to three inputs: a ReadBookFragmentStates object, a ClickProxy
 * and a brightness SeekBar listener. The setters and onFieldChange only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes those bits, reads the State fields it needs,
 * turns color and drawable resource IDs into values, and pushes text colors, tints, selection
 * states, seek bar progress and click listeners onto the views. Bits 0x1 to 0x2000 track the
 * fourteen observed State fields, 0x4000 the states object, 0x8000 the seek bar listener, 0x10000
 * the click proxy and 0x20000 a full invalidation. Higher bits are set only inside
 * executeBindings, to record which branch of a condition a later step needs.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

/**
 * Views that carry an ID are handed to the superclass constructor and exposed there by name. The
 * mboundView fields below hold views that have binding expressions but no ID, so they are
 * reachable only through this class.
 */
public class ReaderSettingMoreLayoutBindingImpl extends ReaderSettingMoreLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;

        // Gives the four ID-only containers that have no binding expressions fixed slots 33 to 36
        // in the bindings array, so mapBindings can find them by ID instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_size_ll, 33);
        sViewsWithIds.put(R.id.txt_line_space_ll, 34);
        sViewsWithIds.put(R.id.bg_ll, 35);
        sViewsWithIds.put(R.id.turn_page_ll, 36);
    }
    // views
    @NonNull
    public final TextView mboundView10;
    /**
     * Shows the font size as text, set from the fontSize field under mask 0x25000. Like the other
     * mboundView text fields, it also takes the shared text color.
     */
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView28;
    /**
     * Indicator for following the system brightness. Its background drawable, selected state and
     * background tint all come from the systemBrightness, checkIconRes, isNight and color fields.
     */
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final TextView mboundView7;
    /**
     * Indicator for the eye protection option. It is selected by eyeProtection, and its background
     * is tinted with the text color at night and the progress color by day.
     */
    @NonNull
    public final ImageView mboundView9;
    // OnClickListener
    public OnClickListenerImpl mClickClickListener;

    /**
     * 37 is the size of the bindings array, indexes 0 to 36. mapBindings fills it by walking the
     * view tree: views with binding expressions are found through their tags, and the four ID-only
     * views are found through sViewsWithIds.
     */
    public ReaderSettingMoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludedLayouts, sViewsWithIds));
    }
    public ReaderSettingMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, which matches localFieldId values 0 to 13 in
        // onFieldChange. The casts follow the parameter order of the superclass constructor, so
        // the indexes here are not in order, and a wrong index would hand the wrong view to a
        // named field.
        super(bindingComponent, root, 14
            , (LinearLayout) bindings[35]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[12]
            , (SeekBar) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[18]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[20]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[26]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[36]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[34]
            , (LinearLayout) bindings[33]
            );
        // Each view located through its binding tag has that tag reset to null once mapped, so the
        // tag is free again for other code.
        this.bgTitle.setTag(null);
        this.settingLayout.setTag(null);
        this.lightIcon.setTag(null);
        this.bgItem1.setTag(null);
        this.bgItem2.setTag(null);
        this.bgItem3.setTag(null);
        this.bgItem4.setTag(null);
        this.sizeIncrease.setTag(null);
        this.sizeDecrease.setTag(null);
        this.lightSeekBar.setTag(null);
        this.followSysLayout.setTag(null);
        this.lightText.setTag(null);
        this.lineSpace1.setTag(null);
        this.lineSpace2.setTag(null);
        this.lineSpace3.setTag(null);
        this.lineSpace4.setTag(null);
        this.lineSpace5.setTag(null);
        // The unnamed views are pulled from the same bindings array by their slot index and
        // cleared of their tags like the named ones.
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.moreSettingLayout.setTag(null);
        this.lightTitle.setTag(null);
        this.bgItemMore.setTag(null);
        this.extraOptionLayout.setTag(null);
        this.turnPage1.setTag(null);
        this.turnPage2.setTag(null);
        this.turnPage3.setTag(null);
        this.lineSpaceTitle.setTag(null);
        this.sizeTitle.setTag(null);
        this.turnPageTitle.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with just 0x20000. Each mask over the source
        // bits in executeBindings includes 0x20000, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because a full invalidation already covers any
                // bits that were pending.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do. This layout has no included
        // child bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable ID to its setter: BR.vm to setStates, BR.lightSeekBarListener to
        // setLightSBCListener and BR.click to setClickProxy.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((ReadBookFragmentStates) variable);
        }
        else if (BR.lightSeekBarListener == variableId) {
            setLightSBCListener((SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            // Reports false for variable IDs this layout does not use, so the caller can tell the
            // value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable ClickProxy Click) {
        // The reference is stored before the lock is taken. Only the flag update is synchronized
        // against executeBindings reading and clearing the flags.
        this.mClick = Click;
        synchronized(this) {
            // 0x10000 is tested only together with 0x20000 as mask 0x30000, which rebuilds the
            // click listeners on every clickable view.
            mDirtyFlags |= 0x10000L;
        }
        // Lets observers registered on this binding's BR.click property see the new proxy before
        // the views are rebound.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setStates(@Nullable ReadBookFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x4000 is part of every mask that reads a State field. A new states object therefore
            // re-reads all observed fields and moves their listeners to the new object's fields.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLightSBCListener(@Nullable SeekBar.OnSeekBarChangeListener LightSBCListener) {
        this.mLightSBCListener = LightSBCListener;
        synchronized(this) {
            // 0x8000 is tested only in mask 0x28000, so a new listener rebinds the seek bar
            // listener and nothing else.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.lightSeekBarListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration when the field was
        // registered. Each slot maps to the handler for the State that was placed in it.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesItemBgColor((State) object, fieldId);
            case 1 :
                return onChangeStatesLightProgress((State) object, fieldId);
            case 2 :
                return onChangeStatesPanelBgColor((State) object, fieldId);
            case 3 :
                return onChangeStatesNormalItemColor((State) object, fieldId);
            case 4 :
                return onChangeStatesNightMode((State) object, fieldId);
            case 5 :
                return onChangeStatesTextColor((State) object, fieldId);
            case 6 :
                return onChangeStatesLineSpaceMode((State) object, fieldId);
            case 7 :
                return onChangeStatesTurnPageMode((State) object, fieldId);
            case 8 :
                return onChangeStatesProgressColor((State) object, fieldId);
            case 9 :
                return onChangeStatesFollowSysLight((State) object, fieldId);
            case 10 :
                return onChangeStatesExtraOptionChecked((State) object, fieldId);
            case 11 :
                return onChangeStatesFollowSysSelectedBg((State) object, fieldId);
            case 12 :
                return onChangeStatesFontSize((State) object, fieldId);
            case 13 :
                return onChangeStatesBgMode((State) object, fieldId);
        }
        // An unknown slot causes no rebind.
        return false;
    }
    /**
     * Each handler reacts only to BR._all, meaning the State's whole value changed, and sets the
     * bit 1 shifted left by its slot number. Slot 0 sets 0x1, and slot 5, the text color, sets
     * 0x20. Any other fieldId returns false and causes no rebind.
     */
    public final boolean onChangeStatesItemBgColor(State<Integer> StatesItemBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives mask 0x24002. That mask re-reads brightness, recomputes the low and high
     * thresholds and resets the seek bar progress.
     */
    public final boolean onChangeStatesLightProgress(State<Integer> StatesLightProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesPanelBgColor(State<Integer> StatesPanelBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesNormalItemColor(State<Integer> StatesNormalItemColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of masks 0x24130, 0x24010 and 0x24b30. Night mode therefore affects the eye
     * protection tint, the line spacing tint mode and the follow-system tint.
     */
    public final boolean onChangeStatesNightMode(State<Boolean> StatesNightMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in many masks because the text color serves as label color, as the tint of
     * selected turn page buttons and as a night tint.
     */
    public final boolean onChangeStatesTextColor(State<Integer> StatesTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLineSpaceMode(State<Integer> StatesLineSpaceMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesTurnPageMode(State<Integer> StatesTurnPageMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesProgressColor(State<Integer> StatesProgressColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 controls which drawable and tint the follow-system indicator uses, and whether it
     * is selected.
     */
    public final boolean onChangeStatesFollowSysLight(State<Boolean> StatesFollowSysLight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesExtraOptionChecked(State<Boolean> StatesExtraOptionChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 matters only while the system brightness is followed. Only then is checkIconRes
     * read and used as the indicator's background.
     */
    public final boolean onChangeStatesFollowSysSelectedBg(State<Integer> StatesFollowSysSelectedBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is tested in mask 0x25000, which updates only the font size text.
     */
    public final boolean onChangeStatesFontSize(State<Integer> StatesFontSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is tested in mask 0x26000, which updates only the selected state of the five
     * background choices.
     */
    public final boolean onChangeStatesBgMode(State<Integer> StatesBgMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. Any change that arrives while views are
        // being updated sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The three variables are read once, so the whole pass works on the same references even
        // if a setter runs at the same time.
        ReadBookFragmentStates states = mStates;
        SeekBar.OnSeekBarChangeListener LightSBCListener = mLightSBCListener;
        ClickProxy Click = mClick;
        Integer followSysTintRes = null;
        int normalItemColor;
        Boolean nightModeValue;
        Integer progressColorRes;
        int progressColor;
        boolean notFollowSysLight;
        boolean isLineSpace4;
        boolean isLineSpace5;
        int lightLow;
        boolean isBg4;
        boolean followSysLight;
        boolean isBg3;
        boolean nightMode;
        String fontSizeText;
        boolean isBg2;
        boolean isLineSpace3;
        Integer normalItemColorRes;
        int lightProgress;
        boolean isBg1;
        int panelBgColor;
        Integer lightProgressValue;
        boolean extraOptionChecked;
        Integer textColorRes;
        int itemBgColor;
        boolean isLineSpace2;
        boolean isLineSpace1;
        ObservableField lightProgressField;
        boolean isBg5;
        ObservableField normalItemColorField;
        ObservableField nightModeField;
        boolean isTurnPage2;
        ObservableField textColorField;
        boolean isTurnPage3;
        int textColor;
        ObservableField progressColorField;
        boolean isTurnPage1;
        PorterDuff.Mode tintMode;

        // 0x27fff covers all fourteen State bits, the states object and full invalidation. When
        // none of them is set, the whole first stage is skipped and every derived local takes the
        // default from the else branch below.
        if ((0x27fffL & dirtyFlags) != 0L) {
            // Reads progressBgColorRes. That color later tints the size and line spacing buttons
            // and the seek bar's progress background.
            if ((dirtyFlags & 0x24001L) != 0L) {
                ObservableField itemBgColorField;
                if (states != null) {
                    itemBgColorField = states.progressBgColorRes;
                } else {
                    itemBgColorField = null;
                }
                // Registers a listener on this field under slot 0, so changes to it come back
                // through onFieldChange. Passing null when states is null drops the listener for
                // that slot.
                updateRegistration(0, itemBgColorField);
                // safeUnbox turns a missing value into 0 before it is passed to
                // ContextCompat.getColor.
                int colorRes = ViewDataBinding.safeUnbox(itemBgColorField != null ? (Integer) itemBgColorField.get() : null);
                itemBgColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                itemBgColor = 0;
            }
            long lightFlags = dirtyFlags & 0x24002L;
            if (lightFlags != 0L) {
                if (states != null) {
                    lightProgressField = states.brightness;
                } else {
                    lightProgressField = null;
                }
                updateRegistration(1, lightProgressField);
                if (lightProgressField != null) {
                    lightProgressValue = (Integer) lightProgressField.get();
                } else {
                    lightProgressValue = null;
                }
                lightProgress = ViewDataBinding.safeUnbox(lightProgressValue);
                // A brightness of 10 or less counts as low, so 10 gives lightLow 1 and 11 gives 0.
                if (lightProgress <= 10) {
                    lightLow = 1;
                } else {
                    lightLow = 0;
                }
                if (lightFlags != 0L) {
                    if (lightLow != 0) {
                        // 0x800000 records the low case and 0x400000 the not-low case. 0x400000
                        // later makes the second stage check the upper limit.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                lightProgressField = null;
                lightProgressValue = null;
                lightLow = 0;
                lightProgress = 0;
            }
            // Reads bgColorRes, which later becomes the panel's background tint.
            if ((dirtyFlags & 0x24004L) != 0L) {
                ObservableField panelBgColorField;
                if (states != null) {
                    panelBgColorField = states.bgColorRes;
                } else {
                    panelBgColorField = null;
                }
                updateRegistration(2, panelBgColorField);
                int colorRes = ViewDataBinding.safeUnbox(panelBgColorField != null ? (Integer) panelBgColorField.get() : null);
                panelBgColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                panelBgColor = 0;
            }
            // Reads strokeColorRes. It tints moreSettingLayout and is the color for any turn page
            // button that is not selected.
            if ((dirtyFlags & 0x24008L) != 0L) {
                if (states != null) {
                    normalItemColorField = states.strokeColorRes;
                } else {
                    normalItemColorField = null;
                }
                updateRegistration(3, normalItemColorField);
                if (normalItemColorField != null) {
                    normalItemColorRes = (Integer) normalItemColorField.get();
                } else {
                    normalItemColorRes = null;
                }
                int colorRes = ViewDataBinding.safeUnbox(normalItemColorRes);
                normalItemColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                normalItemColorField = null;
                normalItemColorRes = null;
                normalItemColor = 0;
            }
            // 0x24130 covers night mode, the text color and the progress color, which are all the
            // inputs that choose a night or day tint.
            long nightFlags = dirtyFlags & 0x24130L;
            if (nightFlags != 0L) {
                if (states != null) {
                    nightModeField = states.isNight;
                } else {
                    nightModeField = null;
                }
                updateRegistration(4, nightModeField);
                if (nightModeField != null) {
                    nightModeValue = (Boolean) nightModeField.get();
                } else {
                    nightModeValue = null;
                }
                nightMode = ViewDataBinding.safeUnbox(nightModeValue);
                if (nightFlags != 0L) {
                    if (nightMode) {
                        // 0x80000 marks night, which needs the text color, and 0x40000 marks day,
                        // which needs the progress color. The later blocks load only the color the
                        // chosen branch uses.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x24010L) != 0L) {
                    // 0x200000 and 0x100000 record the night or day branch for the line spacing
                    // tint mode.
                    dirtyFlags |= nightMode ? 2097152L : 1048576L;
                }
                // Bit 0x8000000 is set only further down, in the follow-system block, so it is not
                // yet set here. The second stage repeats this choice once notFollowSysLight is
                // known.
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    dirtyFlags |= nightMode ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x24010L) != 0L) {
                    // Line spacing button backgrounds blend their tint with SCREEN at night and
                    // MULTIPLY by day.
                    if (nightMode) {
                        tintMode = PorterDuff.Mode.SCREEN;
                    } else {
                        tintMode = PorterDuff.Mode.MULTIPLY;
                    }
                } else {
                    tintMode = null;
                }
            } else {
                nightModeValue = null;
                tintMode = null;
                nightModeField = null;
                nightMode = false;
            }
            // Reads textColorRes and converts it to a color. The resource ID is kept as well
            // because the follow-system tint later picks between resource IDs.
            if ((dirtyFlags & 0x24020L) != 0L) {
                if (states != null) {
                    textColorField = states.textColorRes;
                } else {
                    textColorField = null;
                }
                updateRegistration(5, textColorField);
                if (textColorField != null) {
                    textColorRes = (Integer) textColorField.get();
                } else {
                    textColorRes = null;
                }
                int colorRes = ViewDataBinding.safeUnbox(textColorRes);
                textColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                textColorField = null;
                textColorRes = null;
                textColor = 0;
            }
            // lineSpace values 1 to 5 select the matching button. For example, mode 3 makes only
            // isLineSpace3 true. Any other value, including 0 from a null field, selects none.
            if ((dirtyFlags & 0x24040L) != 0L) {
                ObservableField lineSpaceModeField;
                if (states != null) {
                    lineSpaceModeField = states.lineSpace;
                } else {
                    lineSpaceModeField = null;
                }
                updateRegistration(6, lineSpaceModeField);
                int lineSpaceMode = ViewDataBinding.safeUnbox(lineSpaceModeField != null ? (Integer) lineSpaceModeField.get() : null);
                isLineSpace1 = lineSpaceMode == 1;
                if (lineSpaceMode == 4) {
                    isLineSpace4 = true;
                } else {
                    isLineSpace4 = false;
                }
                isLineSpace2 = lineSpaceMode == 2;
                if (lineSpaceMode == 5) {
                    isLineSpace5 = true;
                } else {
                    isLineSpace5 = false;
                }
                isLineSpace3 = lineSpaceMode == 3;
            } else {
                isLineSpace3 = false;
                isLineSpace1 = false;
                isLineSpace4 = false;
                isLineSpace2 = false;
                isLineSpace5 = false;
            }
            // The mask includes the text and normal item colors because each turn page button's
            // tint is one of those two colors, chosen by the page mode.
            long turnPageFlags = dirtyFlags & 0x240a8L;
            if (turnPageFlags != 0L) {
                ObservableField turnPageModeField;
                if (states != null) {
                    turnPageModeField = states.pageMode;
                } else {
                    turnPageModeField = null;
                }
                // Registers pageMode under slot 7, so a new page mode re-runs this block and
                // retints the turn page buttons.
                updateRegistration(7, turnPageModeField);
                int turnPageMode = ViewDataBinding.safeUnbox(turnPageModeField != null ? (Integer) turnPageModeField.get() : null);
                if (turnPageMode == 3) {
                    isTurnPage3 = true;
                } else {
                    isTurnPage3 = false;
                }
                if (turnPageMode == 1) {
                    isTurnPage1 = true;
                } else {
                    isTurnPage1 = false;
                }
                if (turnPageMode == 2) {
                    isTurnPage2 = true;
                } else {
                    isTurnPage2 = false;
                }
                if (turnPageFlags != 0L) {
                    // These three lines record, for each mode value 3, 1 and 2, whether it is
                    // active. The second stage loads the text color for an active mode and the
                    // normal item color for an inactive one.
                    dirtyFlags |= isTurnPage3 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x240a8L) != 0L) {
                    dirtyFlags |= isTurnPage1 ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x240a8L) != 0L) {
                    dirtyFlags |= isTurnPage2 ? 8589934592L : 4294967296L;
                }
            } else {
                isTurnPage2 = false;
                isTurnPage3 = false;
                isTurnPage1 = false;
            }
            // Reads progressColorRes, which tints the seek bar progress and serves as the day
            // tint.
            if ((dirtyFlags & 0x24100L) != 0L) {
                if (states != null) {
                    progressColorField = states.progressColorRes;
                } else {
                    progressColorField = null;
                }
                updateRegistration(8, progressColorField);
                if (progressColorField != null) {
                    progressColorRes = (Integer) progressColorField.get();
                } else {
                    progressColorRes = null;
                }
                int colorRes = ViewDataBinding.safeUnbox(progressColorRes);
                progressColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                progressColorRes = null;
                progressColorField = null;
                progressColor = 0;
            }
            // The mask joins the system-brightness flag with every input to the indicator's
            // drawable and tint: checkIconRes, night mode, and the text and progress colors.
            if ((dirtyFlags & 0x24b30L) != 0L) {
                ObservableField followSysLightField;
                if (states != null) {
                    followSysLightField = states.systemBrightness;
                } else {
                    followSysLightField = null;
                }
                updateRegistration(9, followSysLightField);
                followSysLight = ViewDataBinding.safeUnbox(followSysLightField != null ? (Boolean) followSysLightField.get() : null);
                notFollowSysLight = !followSysLight;
                // 0x8000000 means the system brightness is not followed, so the tint comes from
                // the night or day color. 0x4000000 means it is followed, and white is used.
                if ((dirtyFlags & 0x24330L) != 0L) {
                    if (notFollowSysLight) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // 0x80000000 selects the selector drawable for the not-following case. 0x40000000
                // selects the checkIconRes drawable for the following case.
                if ((dirtyFlags & 0x24a00L) != 0L) {
                    dirtyFlags |= notFollowSysLight ? 2147483648L : 1073741824L;
                }
            } else {
                followSysLight = false;
                notFollowSysLight = false;
            }
            // Reads eyeProtection. Only the selected state of the eye protection indicator depends
            // on it.
            if ((dirtyFlags & 0x24400L) != 0L) {
                ObservableField extraOptionCheckedField;
                if (states != null) {
                    extraOptionCheckedField = states.eyeProtection;
                } else {
                    extraOptionCheckedField = null;
                }
                updateRegistration(10, extraOptionCheckedField);
                extraOptionChecked = ViewDataBinding.safeUnbox(extraOptionCheckedField != null ? (Boolean) extraOptionCheckedField.get() : null);
            } else {
                extraOptionChecked = false;
            }
            // The font size is shown as plain digits, so 18 becomes "18" and a missing value
            // becomes "0".
            if ((dirtyFlags & 0x25000L) != 0L) {
                ObservableField fontSizeField;
                if (states != null) {
                    fontSizeField = states.fontSize;
                } else {
                    fontSizeField = null;
                }
                updateRegistration(12, fontSizeField);
                fontSizeText = String.valueOf(ViewDataBinding.safeUnbox(fontSizeField != null ? (Integer) fontSizeField.get() : null));
            } else {
                fontSizeText = null;
            }
            // bgIndex values 1 to 4 select bgItem1 to bgItem4 and 5 selects bgItemMore. Any other
            // value leaves all five unselected.
            if ((dirtyFlags & 0x26000L) != 0L) {
                ObservableField bgModeField;
                if (states != null) {
                    bgModeField = states.bgIndex;
                } else {
                    bgModeField = null;
                }
                updateRegistration(13, bgModeField);
                int bgMode = ViewDataBinding.safeUnbox(bgModeField != null ? (Integer) bgModeField.get() : null);
                isBg5 = bgMode == 5;
                isBg1 = bgMode == 1;
                isBg2 = bgMode == 2;
                isBg4 = bgMode == 4;
                isBg3 = bgMode == 3;
            } else {
                isBg1 = false;
                isBg2 = false;
                isBg3 = false;
                isBg4 = false;
                isBg5 = false;
            }
        } else {
            // Defaults used when no State-related bit is set. The writes below are guarded by the
            // same bits, so none of these defaults reaches a view.
            fontSizeText = null;
            nightModeValue = null;
            tintMode = null;
            textColorField = null;
            progressColorField = null;
            normalItemColorField = null;
            normalItemColorRes = null;
            lightProgressField = null;
            nightModeField = null;
            lightProgressValue = null;
            progressColorRes = null;
            textColorRes = null;
            isBg2 = false;
            isBg1 = false;
            isBg3 = false;
            isBg4 = false;
            isTurnPage2 = false;
            isLineSpace2 = false;
            isTurnPage1 = false;
            isLineSpace1 = false;
            isBg5 = false;
            isTurnPage3 = false;
            extraOptionChecked = false;
            followSysLight = false;
            normalItemColor = 0;
            textColor = 0;
            itemBgColor = 0;
            lightLow = 0;
            panelBgColor = 0;
            lightProgress = 0;
            progressColor = 0;
            nightMode = false;
            notFollowSysLight = false;
            isLineSpace3 = false;
            isLineSpace4 = false;
            isLineSpace5 = false;
        }
        View.OnClickListener ClickClickListener;
        OnClickListenerImpl ClickBindOnClick;
        // Listeners are built only when the proxy or full invalidation changed and a proxy exists.
        // Otherwise null is passed down, which clears the listeners.
        if ((dirtyFlags & 0x30000L) != 0L && Click != null) {
            OnClickListenerImpl listenerImpl = mClickClickListener;
            // One OnClickListenerImpl is created lazily and then reused. Later passes only swap
            // its proxy.
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickClickListener = listenerImpl;
            }
            ClickBindOnClick = listenerImpl.setProxy(Click);
            // moreSettingLayout gets the proxy's own clickListener field rather than the wrapper
            // that forwards to ClickProxy.onClick.
            ClickClickListener = Click.clickListener;
        } else {
            ClickBindOnClick = null;
            ClickClickListener = null;
        }
        // White is the indicator tint while the system brightness is followed, which is bit
        // 0x4000000. The 0 in the other branch is never used, because the tint then takes the
        // night or day resource.
        int whiteColorRes = (dirtyFlags & 0x4000000L) != 0L ? R.color.white : 0;
        Drawable followSysBackground;
        int lightHigh;
        // The second stage runs only for branch bits set in the first stage. It loads values that
        // only some branches need, such as the upper brightness limit, per-button colors, the
        // night-mode split for the follow-system tint and checkIconRes.
        if ((dirtyFlags & 0xf4b400000L) != 0L) {
            long lightNotLowFlags = dirtyFlags & 0x400000L;
            if (lightNotLowFlags != 0L) {
                if (states != null) {
                    lightProgressField = states.brightness;
                }
                updateRegistration(1, lightProgressField);
                // Falls back to the value read in the first stage when the field is gone. For
                // example, brightness 250 reaches 240 or more and sets lightHigh.
                lightProgress = ViewDataBinding.safeUnbox(lightProgressField != null ? (Integer) lightProgressField.get() : lightProgressValue);
                if (lightProgress >= 240) {
                    lightHigh = 1;
                } else {
                    lightHigh = 0;
                }
                if (lightNotLowFlags != 0L) {
                    // 0x2000000000 records brightness at 240 or above and 0x1000000000 below it.
                    dirtyFlags |= lightHigh != 0 ? 137438953472L : 68719476736L;
                }
            } else {
                lightHigh = 0;
            }
            // 0x501000000 means at least one page mode is inactive, so the normal item color is
            // needed.
            if ((dirtyFlags & 0x501000000L) != 0L) {
                if (states != null) {
                    normalItemColorField = states.strokeColorRes;
                }
                updateRegistration(3, normalItemColorField);
                int colorRes = ViewDataBinding.safeUnbox(normalItemColorField != null ? (Integer) normalItemColorField.get() : normalItemColorRes);
                normalItemColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            }
            // Night mode is read again now that 0x8000000 may be set. The branch bits 0x20000000
            // and 0x10000000 then tell the later blocks which color the follow-system tint needs.
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (states != null) {
                    nightModeField = states.isNight;
                }
                updateRegistration(4, nightModeField);
                nightMode = ViewDataBinding.safeUnbox(nightModeField != null ? (Boolean) nightModeField.get() : nightModeValue);
                if ((dirtyFlags & 0x24130L) != 0L) {
                    if (nightMode) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x24010L) != 0L) {
                    dirtyFlags |= nightMode ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x8000000L) != 0L) {
                    dirtyFlags |= nightMode ? 536870912L : 268435456L;
                }
            }
            // 0xa02000000 means some page mode is active, so the text color is needed.
            if ((dirtyFlags & 0xa02000000L) != 0L) {
                if (states != null) {
                    textColorField = states.textColorRes;
                }
                updateRegistration(5, textColorField);
                if (textColorField != null) {
                    textColorRes = (Integer) textColorField.get();
                }
                int colorRes = ViewDataBinding.safeUnbox(textColorRes);
                textColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            }
            // checkIconRes is registered in slot 11 only on this path, which runs while the system
            // brightness is followed.
            if ((dirtyFlags & 0x40000000L) != 0L) {
                ObservableField followSysSelectedBgField;
                if (states != null) {
                    followSysSelectedBgField = states.checkIconRes;
                } else {
                    followSysSelectedBgField = null;
                }
                updateRegistration(11, followSysSelectedBgField);
                int drawableRes = ViewDataBinding.safeUnbox(followSysSelectedBgField != null ? (Integer) followSysSelectedBgField.get() : null);
                // Loads the drawable for the checkIconRes resource ID. A missing value is unboxed
                // to 0 first.
                followSysBackground = ContextCompat.getDrawable(getRoot().getContext(), drawableRes);
            } else {
                followSysBackground = null;
            }
        } else {
            followSysBackground = null;
            lightHigh = 0;
        }
        // For each of the three page modes, the tint is the text color when that mode is active
        // and the normal item color otherwise.
        long turnPageTintFlags = dirtyFlags & 0x240a8L;
        int turnPage3Tint;
        int turnPage2Tint;
        int turnPage1Tint;
        if (turnPageTintFlags != 0L) {
            turnPage3Tint = isTurnPage3 ? textColor : normalItemColor;
            turnPage2Tint = isTurnPage2 ? textColor : normalItemColor;
            turnPage1Tint = isTurnPage1 ? textColor : normalItemColor;
        } else {
            turnPage3Tint = 0;
            turnPage2Tint = 0;
            turnPage1Tint = 0;
        }
        long followSysBgFlags = dirtyFlags & 0x24a00L;
        // When the system brightness is not followed, the selector drawable replaces whatever was
        // loaded. When it is followed, the checkIconRes drawable from above is kept.
        if (followSysBgFlags != 0L) {
            if (notFollowSysLight) {
                followSysBackground = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.reader_light_follow_sys_selector);
            }
        } else {
            followSysBackground = null;
        }
        // Loads the text color resource for the night branches. It is converted to a color only
        // when night mode itself is on, bit 0x80000.
        if ((dirtyFlags & 0x20080000L) != 0L) {
            if (states != null) {
                textColorField = states.textColorRes;
            }
            updateRegistration(5, textColorField);
            if (textColorField != null) {
                textColorRes = (Integer) textColorField.get();
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                int colorRes = ViewDataBinding.safeUnbox(textColorRes);
                textColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            }
        }
        // Loads the progress color resource for the day branches. It is converted to a color only
        // for bit 0x40000.
        if ((dirtyFlags & 0x10040000L) != 0L) {
            if (states != null) {
                progressColorField = states.progressColorRes;
            }
            updateRegistration(8, progressColorField);
            if (progressColorField != null) {
                progressColorRes = (Integer) progressColorField.get();
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                int colorRes = ViewDataBinding.safeUnbox(progressColorRes);
                progressColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            }
        }
        // the shown brightness is 0 up to 10 and capped at 240
        if ((dirtyFlags & 0x400000L) != 0L) {
            // lightHigh is set only under bit 0x400000, so the limit is applied only to values
            // that are above 10.
            if (lightHigh != 0) {
                lightProgress = 240;
            }
        } else {
            // Without the not-low bit the value is zeroed. That covers both low brightness and a
            // pass in which brightness was not re-read.
            lightProgress = 0;
        }
        // The eye protection indicator is tinted with the text color at night and the progress
        // color by day.
        long nightTintFlags = dirtyFlags & 0x24130L;
        int extraOptionTint;
        if (nightTintFlags != 0L) {
            if (nightMode) {
                extraOptionTint = textColor;
            } else {
                extraOptionTint = progressColor;
            }
        } else {
            extraOptionTint = 0;
        }
        long lightProgressFlags = dirtyFlags & 0x24002L;
        // For example, 5 gives 0 because it is low, 120 stays 120, and 250 gives 240 through the
        // limit above.
        int seekBarProgress = lightProgressFlags != 0L ? lightLow != 0 ? 0 : lightProgress : 0;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            // Picks a resource ID rather than a color: text color at night, progress color by day.
            // It is converted further down.
            followSysTintRes = nightMode ? textColorRes : progressColorRes;
        }
        long followSysTintFlags = dirtyFlags & 0x24330L;
        int followSysTint;
        if (followSysTintFlags != 0L) {
            // When the system brightness is not followed, the night or day resource is used, and
            // otherwise white.
            int colorRes = ViewDataBinding.safeUnbox(Integer.valueOf(notFollowSysLight ? followSysTintRes.intValue() : whiteColorRes));
            followSysTint = ContextCompat.getColor(getRoot().getContext(), colorRes);
        } else {
            followSysTint = 0;
        }
        // One text color is shared by every label, the three turn page buttons and the unnamed
        // text views.
        if ((dirtyFlags & 0x24020L) != 0L) {
            this.bgTitle.setTextColor(textColor);
            this.lightText.setTextColor(textColor);
            this.mboundView10.setTextColor(textColor);
            this.mboundView13.setTextColor(textColor);
            this.mboundView28.setTextColor(textColor);
            this.mboundView7.setTextColor(textColor);
            this.lightTitle.setTextColor(textColor);
            this.turnPage1.setTextColor(textColor);
            this.turnPage2.setTextColor(textColor);
            this.turnPage3.setTextColor(textColor);
            this.lineSpaceTitle.setTextColor(textColor);
            this.sizeTitle.setTextColor(textColor);
            this.turnPageTitle.setTextColor(textColor);
        }
        // Most views get the shared forwarding listener. The size buttons instead pass the proxy
        // itself to bindFastClick.
        if ((dirtyFlags & 0x30000L) != 0L) {
            CommonBindingAdapter.bindOnClick(this.settingLayout, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.lightIcon, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.bgItem1, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.bgItem2, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.bgItem3, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.bgItem4, ClickBindOnClick);
            ReaderBindingAdapter.bindFastClick(this.sizeIncrease, Click);
            ReaderBindingAdapter.bindFastClick(this.sizeDecrease, Click);
            CommonBindingAdapter.bindOnClick(this.followSysLayout, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.lineSpace1, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.lineSpace2, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.lineSpace3, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.lineSpace4, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.lineSpace5, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.moreSettingLayout, ClickClickListener);
            CommonBindingAdapter.bindOnClick(this.bgItemMore, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.extraOptionLayout, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.turnPage1, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.turnPage2, ClickBindOnClick);
            CommonBindingAdapter.bindOnClick(this.turnPage3, ClickBindOnClick);
        }
        // Background tint lists exist only from API 21, so on older devices the panel keeps its
        // default background color.
        if ((dirtyFlags & 0x24004L) != 0L && getBuildSdkInt() >= 21) {
            this.settingLayout.setBackgroundTintList(Converters.convertColorToColorStateList(panelBgColor));
        }
        if ((dirtyFlags & 0x26000L) != 0L) {
            ReaderBindingAdapter.bindSelectState(this.bgItem1, isBg1);
            ReaderBindingAdapter.bindSelectState(this.bgItem2, isBg2);
            ReaderBindingAdapter.bindSelectState(this.bgItem3, isBg3);
            ReaderBindingAdapter.bindSelectState(this.bgItem4, isBg4);
            ReaderBindingAdapter.bindSelectState(this.bgItemMore, isBg5);
        }
        // The same item background color tints the two size buttons and the five line spacing
        // buttons on API 21 and above. The seek bar's progress background is set through the
        // adapter on every API level.
        if ((dirtyFlags & 0x24001L) != 0L) {
            if(getBuildSdkInt() >= 21) {
                this.sizeIncrease.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
                this.sizeDecrease.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
                this.lineSpace1.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
                this.lineSpace2.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
                this.lineSpace3.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
                this.lineSpace4.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
                this.lineSpace5.setBackgroundTintList(Converters.convertColorToColorStateList(itemBgColor));
            }
            ReaderBindingAdapter.bindProgressBgColor(this.lightSeekBar, itemBgColor);
        }
        // The progress is written only when brightness, states or full invalidation changed, so
        // other rebinds do not move the thumb.
        if (lightProgressFlags != 0L) {
            SeekBarBindingAdapter.setProgress(this.lightSeekBar, seekBarProgress);
        }
        if ((dirtyFlags & 0x24100L) != 0L && getBuildSdkInt() >= 21) {
            this.lightSeekBar.setProgressTintList(Converters.convertColorToColorStateList(progressColor));
        }
        // The listener is rebound only when it or full invalidation changed. A null listener is
        // passed through as it is.
        if ((dirtyFlags & 0x28000L) != 0L) {
            ReaderBindingAdapter.bindSeekBarChangeListener(this.lightSeekBar, LightSBCListener);
        }
        if ((dirtyFlags & 0x24040L) != 0L) {
            ReaderBindingAdapter.bindSelectState(this.lineSpace1, isLineSpace1);
            ReaderBindingAdapter.bindSelectState(this.lineSpace2, isLineSpace2);
            ReaderBindingAdapter.bindSelectState(this.lineSpace3, isLineSpace3);
            ReaderBindingAdapter.bindSelectState(this.lineSpace4, isLineSpace4);
            ReaderBindingAdapter.bindSelectState(this.lineSpace5, isLineSpace5);
        }
        // Night mode switches the line spacing buttons' blend mode, together with the item
        // background tint set above.
        if ((dirtyFlags & 0x24010L) != 0L && getBuildSdkInt() >= 21) {
            this.lineSpace1.setBackgroundTintMode(tintMode);
            this.lineSpace2.setBackgroundTintMode(tintMode);
            this.lineSpace3.setBackgroundTintMode(tintMode);
            this.lineSpace4.setBackgroundTintMode(tintMode);
            this.lineSpace5.setBackgroundTintMode(tintMode);
        }
        if ((dirtyFlags & 0x25000L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, fontSizeText);
        }
        // The background is set only when the system-brightness flag or checkIconRes changed.
        // Otherwise followSysBackground was cleared and is not applied.
        if (followSysBgFlags != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView6, followSysBackground);
        }
        // The indicator is selected exactly when the system brightness is followed.
        if ((dirtyFlags & 0x24200L) != 0L) {
            ReaderBindingAdapter.bindSelectState(this.mboundView6, followSysLight);
        }
        // The follow-system tint is applied on API 21 and above only, whenever the brightness
        // flag, night mode or either color changed.
        if (followSysTintFlags != 0L && getBuildSdkInt() >= 21) {
            this.mboundView6.setBackgroundTintList(Converters.convertColorToColorStateList(followSysTint));
        }
        if ((dirtyFlags & 0x24400L) != 0L) {
            ReaderBindingAdapter.bindSelectState(this.mboundView9, extraOptionChecked);
        }
        if (nightTintFlags != 0L && getBuildSdkInt() >= 21) {
            this.mboundView9.setBackgroundTintList(Converters.convertColorToColorStateList(extraOptionTint));
        }
        // The normal item color tints the background of moreSettingLayout.
        if ((dirtyFlags & 0x24008L) != 0L && getBuildSdkInt() >= 21) {
            this.moreSettingLayout.setBackgroundTintList(Converters.convertColorToColorStateList(normalItemColor));
        }
        // The turn page tints are reapplied whenever the page mode, the text color or the normal
        // item color changes, on API 21 and above.
        if (turnPageTintFlags != 0L && getBuildSdkInt() >= 21) {
            this.turnPage1.setBackgroundTintList(Converters.convertColorToColorStateList(turnPage1Tint));
            this.turnPage2.setBackgroundTintList(Converters.convertColorToColorStateList(turnPage3Tint));
            this.turnPage3.setBackgroundTintList(Converters.convertColorToColorStateList(turnPage2Tint));
        }
        // Selection depends only on the page mode, so it is rebound under the narrower mask
        // 0x24080.
        if ((dirtyFlags & 0x24080L) != 0L) {
            ReaderBindingAdapter.bindSelectState(this.turnPage1, isTurnPage1);
            ReaderBindingAdapter.bindSelectState(this.turnPage2, isTurnPage3);
            ReaderBindingAdapter.bindSelectState(this.turnPage3, isTurnPage2);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The proxy that receives clicks. It is replaced in place on each rebind, so the views
         * keep the same listener object.
         */
        public ClickProxy value;
        /**
         * Returns null when given null, so the views get no listener instead of one that forwards
         * to nothing.
         */
        public OnClickListenerImpl setProxy(ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to ClickProxy.onClick, which can then tell which view was
            // pressed. A listener is handed out only after a non-null proxy has been set.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
