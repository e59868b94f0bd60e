/*
 * Screen for reporting a feed item: the user picks one of six feedback types, may type text, and
 * sends the report through DiscoverActionRepository. Layout state lives in FeedbackActivityStates,
 * an activity-scoped holder bound to the layout together with an EditTextChangeProxy whose watcher
 * copies the typed text into the states. initData uses the proxy created in getDataBindingConfig,
 * so it must run after that method. It also reads the feed id from the intent, and both onSend and
 * onFinishPress use that id.
 */
package com.zennora.reader.jinshu.lib_ui.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;
import com.zennora.reader.jinshu.lib_ui.BR;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/ui/feedback")
public class FeedbackActivity extends BaseActivity {

    public FeedbackActivityStates states;
    public EditTextChangeProxy editTextChangeProxy;
    /**
     * Id of the feed being reported, read in initData. It is 0 when the intent has no such extra.
     */
    public long feedId;

    public static class FeedbackActivityStates extends StateHolder {
        /**
         * 0 means no type has been chosen; the click handlers set a value from 1 to 6.
         */
        public final State<Integer> feedbackType = new State<>(0);
        /**
         * A plain field rather than a State, so the layout does not observe it. The text watcher
         * keeps it in step with the input.
         */
        public String content = "";
        /**
         * Current length over the 500 limit; for example, 12 typed characters give "12/500".
         */
        public final State<String> wordCountText = new State<>("0/500");
        public final State<Boolean> typeSelected = new State<>(false);
        public final State<Boolean> hasText = new State<>(false);
        /**
         * Becomes false only after the server accepts a report.
         */
        public final State<Boolean> canSend = new State<>(true);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ui_activity_feedback, BR.feedbackStates, states)
                .addBindingParam(BR.editTextChangeProxy, editTextChangeProxy = new EditTextChangeProxy());
    }

    @Override
    public void initViewModel() {
        // Must run before getDataBindingConfig, which passes states to the layout.
        states = getActivityScopeViewModel(FeedbackActivityStates.class);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void onBackPress(View view) {
        finish();
    }

    public void onFinishPress(View view) {
        // postValue delivers the feed id on the "ui_feedback_delete" channel asynchronously, so
        // observers receive it after this activity starts finishing.
        LiveDataBus.getInstance().getTypedLiveData("ui_feedback_delete", Long.class).postValue(feedId);
        finish();
    }

    public void onType1Click(View view) {
        // Each type handler stores its number and marks a type as chosen, which onSend requires
        // before sending.
        states.feedbackType.set(1);
        states.typeSelected.set(true);
    }

    public void onType2Click(View view) {
        states.feedbackType.set(2);
        states.typeSelected.set(true);
    }

    public void onType3Click(View view) {
        states.feedbackType.set(3);
        states.typeSelected.set(true);
    }

    public void onType4Click(View view) {
        states.feedbackType.set(4);
        states.typeSelected.set(true);
    }

    public void onType5Click(View view) {
        states.feedbackType.set(5);
        states.typeSelected.set(true);
    }

    public void onType6Click(View view) {
        states.feedbackType.set(6);
        states.typeSelected.set(true);
    }

    /**
     * Sends the report; once the server accepts it, canSend turns false and the page shows its
     * done panel.
     */
    public void onSend(View view) {
        // Boolean.TRUE.equals also treats a null state as not selected.
        if (!Boolean.TRUE.equals(states.typeSelected.get())) {
            ToastUtils.show(R.string.lib_ui_feedback_choose_type);
            return;
        }
        // Only a type is required, so content may be an empty string. The callback only sets
        // states or shows a toast and does not reset the chosen type.
        DiscoverActionRepository.getInstance().report(feedId, states.feedbackType.get(), states.content, result -> {
            if (result.getStatus().isSuccess()) {
                states.canSend.set(false);
            } else {
                ToastUtils.show(R.string.lib_ui_feedback_send_failed);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        editTextChangeProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text, its length, and whether it is empty into the states; length
                // counts UTF-16 chars.
                if (s != null) {
                    String content = s.toString();
                    states.wordCountText.set(content.length() + "/500");
                    states.hasText.set(content.length() > 0);
                    states.content = content;
                }

            }
        });
        // Defaults to 0 when the "feedback_feed_id" extra is absent.
        feedId = getIntent().getLongExtra("feedback_feed_id", 0);
    }
}
