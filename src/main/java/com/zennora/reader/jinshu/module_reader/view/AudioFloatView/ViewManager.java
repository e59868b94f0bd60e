/*
 * Attaches an audio float-view bind engine to a FragmentActivity through a fragment kept under
 * fragmentTag, and binds that engine to the activity's content frame. The constructor stores the
 * builder, finds the content view, and then does one of two things: it adds a new fragment that
 * carries the engine, or it hands the engine to a fragment already present. bindView later passes
 * the content view and a callback to that engine.
 */
package com.zennora.reader.jinshu.module_reader.view.AudioFloatView;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

/**
 * 实现对View的管理
 */
public class ViewManager {
    public final String fragmentTag = "fragment_activity_audio_name";
    public final String audioTag = "activity_audio_name";
    public AudioViewApi.Builder builder;
    public AudioViewBindEngine bindEngine;
    public ViewGroup contentView;

    public ViewManager(FragmentActivity activity, AudioViewApi.Builder builder) {
        // Must run before getBindEngine below, which builds the engine from this.builder.
        setBuilder(builder);
        contentView = findContentView(activity);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment bindFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if(bindFragment == null){
            LogUtils.i("AudioViewBindEngine", "fragment 绑定成功");
            FragmentActivityFragmentManager activityFragmentManager = new FragmentActivityFragmentManager(getBindEngine(this.builder));
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            fragmentManager.beginTransaction().add(activityFragmentManager, fragmentTag).commitAllowingStateLoss();
        }else{
            // If the tag belongs to a fragment of another type, no engine is created here, so
            // bindView returns null.
            if(bindFragment instanceof FragmentActivityFragmentManager){
                ((FragmentActivityFragmentManager) bindFragment).setBindEngine(getBindEngine(this.builder));
                LogUtils.i("AudioViewBindEngine", "fragment 已经绑定");
            }
        }
    }


    /**
     * Creates the engine on the first call only; later calls return that same engine and ignore
     * their builder argument.
     */
    public final AudioViewBindEngine getBindEngine(AudioViewApi.Builder builder) {
        if (this.bindEngine == null) {
            this.bindEngine = new AudioViewBindEngine(builder);
        }
        return bindEngine;
    }

    /**
     * 绑定View
     *
     * @param callBack 绑定回调
     * @return 绑定引擎，未创建时为null
     */
    public AudioViewBindEngine bindView(OnViewBindedCallback callBack) {
        if (bindEngine == null) {
            return null;
        }
        bindEngine.bind(contentView, callBack);
        return bindEngine;
    }

    /**
     * 从DecorView中查找内容布局
     */
    public final ViewGroup findContentView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public final void setBuilder(AudioViewApi.Builder builder) {
        this.builder = builder;
    }
}
