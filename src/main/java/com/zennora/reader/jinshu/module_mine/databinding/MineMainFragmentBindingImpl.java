/*
 * Keeps the views of the mine main screen in step with a MainMineStates holder and a ClickProxy.
 * Setting either variable, or a change to one of five observed State fields (intro, avatar,
 * gender, nickname, idText), ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads only the dirty fields and writes only
 * the views they feed. Each observed field is registered under its own local id from 0 to 4, and
 * onFieldChange uses that id to route a change back to the right bit. Every click-bound view gets
 * the one ClickProxy as its listener.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineMainFragment;

public class MineMainFragmentBindingImpl extends MineMainFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 32 to 41 of the bindings
     * array. Slots 0 to 31 hold the views whose tags the constructor clears, and the two ranges
     * together make up the 42 slots requested from mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_follower_num, 32);
        sViewsWithIds.put(R.id.tv_follower_tip, 33);
        sViewsWithIds.put(R.id.tv_subscribe_num, 34);
        sViewsWithIds.put(R.id.tv_subscribe_tip, 35);
        sViewsWithIds.put(R.id.layout_liked, 36);
        sViewsWithIds.put(R.id.tv_liked_num, 37);
        sViewsWithIds.put(R.id.tv_liked_tip, 38);
        sViewsWithIds.put(R.id.layout_top_bg, 39);
        sViewsWithIds.put(R.id.layout_middle_bg, 40);
        sViewsWithIds.put(R.id.tv_creation_center_tip, 41);
    }
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated view tree and fills a 42-slot array, which this constructor
     * passes on to the array constructor.
     */
    public MineMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The views are passed in the base constructor's parameter order, not in slot order, so
     * changing either order would cast the wrong slot. The 5 is the number of observable local
     * field ids, matching the cases handled in onFieldChange.
     */
    public MineMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (View) bindings[28]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[22]
            , (ImageView) bindings[29]
            , (ImageView) bindings[31]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (View) bindings[24]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[36]
            , (View) bindings[40]
            , (RelativeLayout) bindings[9]
            , (View) bindings[39]
            , (TextView) bindings[19]
            , (TextView) bindings[41]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[21]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[26]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[23]
            , (TextView) bindings[30]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.vGoBook.setTag(null);
        this.tvGoRec.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivMyBg.setTag(null);
        this.ivMyBuy.setTag(null);
        this.ivMyCollect.setTag(null);
        this.ivMyComment.setTag(null);
        this.ivMyContribute.setTag(null);
        this.ivMyDownload.setTag(null);
        this.ivMyExamine.setTag(null);
        this.ivMyFollow.setTag(null);
        this.ivMyLiked.setTag(null);
        this.ivMyPurchase.setTag(null);
        this.ivMyRefund.setTag(null);
        this.ivMyShow.setTag(null);
        this.ivGenderIcon.setTag(null);
        this.vMyStatement.setTag(null);
        this.layoutMyHistory.setTag(null);
        this.layoutMyNovels.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMyReservation.setTag(null);
        this.tvNotice.setTag(null);
        this.tvRecently.setTag(null);
        this.tvToken.setTag(null);
        this.tvSettings.setTag(null);
        this.tvUpdateNickname.setTag(null);
        this.tvLogin.setTag(null);
        this.tvNickname.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvAbout.setTag(null);
        this.tvUserId.setTag(null);
        this.tvUserIntro.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves every view dirty, so the first executeBindings pass fills all of them.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 to 0x10 are the five observed fields, 0x20 is the holder,
     * 0x40 is the click proxy and 0x80 means rebind everything. Bits from 0x100 upward are set
     * only on the local copy inside executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x80, so this single bit forces a
                // full pass. Assigning the value instead of ORing it drops any other pending bits,
                // which 0x80 already covers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever a setter, an observed field or invalidateAll has left a bit that
        // executeBindings has not yet taken.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a layout variable id to its setter: BR.vm takes a MainMineStates and BR.click takes a
     * ClickProxy. Any other id returns false, so the caller can tell this layout does not use that
     * variable. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setMainMineStates((MineMainFragment.MainMineStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every field mask, from 0xa1 through 0xb0. A new holder therefore makes
     * the next pass re-read and re-register all five fields. A null holder blanks the nickname and
     * id text, loads a null avatar, shows the default intro and hides the gender icon.
     */
    public void setMainMineStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.MineMainFragment.MainMineStates MainMineStates) {
        this.mMainMineStates = MainMineStates;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reaches only the click mask 0xc0, so replacing the proxy rebinds the listeners
     * without touching any text or image.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration: 0 intro, 1
        // avatar, 2 gender, 3 nickname and 4 idText. Returning true tells the base class the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIntro((State<String>) object, fieldId);
            case 1 :
                return onChangeAvatar((State<String>) object, fieldId);
            case 2 :
                return onChangeGender((State<Integer>) object, fieldId);
            case 3 :
                return onChangeNickname((State<String>) object, fieldId);
            case 4 :
                return onChangeIdText((State<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIntro(State<String> mainMineStatesIntro, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other property id is ignored and
        // returns false. The other four handlers follow the same pattern with bits 0x2, 0x4, 0x8
        // and 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAvatar(State<String> mainMineStatesAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGender(State<Integer> mainMineStatesGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The gender bit also drives which icon is chosen and whether it is visible,
                    // not just a piece of text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNickname(State<String> mainMineStatesNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIdText(State<String> mainMineStatesIdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one holder and one proxy, even if a setter runs in
        // the meantime.
        MineMainFragment.MainMineStates mainMineStates = mMainMineStates;
        ClickProxy clickProxy = mClickProxy;
        String introValue;
        boolean introValueIsNotEmpty;
        boolean genderIsMale;
        int genderIconVisibility;
        String nicknameValue;
        String idTextValue;
        String avatarValue;

        // 0xbf is every base bit except the click bit 0x40, so a change to the proxy alone skips
        // all field reads.
        if ((dirtyFlags & 0xbfL) != 0) {
            // Starts true and is cleared only when gender is read and is non-zero.
            boolean genderIsUnset = true;
            // 0xa1 combines the intro bit 0x1, the holder bit 0x20 and the full-rebind bit 0x80.
            // Each field mask below has the same shape with its own field bit.
            long introDirty = dirtyFlags & 0xa1L;
            if (introDirty != 0) {
                ObservableField intro;
                if (mainMineStates != null) {
                    intro = mainMineStates.intro;
                }
                else {
                    intro = null;
                }
                // Registers the field under id 0 so that its later changes reach onChangeIntro.
                // Passing null when there is no holder drops the earlier registration.
                updateRegistration(0, intro);
                if (intro != null) {
                    introValue = (String) intro.get();
                }
                else {
                    introValue = null;
                }
                // A null or empty intro is replaced further down with the default text resource.
                introValueIsNotEmpty = !TextUtils.isEmpty(introValue);
                if (introDirty != 0) {
                    dirtyFlags |= introValueIsNotEmpty ? 0x800L : 0x400L;
                }
            }
            else {
                introValue = null;
                introValueIsNotEmpty = false;
            }
            // 0xa2 covers the avatar bit, the holder and a full rebind; the avatar is registered
            // under id 1.
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField avatar;
                if (mainMineStates != null) {
                    avatar = mainMineStates.avatar;
                }
                else {
                    avatar = null;
                }
                updateRegistration(1, avatar);
                if (avatar != null) {
                    avatarValue = (String) avatar.get();
                }
                else {
                    avatarValue = null;
                }
            }
            else {
                avatarValue = null;
            }
            long genderDirty = dirtyFlags & 0xa4L;
            if (genderDirty != 0) {
                ObservableField gender;
                if (mainMineStates != null) {
                    gender = mainMineStates.gender;
                }
                else {
                    gender = null;
                }
                updateRegistration(2, gender);
                // safeUnbox turns a null holder, field or value into 0.
                int genderValue = ViewDataBinding.safeUnbox(gender != null ? (Integer) gender.get() : null);
                // 1 picks the male icon, 0 hides the icon, anything else picks the female icon
                genderIsMale = genderValue == 1;
                if (genderValue != 0) {
                    genderIsUnset = false;
                }
                // Records 0x2000 for male and 0x1000 otherwise in the local bits. These bits
                // decide which icon id is resolved after the field reads.
                if (genderDirty != 0) {
                    if (genderIsMale) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    dirtyFlags |= genderIsUnset ? 0x200L : 0x100L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. Example: gender 2 gives genderIsMale
                // false and genderIsUnset false, so bit 0x1000 selects the female icon and
                // visibility is 0.
                genderIconVisibility = genderIsUnset ? 8 : 0;
            }
            else {
                // These defaults never reach the view, because the icon writes below are guarded
                // by the same 0xa4 mask.
                genderIconVisibility = 0;
                genderIsMale = false;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField nickname;
                if (mainMineStates != null) {
                    nickname = mainMineStates.nickname;
                }
                else {
                    nickname = null;
                }
                // Registers nickname under id 3; idText uses id 4 in the block below.
                updateRegistration(3, nickname);
                if (nickname != null) {
                    nicknameValue = (String) nickname.get();
                }
                else {
                    nicknameValue = null;
                }
            }
            else {
                nicknameValue = null;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField idText;
                if (mainMineStates != null) {
                    idText = mainMineStates.idText;
                }
                else {
                    idText = null;
                }
                updateRegistration(4, idText);
                if (idText != null) {
                    idTextValue = (String) idText.get();
                }
                else {
                    idTextValue = null;
                }
            }
            else {
                idTextValue = null;
            }
        }
        else {
            // Defaults for a pass in which no field bit is set. Every view write below checks its
            // own mask, so none of these values are applied.
            idTextValue = null;
            introValue = null;
            introValueIsNotEmpty = false;
            genderIconVisibility = 0;
            nicknameValue = null;
            genderIsMale = false;
            avatarValue = null;
        }
        // Masks are taken from the updated local bits. The click mask 0xc0 is the proxy bit 0x40
        // plus the full-rebind bit 0x80.
        long avatarDirty = dirtyFlags & 0xa2L;
        long clickDirty = dirtyFlags & 0xc0L;
        android.view.View.OnClickListener clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull;
        if (clickDirty != 0 && clickProxy != null) {
            // ClickProxy is used directly as the View.OnClickListener for all 26 click-bound
            // views.
            clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull = clickProxy;
        }
        else {
            clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull = null;
        }
        // Each icon id resolves to a resource only if its local bit was set while gender was being
        // read; otherwise it stays 0.
        int maleIcon = (dirtyFlags & 0x2000L) != 0 ? R.mipmap.mine_icon_sex_man : 0;
        int femaleIcon = (dirtyFlags & 0x1000L) != 0 ? R.mipmap.mine_icon_sex_woman : 0;
        long introBindDirty = dirtyFlags & 0xa1L;
        // Example: an intro that is null or empty leaves introValueIsNotEmpty false, so the text
        // becomes mine_none_introduce_default, read through the resources of tvUserIntro. A
        // non-empty intro is shown unchanged.
        if (introBindDirty != 0) {
            if (!introValueIsNotEmpty) {
                introValue = this.tvUserIntro.getResources().getString(R.string.mine_none_introduce_default);
            }
        }
        else {
            introValue = null;
        }
        long genderBindDirty = dirtyFlags & 0xa4L;
        // Example: gender 1 sets 0x2000, so maleIcon is mine_icon_sex_man and genderIcon takes it.
        // Gender 0 selects femaleIcon, but the view is hidden.
        int genderIcon = genderBindDirty != 0 ? (genderIsMale ? maleIcon : femaleIcon) : 0;

        // Listeners are reset only when the proxy changes or on a full rebind. ivAvatar,
        // ivGenderIcon and the nickname, id and intro text views get no listener.
        if (clickDirty != 0) {
            CommonBindingAdapter.bindOnClick(this.vGoBook, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvGoRec, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyBg, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyBuy, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyCollect, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyComment, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyContribute, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyDownload, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyExamine, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyFollow, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyLiked, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyPurchase, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyRefund, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.ivMyShow, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.vMyStatement, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.layoutMyHistory, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.layoutMyNovels, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvMyReservation, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvNotice, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvRecently, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvToken, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvSettings, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvUpdateNickname, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvLogin, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvFeedback, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
            CommonBindingAdapter.bindOnClick(this.tvAbout, clickProxyNoApiClickListenerAndroidViewViewOnClickListenerNull);
        }
        if (avatarDirty != 0) {
            // Passes the avatar string and the mine_icon_unlogin_avatar mipmap to the shared image
            // adapter. This runs only when the avatar, the holder or a full rebind is dirty.
            ImageBindingAdapter.loadImage(this.ivAvatar, avatarValue, 0, 0, R.mipmap.mine_icon_unlogin_avatar, 0, 0, 0, true);
        }
        if (genderBindDirty != 0) {
            // The resource id is resolved as a drawable resource. An id of 0 clears the image.
            this.ivGenderIcon.setImageResource(genderIcon);
            // Visibility follows genderIsUnset, which is computed in the same read as the icon id
            // above.
            this.ivGenderIcon.setVisibility(genderIconVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // A null nickname is passed through as is; unlike the intro, the nickname and id text
            // have no default.
            TextViewBindingAdapter.setText(this.tvNickname, nicknameValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserId, idTextValue);
        }
        if (introBindDirty != 0) {
            TextViewBindingAdapter.setText(this.tvUserIntro, introValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
