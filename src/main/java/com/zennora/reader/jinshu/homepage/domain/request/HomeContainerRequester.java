/*
 * ViewModel for the home tab configuration: loadTabs asks the shared repository for it, and the
 * callback stores the result in tabResult for observers.
 */
package com.zennora.reader.jinshu.homepage.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.homepage.data.bean.HomeTabBean;
import com.zennora.reader.jinshu.homepage.data.repository.HomePageDataRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

public class HomeContainerRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<List<HomeTabBean>>> tabResult = new MutableResult<>();

    /**
     * Returns the same object typed as a read-only Result, so observers cannot set values through
     * this reference.
     */
    public Result<DataResult<List<HomeTabBean>>> getTabResult() {
        return tabResult;
    }

    public void loadTabs() {
        HomePageDataRepository.getInstance().requestHomeTabConfig(tabResult::setValue);
    }
}
