/*
 * Pins the order of BaseActivity's setup hooks and the data binding it performs, using a minimal
 * Page subclass that records each hook as it runs. getDataBindingConfig reads the states field, so
 * initViewModel must run before the layout is bound. The test checks the hook order, confirms that
 * initView could already reach a bound view through getBinding, and checks that the activity-scope
 * view model is cached.
 */
package com.zennora.reader.jinshu.lib_common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.R;
import com.zennora.reader.jinshu.lib_common.databinding.CommonItemBottomSelectDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * An empty StateHolder whose only purpose is to check that the activity scope returns the same
     * instance each time.
     */
    public static class PageStates extends StateHolder {
    }

    public static class Page extends BaseActivity {
        final List<String> calls = new ArrayList<>();
        PageStates states;

        @Override
        protected void initViewModel() {
            states = getActivityScopeViewModel(PageStates.class);
            calls.add("initViewModel");
        }

        @Override
        protected DataBindingConfig getDataBindingConfig() {
            // states is still null unless initViewModel has run first.
            return new DataBindingConfig(R.layout.common_item_bottom_select_dialog, 0, states);
        }

        /**
         * getBinding must already hold the inflated binding here, so binding happens before
         * initView; the text set here is asserted later.
         */
        @Override
        public void initView() {
            ((CommonItemBottomSelectDialogBinding) getBinding()).tvItem.setText("row");
            calls.add("initView");
        }

        @Override
        public void initListener() {
            calls.add("initListener");
        }

        @Override
        public void initObserver() {
            calls.add("initObserver");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }
    }

    @Test
    public void pageBindsItsLayoutThenRunsTheSetupHooksInOrder() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        assertEquals(List.of("initViewModel", "initView", "initListener", "initObserver", "initData"), page.calls);
        assertEquals("row", ((TextView) page.findViewById(R.id.tv_item)).getText().toString());
        // A second lookup from the activity scope returns the instance made in initViewModel.
        assertSame(page.states, page.getActivityScopeViewModel(PageStates.class));
    }
}
