/*
 * Base binding for the mine screen. It holds references to the pager, the tab bar, three
 * constraint sections, three images and two texts. It also holds bindable click proxy, activity,
 * states, adapter, title and page listener fields. Only the page-listener setter is declared here,
 * as an abstract method for the concrete binding to implement.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.wangshu.ui.activity.MineActivity;

public abstract class WsActivityMineBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout orderLayout;
    @NonNull
    public final ConstraintLayout settingsLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView vipImage;
    @NonNull
    public final ImageView settingsImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;

    @Bindable public ClickProxy mClickProxy;
    @Bindable public MineActivity mActivity;
    @Bindable public MineActivity.MineActivityStates mStates;
    @Bindable public RecyclerView.Adapter mAdapter;
    @Bindable public String mTitle;
    @Bindable public MineActivity.OnPageChangeCallbackListener mPageListener;

    /**
     * Each constructor parameter is stored under a different field name, in the same order:
     * wgtTitle becomes headerLayout, wgtKefu becomes orderLayout, wgtSettings becomes
     * settingsLayout, imgPhoto becomes avatarImage, imgVip becomes vipImage, imgSettings becomes
     * settingsImage, txtName becomes nameText and txtSub becomes subtitleText.
     */
    public WsActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 viewPager, ConstraintLayout wgtTitle, ConstraintLayout wgtKefu, ConstraintLayout wgtSettings,
        ImageView imgPhoto, ImageView imgVip, ImageView imgSettings, TabLayout tabLayout, TextView txtName,
        TextView txtSub) {
        super(_bindingComponent, _root, _localFieldCount);

        this.viewPager = viewPager;
        this.headerLayout = wgtTitle;
        this.orderLayout = wgtKefu;
        this.settingsLayout = wgtSettings;
        this.avatarImage = imgPhoto;
        this.vipImage = imgVip;
        this.settingsImage = imgSettings;
        this.tabLayout = tabLayout;
        this.nameText = txtName;
        this.subtitleText = txtSub;
    }

    /**
     * Abstract so the listener can be set through this base type.
     */
    public abstract void setPageListener(@Nullable MineActivity.OnPageChangeCallbackListener PageListener);
}
