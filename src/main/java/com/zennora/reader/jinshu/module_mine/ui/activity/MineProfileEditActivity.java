/*
 * Copies the stored profile into observable state and lets the user change nickname, intro, gender
 * and avatar. All of them go back through AccountRequester on save. Text edits reach edited()
 * through AfterChange, and so does a returned avatar path; edited() changes state and enables
 * saving only when the value really differs. Saving disables the button until the requester's
 * result arrives. On success the user is stored, posted on the "login_ready" bus and the page
 * closes with RESULT_OK; on failure saving is enabled again and the status code is shown.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityProfileEditBinding;
import com.zennora.reader.jinshu.module_mine.domain.request.AccountRequester;

/**
 * Edits the signed-in user's nickname, gender and intro; saving sends them to v3/my/modifyuser,
 * stores the returned user and closes with RESULT_OK.
 */
@Route(path = "/mine/container/edit")
public class MineProfileEditActivity extends BaseActivity {

    /**
     * Request code that ties the avatar picker's result back to onActivityResult.
     */
    private static final int REQUEST_AVATAR = 30102;
    public MineProfileEditState states;
    public AccountRequester requester;
    public final ClickProxy clickProxy = new ClickProxy();
    public final EditTextChangeProxy nickNameProxy = new EditTextChangeProxy();
    public final EditTextChangeProxy introduceProxy = new EditTextChangeProxy();
    /**
     * Gender code: 1 shows 男, 2 shows 女 and any other value shows 未设置. It is kept outside the
     * state holder and sent unchanged on save.
     */
    private int sex;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MineProfileEditState.class);
        requester = getActivityScopeViewModel(AccountRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_profile_edit, BR.vm, states)
                .addBindingParam(BR.click, clickProxy)
                .addBindingParam(BR.nickNameProxy, nickNameProxy)
                .addBindingParam(BR.introduceProxy, introduceProxy);
    }

    @Override
    public void initView() {
        super.initView();
        // Watchers are attached later, in initListener. If the binding echoes these values into
        // the edit fields, edited() sees equal text and saving stays disabled.
        sex = UserAccountUtils.getSex();
        states.avatarPath.set(UserAccountUtils.getAvatar());
        states.nickname.set(UserAccountUtils.getNickname());
        states.introduce.set(UserAccountUtils.getIntroduce());
        // The signature state is filled from the stored birthday and goes back unchanged as the
        // last argument of updateUserInfo.
        states.signature.set(UserAccountUtils.getBirthday());
        showSex();
    }

    @Override
    public void initListener() {
        super.initListener();
        nickNameProxy.setWatcher(new AfterChange(s -> edited(states.nickname, s)));
        introduceProxy.setWatcher(new AfterChange(s -> edited(states.introduce, s)));
        clickProxy.setOnClickListener(this::onViewClick);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        requester.getUserInfoResult().observe(this, result -> {
            // Needs both a success status and non-null data; a success with null data takes the
            // failure branch.
            if (result.getStatus().isSuccess() && result.getData() != null) {
                UserAccountUtils.saveUserInfo(result.getData());
                LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).postValue(result.getData());
                setResult(RESULT_OK);
                finish();
            } else {
                // Enabled again so the user can retry after a failed request.
                states.saveEnabled.set(true);
                ToastUtils.show(result.getStatus().getCode());
            }
        });
    }

    public void onBackPress(View view) {
        finish();
    }

    private void onViewClick(View view) {
        if (view.getId() == R.id.save_button) {
            // Disabled first so repeated taps cannot send a second request before the observer
            // either enables saving again or closes the page.
            states.saveEnabled.set(false);
            requester.updateUserInfo(states.nickname.get(), states.introduce.get(), sex,
                    states.avatarPath.get(), states.signature.get());
        } else if (view == ((MineActivityProfileEditBinding) getBinding()).avatarImage) {
            // Reached when the clicked view is the binding's avatarImage, compared by identity
            // rather than by id; the picked path comes back in onActivityResult.
            startActivityForResult(new Intent(this, MineJinShuAvatarActivity.class), REQUEST_AVATAR);
        } else if (view.getId() == R.id.sex_text || view.getId() == R.id.sex_arrow) {
            // Toggles between 1 and 2, and any other value, such as 0 for unset, becomes 1.
            // Example: 0 → 1 (男) → 2 (女) → 1.
            sex = sex == 1 ? 2 : 1;
            showSex();
            states.saveEnabled.set(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            edited(states.avatarPath, data.getStringExtra(MineJinShuAvatarActivity.KEY_AVATAR));
        }
    }

    private void showSex() {
        states.phone.set(sex == 1 ? "男" : sex == 2 ? "女" : "未设置");
        // True for any positive code, so 1 and 2 both turn it on and 0 turns it off.
        states.switchOn.set(sex > 0);
    }

    private void edited(State<String> field, String value) {
        // value must be non-null because equals is called on it. An equal value leaves both the
        // field and saveEnabled untouched.
        if (!value.equals(field.get())) {
            field.set(value);
            states.saveEnabled.set(true);
        }
    }

    /**
     * Adapts TextWatcher to one callback that gets the full text after each edit; the before and
     * during callbacks are left empty.
     */
    private static class AfterChange implements TextWatcher {
        private final Consumer<String> onChange;

        AfterChange(Consumer<String> onChange) {
            this.onChange = onChange;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onChange.accept(s.toString());
        }
    }

    public static class MineProfileEditState extends StateHolder {
        public final State<String> avatarPath = new State<>("");
        public final State<String> nickname = new State<>("");
        public final State<String> introduce = new State<>("");
        public final State<String> signature = new State<>("");
        public final State<String> phone = new State<>("");
        /**
         * Starts false. Any real edit sets it true, and it is false while a save request is
         * pending.
         */
        public final State<Boolean> saveEnabled = new State<>(false);
        public final State<Boolean> switchOn = new State<>(false);
        public final State<Boolean> colorFlag = new State<>(true);
    }
}
