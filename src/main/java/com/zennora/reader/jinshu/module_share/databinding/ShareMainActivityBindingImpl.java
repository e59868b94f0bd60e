/*
 * Binds the share screen's views to a states object and a click proxy. Setters and observed-field
 * callbacks set bits in mDirtyFlags and request a rebind; executeBindings later reads and clears
 * those bits and pushes only the affected values into the views. Six observable fields of the
 * states object are re-registered under local ids 0 to 5 each time they are read, so a later
 * change to any of them comes back through onFieldChange as the matching bit. One Boolean field
 * drives the visibility of every bound child, two URL fields load the cover and icon images, three
 * string fields fill text views, and the click proxy becomes the click listener of ten views.
 * Every read or write of mDirtyFlags here is synchronized on this binding.
 */
package com.zennora.reader.jinshu.module_share.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.module_share.BR;
import com.zennora.reader.jinshu.module_share.R;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;

public class ShareMainActivityBindingImpl extends ShareMainActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone, so mapBindings fills every slot from
        // the layout itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShareMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: index 0 is the root ConstraintLayout, and indexes 1 to 16 are the
        // children handed to the superclass constructor below, in that constructor's parameter
        // order rather than slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ShareMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, matching the six observable fields registered under ids
        // 0 to 5 in executeBindings; each cast throws ClassCastException if a slot holds a
        // different view type.
        super(bindingComponent, root, 6
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[6]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sCop.setTag(null);
        this.sIcon.setTag(null);
        this.sIns.setTag(null);
        this.sMore.setTag(null);
        this.sQq.setTag(null);
        this.sQqKj.setTag(null);
        this.tvCardLike.setTag(null);
        this.tvCardName.setTag(null);
        this.tvCardScore.setTag(null);
        this.tvShareCop.setTag(null);
        this.tvShareIns.setTag(null);
        this.tvShareQq.setTag(null);
        this.tvShareQqKj.setTag(null);
        this.viewCardBg.setTag(null);
        this.viewShareBg.setTag(null);
        this.viewMask.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then marks everything dirty
        // so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass
                // refreshes every view, registration and listener; it also replaces the initial
                // all-ones value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet applied, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.vm carries the states object and BR.click carries the click proxy; any other
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The cast throws ClassCastException when the object is not a ShareMainActivityStates;
            // null is accepted and clears the states.
            setActivityStates((com.zennora.reader.jinshu.module_share.ui.ShareMainActivity.ShareMainActivityStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityStates(@Nullable com.zennora.reader.jinshu.module_share.ui.ShareMainActivity.ShareMainActivityStates ActivityStates) {
        this.mActivityStates = ActivityStates;
        synchronized(this) {
            // Bit 0x40 makes the next pass re-read and re-register all six fields of the new
            // object, but leaves the click listeners alone because their mask is 0x180.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x80 only affects the click listeners; with a null proxy they are set to null on
            // the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings gave to updateRegistration, so each case
        // maps one registered field to its own dirty bit; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onStateFlag0Changed((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 1 :
                return onStateFlag1Changed((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 2 :
                return onBooleanStateChanged((com.kunminx.architecture.ui.page.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onStateFlag3Changed((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 4 :
                return onStateFlag4Changed((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
            case 5 :
                return onStateFlag5Changed((com.kunminx.architecture.ui.page.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateFlag0Changed(com.kunminx.architecture.ui.page.State<java.lang.String> StateFlag0, int fieldId) {
        // Only a whole-object change notification marks the field dirty; any other fieldId returns
        // false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFlag1Changed(com.kunminx.architecture.ui.page.State<java.lang.String> StateFlag1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanStateChanged(com.kunminx.architecture.ui.page.State<java.lang.Boolean> BooleanState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 makes the next pass re-read the visibility flag and apply it to all
                // sixteen child views.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFlag3Changed(com.kunminx.architecture.ui.page.State<java.lang.String> StateFlag3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFlag4Changed(com.kunminx.architecture.ui.page.State<java.lang.String> StateFlag4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFlag5Changed(com.kunminx.architecture.ui.page.State<java.lang.String> StateFlag5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are updating sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareMainActivity.ShareMainActivityStates activityStates = mActivityStates;
        ClickProxy clickProxy = mClickProxy;
        // Stays 0 unless an image is reloaded in this pass.
        int placeholderRes = 0;
        String iconUrl = null;
        String likeText = null;
        Boolean contentVisible = null;
        String cardName = null;
        String scoreText = null;
        String coverUrl = null;
        View.OnClickListener clickProxyClick = null;

        // 0x161 is the union of the two image masks below (0x160 and 0x141), so the launcher icon
        // is set as the placeholder exactly when a loadImage call runs.
        if ((dirtyFlags & 0x161L) != 0) {
            placeholderRes = R.mipmap.ic_launcher;
        }

        // 0x17f is the union of the six field bits, the states bit and invalidate-all. For
        // example, a pass with only 0x2 set enters here, reads just the title field, and every
        // other local stays null.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                ObservableField<String> iconUrlState = null;
                if (activityStates != null) {
                    iconUrlState = activityStates.avatarUrl;
                }
                // Called on every read, so the listener under id 0 follows the current field,
                // including when it is null.
                updateRegistration(0, iconUrlState);
                if (iconUrlState != null) {
                    iconUrl = iconUrlState.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                ObservableField<String> likeTextState = null;
                if (activityStates != null) {
                    // tvCardLike's text comes from the title field, registered under local id 1.
                    likeTextState = activityStates.title;
                }
                updateRegistration(1, likeTextState);
                if (likeTextState != null) {
                    likeText = likeTextState.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                ObservableField<Boolean> contentVisibleState = null;
                if (activityStates != null) {
                    contentVisibleState = activityStates.popVisible;
                }
                updateRegistration(2, contentVisibleState);
                if (contentVisibleState != null) {
                    contentVisible = contentVisibleState.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableField<String> cardNameState = null;
                if (activityStates != null) {
                    // tvCardName's text comes from followText, registered under local id 3.
                    cardNameState = activityStates.followText;
                }
                updateRegistration(3, cardNameState);
                if (cardNameState != null) {
                    cardName = cardNameState.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                ObservableField<String> scoreTextState = null;
                if (activityStates != null) {
                    // tvCardScore's text comes from nickName, registered under local id 4.
                    scoreTextState = activityStates.nickName;
                }
                updateRegistration(4, scoreTextState);
                if (scoreTextState != null) {
                    scoreText = scoreTextState.get();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                ObservableField<String> coverUrlState = null;
                if (activityStates != null) {
                    coverUrlState = activityStates.coverUrl;
                }
                updateRegistration(5, coverUrlState);
                if (coverUrlState != null) {
                    coverUrl = coverUrlState.get();
                }
            }
        }

        // 0x180 is invalidate-all plus the click-proxy bit, so a new states object alone never
        // rebinds the listeners.
        long clickDirty = dirtyFlags & 0x180L;
        if (clickDirty != 0 && clickProxy != null) {
            // The proxy itself is the View.OnClickListener; with a null proxy this stays null, and
            // the listeners below are set to null rather than skipped.
            clickProxyClick = clickProxy;
        }

        // contentVisible is null when there is no states object or field; that same value goes to
        // every child, including the mask and background views.
        if ((dirtyFlags & 0x144L) != 0) {
            CommonBindingAdapter.setVisible(this.sCop, contentVisible);
            CommonBindingAdapter.setVisible(this.sIcon, contentVisible);
            CommonBindingAdapter.setVisible(this.sIns, contentVisible);
            CommonBindingAdapter.setVisible(this.sMore, contentVisible);
            CommonBindingAdapter.setVisible(this.sQq, contentVisible);
            CommonBindingAdapter.setVisible(this.sQqKj, contentVisible);
            CommonBindingAdapter.setVisible(this.tvCardLike, contentVisible);
            CommonBindingAdapter.setVisible(this.tvCardName, contentVisible);
            CommonBindingAdapter.setVisible(this.tvCardScore, contentVisible);
            CommonBindingAdapter.setVisible(this.tvShareCop, contentVisible);
            CommonBindingAdapter.setVisible(this.tvShareIns, contentVisible);
            CommonBindingAdapter.setVisible(this.tvShareQq, contentVisible);
            CommonBindingAdapter.setVisible(this.tvShareQqKj, contentVisible);
            CommonBindingAdapter.setVisible(this.viewCardBg, contentVisible);
            CommonBindingAdapter.setVisible(this.viewShareBg, contentVisible);
            CommonBindingAdapter.setVisible(this.viewMask, contentVisible);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            // sCop shows the coverUrl image and sIcon shows the avatarUrl image; a null URL is
            // still passed through to loadImage.
            ImageBindingAdapter.loadImage(this.sCop, coverUrl, 0, 0, 0, placeholderRes, 0, 0, false);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            ImageBindingAdapter.loadImage(this.sIcon, iconUrl, 0, 0, 0, placeholderRes, 0, 0, false);
        }
        // sCop, sIcon, tvCardLike, tvCardScore, viewCardBg and viewShareBg get no click listener
        // here.
        if (clickDirty != 0) {
            CommonBindingAdapter.bindOnClick(this.sIns, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.sMore, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.sQq, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.sQqKj, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.tvCardName, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.tvShareCop, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.tvShareIns, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.tvShareQq, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.tvShareQqKj, clickProxyClick);
            CommonBindingAdapter.bindOnClick(this.viewMask, clickProxyClick);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Each text view updates only when its own field bit, the states bit or invalidate-all
            // is set; with only 0x2 set, tvCardLike is rewritten and the other two are untouched.
            TextViewBindingAdapter.setText(this.tvCardLike, likeText);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardName, cardName);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardScore, scoreText);
        }
    }
    /* dirty flag bits:
        0x1L: iconUrl, 0x2L: likeText, 0x4L: contentVisible, 0x8L: cardName,
        0x10L: scoreText, 0x20L: coverUrl, 0x40L: activity states, 0x80L: click proxy,
        0x100L: invalidate all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
