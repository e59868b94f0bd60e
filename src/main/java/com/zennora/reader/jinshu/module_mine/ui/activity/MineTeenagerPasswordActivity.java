/*
 * Drives a teenager-mode PIN screen with three modes, chosen by the
 * KEY_TEENAGER_PASSWORD_PAGE_TYPE intent extra: set, confirm and exit. initData reads the mode and
 * fills the title, description and visibility states. The text watcher installed in initView acts
 * once the input reaches four characters. Set mode saves the entry in MMKV and opens this same
 * route in confirm mode; confirm mode compares against the saved value and switches the teenager
 * flag on, and exit mode compares and switches it off. initView depends on getDataBindingConfig
 * having already created the click and text proxies.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

@Route(path = "/mine/teenager/password")
public class MineTeenagerPasswordActivity extends BaseActivity {
    /**
     * Activity-scoped view model holding the bound title, description, visibility and input text.
     */
    public MineTeenagerPasswordStates states;
    public ClickProxy clickProxy;
    public EditTextChangeProxy editTextChangeProxy;
    /**
     * Mode string from the intent, read again on every text change to pick the branch.
     */
    public String pageType;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MineTeenagerPasswordStates.class);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Empties the input when this screen comes back to the front, for example after the
        // confirm page pushed on top of it is left. The resulting change has length 0, which is
        // below the watcher's threshold, so nothing is triggered.
        states.inputText.set("");
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Both proxies are created here and handed to the layout; initView later attaches
        // listeners to these same instances.
        return new DataBindingConfig(R.layout.mine_activity_teenager_password, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.textChange, editTextChangeProxy = new EditTextChangeProxy());
    }

    @Override
    public void initData() {
        super.initData();
        pageType = getIntent().getStringExtra("KEY_TEENAGER_PASSWORD_PAGE_TYPE");
        // Unknown mode values share the set branch through default. Only exit mode turns the
        // visible state false and uses the close texts.
        switch (pageType) {
            case "TYPE_PASSWORD_SET":
            default:
                states.title.set(getString(R.string.mine_teenager_password_title_set));
                states.describe.set(getString(R.string.mine_teenager_password_describe));
                states.visible.set(true);
                break;
            case "TYPE_PASSWORD_CONFIRM":
                states.title.set(getString(R.string.mine_teenager_password_title_confirm));
                states.describe.set(getString(R.string.mine_teenager_password_describe));
                states.visible.set(true);
                break;
            case "TYPE_PASSWORD_EXIT":
                states.title.set(getString(R.string.mine_teenager_password_title_close));
                states.describe.set(getString(R.string.mine_teenager_password_describe_close));
                states.visible.set(false);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        clickProxy.setOnClickListener(this::handleClick);
        editTextChangeProxy.setWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts as soon as at least four characters are present; shorter input does
                // nothing.
                if (s.length() >= 4) {
                    if ("TYPE_PASSWORD_SET".equals(pageType)) {
                        // The first entry is stored before the confirm page opens, because the
                        // confirm branch reads it back from this same key.
                        MMKVUtils.getInstance().putString("TEENAGER_MODEL_PASSWORD_KEY", s.toString());
                        RouterHelper.getInstance().build("/mine/teenager/password")
                                .withString("KEY_TEENAGER_PASSWORD_PAGE_TYPE", "TYPE_PASSWORD_CONFIRM")
                                .navigation();
                    } else if ("TYPE_PASSWORD_CONFIRM".equals(pageType)) {
                        // Runs in a second instance of this activity and compares against the
                        // value the set instance saved. A mismatch only shows a toast and leaves
                        // the flag unchanged.
                        if (s.toString().equals(MMKVUtils.getInstance().getString("TEENAGER_MODEL_PASSWORD_KEY"))) {
                            // CLEAR_TOP with SINGLE_TOP brings an existing teenager main screen
                            // forward and drops the password pages above it.
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_young_type", true);
                            RouterHelper.getInstance().build("/mine/teenager/main")
                                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .navigation();
                        } else {
                            ToastUtils.show(getString(R.string.mine_teenager_password_confirm_fail));
                        }
                    } else if ("TYPE_PASSWORD_EXIT".equals(pageType)) {
                        // Checks the same stored value. On a match the flag goes back to false and
                        // the main container is brought forward with the same clear-top flags.
                        if (s.toString().equals(MMKVUtils.getInstance().getString("TEENAGER_MODEL_PASSWORD_KEY"))) {
                            MMKVUtils.getInstance().putBoolean("mmkv_common_key_young_type", false);
                            RouterHelper.getInstance().build("/main/activity/container")
                                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    .navigation();
                        } else {
                            ToastUtils.show(getString(R.string.mine_teenager_password_confirm_fail));
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Back finishes only this instance; in confirm mode the set page opened earlier is still
     * beneath it.
     */
    private void handleClick(View view) {
        int vId = view.getId();
        if (vId == R.id.mine_frame_teenager_password_back) {
            finish();
        } else if (vId == R.id.mine_tv_teenager_password_reset) {
            //go reset teenager mode password
            RouterHelper.getInstance().build("/mine/teenager/password/reset").navigation();
        }
    }

    /**
     * Fields start as false and empty strings until initData fills them.
     */
    public static class MineTeenagerPasswordStates extends StateHolder {
        public final State<Boolean> visible = new State<>(false);
        public final State<String> title = new State<>("");
        public final State<String> describe = new State<>("");
        public final State<String> inputText = new State<>("");
    }
}
