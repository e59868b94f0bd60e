/*
 * On each resume, rebuilds the single child shown in R.id.container from a JSON record saved in
 * MMKV. An empty record shows WsDefaultFragment, source 1 opens a CollectionFragment, and source 2
 * opens the reader fragment from the router and reports a click event. The rebuild is skipped once
 * after onStop flags it, while a payment dialog has not been dismissed, and while the collection
 * child has a reward in progress. LiveDataBus channels remove the children, switch the background
 * colour, and record payment dismissal. paused is set in onPause and cleared by markResumed.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

import org.json.JSONObject;

import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

public class MainLandingContainerFragment extends BaseFragment {

    public LandingContainerStates states;

    /**
     * Set by onStop and consumed by the next onResume, which then skips the rebuild once.
     */
    public boolean skipNextResume;

    /**
     * Starts true; while the pay-dismiss channel has last posted false, onResume does not rebuild
     * the child.
     */
    public boolean payDismissed = true;

    /**
     * The pause argument is ignored. Each child is removed in its own transaction, using
     * commitAllowingStateLoss so removal is still allowed after state has been saved.
     */
    private void removeChildFragments(Boolean pause) {

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Stores a colour resource id, not a colour value: true selects black and false selects
     * f6f6f6.
     */
    private void updateBackground(Boolean pause) {

        if (pause) {
            states.backgroundColor.set(R.color.black);
        } else {
            states.backgroundColor.set(R.color.color_f6f6f6);

        }
    }

    public static class LandingContainerStates extends StateHolder {

        public final State<Boolean> paused;

        public final State<Integer> backgroundColor;

        {
            paused = new State<>(false);
            backgroundColor = new State<>(R.color.transparent);
        }
    }


    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_slide_main_container, BR.vm, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(LandingContainerStates.class);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        LiveDataBus.getInstance().getTypedLiveData("common_main_land_container_child_change", Boolean.class).observe(getViewLifecycleOwner(), this::removeChildFragments);
        LiveDataBus.getInstance().getTypedLiveData("common_sync_main_land_background", Boolean.class).observe(getViewLifecycleOwner(), this::updateBackground);
        LiveDataBus.getInstance().getTypedLiveData("charge_main_land_fragment_pay_dismiss", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                payDismissed = aBoolean;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // The child is checked before super.onResume runs, so its reward state is read before any
        // further resume handling.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
        boolean isCollectionAdShow;
        if (fragment instanceof CollectionFragment) {
            isCollectionAdShow = ((CollectionFragment) fragment).isRewardInProgress();
        } else {
            isCollectionAdShow = false;
        }
        LogUtils.d("tagReaderAdBannerConf", "isCollectionAdShow:  " + isCollectionAdShow);
        super.onResume();
        LogUtils.d("tagReaderAdBannerConf", "on resume: " + skipNextResume + " - ");
        // The skip checks run in a fixed order and each one still clears paused, so the view is
        // shown as resumed without rebuilding the child.
        if (skipNextResume) {
            skipNextResume = false;
            markResumed();
            return;
        }
        if (!payDismissed) {
            markResumed();
            return;
        }
        if (isCollectionAdShow) {
            markResumed();
            return;
        }
        MMKVUtils.getInstance().putBoolean("mmkv_ws_is_landing_container", true);
        String leftSlideData = MMKVUtils.getInstance().getString("mmkv_common_key_detail_left_slide_data");
        boolean isEmpty = StringUtils.isEmpty(leftSlideData);
        // An empty record replaces the container with WsDefaultFragment. This branch does not call
        // markResumed, so paused stays true from onPause.
        if (isEmpty) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, WsDefaultFragment.newInstance(0)).commitAllowingStateLoss();
        } else {
            // All existing children are removed before the record is parsed. If fromSource is
            // neither 1 nor 2, the container is left empty but still marked resumed.
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment f : fragments) {
                getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
            }
            CommonLandSlideLocalBean localBean = new Gson().fromJson(leftSlideData, CommonLandSlideLocalBean.class);
            Fragment container;
            if (localBean.fromSource == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("param_from", 2);
                bundle.putLong("feed_id", localBean.feedId);
                bundle.putLong("collection_id", localBean.collectionId);
                container = CollectionFragment.newInstance(bundle);
                getChildFragmentManager().beginTransaction().replace(R.id.container, container).commitAllowingStateLoss();

            } else if (localBean.fromSource == 2) {
                // The book and chapter ids are long values narrowed to int for the router, so
                // values outside the int range are truncated.
                container = (Fragment) RouterHelper.getInstance().build("/reader/container")
                        .withInt("param_from", 2).withInt("book_id", (int) localBean.bookId).withInt("chapter_id", (int) localBean.chapterId).navigation();
                getChildFragmentManager().beginTransaction().replace(R.id.container, container, "readBookFragment").commitAllowingStateLoss();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("book_id", localBean.bookId);
                    jsonObject.put("feed_id", localBean.feedId);
                    // card_type is added only for book types 1 and 2; other types omit the key,
                    // while type is always 1.
                    if (localBean.bookType == 1) {
                        jsonObject.put("card_type", 1);
                    } else if (localBean.bookType == 2) {
                        jsonObject.put("card_type", 2);
                    }
                    jsonObject.put("type", 1);
                } catch (Exception ignore) {
                }
                NewStat.getInstance().recordClickEvent(null, "wkr341", "wkr34101", "wkr3410101", String.valueOf(localBean.feedId), System.currentTimeMillis(), jsonObject);
            }
            markResumed();
        }

    }

    public final void markResumed() {
        states.paused.set(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        states.paused.set(true);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Defaults to 1, so a fragment that is not alive, a host that is not MainActivity, or a
        // failed lookup also sets skipNextResume.
        int page = 1;
        try {
            if (isFragmentAlive() && mActivity instanceof MainActivity) {
                page = ((MainActivity) mActivity).getCurrentPageIndex();
            }
        } catch (Throwable throwable) {
        }
        if (page == 1) {
            skipNextResume = true;
        }
        LogUtils.d("tagReaderAdBannerConf", "on stop: " + skipNextResume);
    }
}
