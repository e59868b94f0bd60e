/*
 * Shows an app upgrade offer in a bottom popup: the version name, a list of upgrade notes and
 * cancel and update buttons. setContentBean has to run before the popup is created, because
 * onCreate binds the layout and then fills the views and wires the buttons from upgradeBean. Both
 * buttons only forward to the UpdataVersionListener and pass the isForce flag along; the update
 * button also passes the apk URL.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.UpdataDescAdapter;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.databinding.WsLayoutUpdataVersionPopBinding;

public class UpdataVersionPopView extends BottomPopupView {

    public UpdataDescAdapter adapter;
    public UpdataVersionListener listener;
    public SwitcherConfigBean.UpgradeBean upgradeBean;
    public WsLayoutUpdataVersionPopBinding binding;

    public UpdataVersionPopView(@NonNull Context context) {
        super(context);
    }

    public void setContentBean(SwitcherConfigBean.UpgradeBean upgradeBean) {
        this.upgradeBean = upgradeBean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_updata_version_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binds the view that the popup inflated from getImplLayoutId; initAdapter and
        // bindClickListeners read this binding, so they run after it.
        binding = DataBindingUtil.bind(getPopupImplView());
        initAdapter();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        if (null == binding) {
            return;
        }
        // Cancel only reports onUpdateClick with isForce and does not dismiss the popup here.
        binding.cancelButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onUpdateClick(upgradeBean.isForce);
                }
            }
        });

        binding.updateButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) {
                    listener.onDownloadClick(upgradeBean.apkUrl,upgradeBean.isForce);
                }
            }
        });
    }

    public final void initAdapter() {
        if (null == binding) {
            return;
        }

        // Requires upgradeBean to be non-null at this point.
        binding.newVersionCode.setText(upgradeBean.versionName);

        adapter = new UpdataDescAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);

        binding.descRecycler.setLayoutManager(linearLayoutManager);
        binding.descRecycler.setAdapter(adapter);

        // The notes are submitted only when the list has entries; otherwise the recycler stays
        // empty.
        if (upgradeBean != null && CollectionUtils.isNotEmpty(upgradeBean.upgradeAdviseBeans)) {
            adapter.submitList(upgradeBean.upgradeAdviseBeans);
        }
    }

    public void setUpdataVersionListener(UpdataVersionListener listener) {
        this.listener = listener;
    }

    /**
     * isForce is the bean's int flag, passed on unchanged by both callbacks.
     */
    public interface UpdataVersionListener {

        void onUpdateClick(int isForce);

        void onDownloadClick(String apkUrl,int isForce);

    }

}
