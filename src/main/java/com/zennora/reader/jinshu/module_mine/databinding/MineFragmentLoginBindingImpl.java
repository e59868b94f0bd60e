/*
 * Binds the login layout to a LoginStates holder and a ClickProxy: text flows both ways between
 * the account and password fields and their State values, and login button clicks go to the proxy.
 * Setters and State change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads the State values, re-registers
 * observers on them and writes the text. The inverse listeners run the other way, copying each
 * edit back into the matching State, whose set() then returns through onFieldChange. Flag 0x10
 * means a full refresh and is part of every mask, so invalidateAll makes every step run.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Implements the callback Listener so that the OnClickListener built in the constructor routes
 * clicks back to _internalCallbackOnClick.
 */
public class MineFragmentLoginBindingImpl extends MineFragmentLoginBinding implements com.zennora.reader.jinshu.module_mine.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, each mapped to its slot
        // in the bindings array: tv_title to index 4 and tv_content to index 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    /**
     * Runs when accountInput's text changes and stores the current text in mStates.account; if
     * mStates or its account State is null at that moment, the edit is dropped rather than queued.
     */
    public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelAccount.get()
            //         is viewModelAccount.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            State<java.lang.String> viewModelAccount = null;
            // mStates is read when the change happens, not when the watcher is attached, so a
            // holder set later through setLoginStates is picked up without reattaching anything.
            com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.LoginStates state = mStates;
            // localize variables for thread safety
            boolean loginStatesJavaLangObjectNull = false;
            // loginStates != null
            loginStatesJavaLangObjectNull = (state) != (null);
            if (loginStatesJavaLangObjectNull) {


                viewModelAccount = state.account;

                boolean viewModelAccountJavaLangObjectNull = false;
                // viewModelAccount != null
                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    // Setting the State reports back through onChangeLoginStatesAccount and
                    // schedules a rebind that writes the same text to accountInput;
                    // TextViewBindingAdapter.setText returns early when the contents are
                    // unchanged, which stops this from looping.
                    viewModelAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelPassword.get()
            //         is viewModelPassword.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            State<java.lang.String> viewModelPassword = null;
            com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.LoginStates state = mStates;
            // localize variables for thread safety
            boolean loginStatesJavaLangObjectNull = false;
            // loginStates != null
            loginStatesJavaLangObjectNull = (state) != (null);
            if (loginStatesJavaLangObjectNull) {


                viewModelPassword = state.password;

                boolean viewModelPasswordJavaLangObjectNull = false;
                // viewModelPassword != null
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public MineFragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indexes 0 to 3 come from tagged views in the layout, and 4 and 5 come from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MineFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 for the account State and slot 1 for the
        // password State, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.loginButton.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.zennora.reader.jinshu.module_mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x10 alone is enough: every mask in executeBindings
                // includes it, e.g. 0x15 & 0x10 is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that this layout has no such variable;
        // the LoginStates holder is bound under the name vm.
        if (BR.vm == variableId) {
            setLoginStates((com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.LoginStates) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.LoginStates LoginStates) {
        this.mStates = LoginStates;
        synchronized(this) {
            // 0x4 is in both the 0x15 and 0x16 masks, so swapping the holder re-reads both State
            // fields and moves the observer registrations to the new holder's States.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x8 is in no executeBindings mask: the proxy is read from mClickProxy at click time,
            // so replacing it needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings; any
        // other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginStatesAccount((State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginStatesPassword((State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0x1 makes the next pass re-read only account and rewrite accountInput, leaving the
     * password field alone.
     */
    public final boolean onChangeLoginStatesAccount(State<java.lang.String> LoginStatesAccount, int fieldId) {
        // Reacts only to a whole-object change (BR._all), which is what a State's set() reports;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoginStatesPassword(State<java.lang.String> LoginStatesPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountGet = null;
        java.lang.String passwordGet = null;
        com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.LoginStates loginStates = mStates;
        // 0x17 is the union of the account mask 0x15 and the password mask 0x16, so both reads are
        // skipped when only the click proxy changed (0x8).
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                State<java.lang.String> loginStatesAccount = null;
                if (loginStates != null) {
                    // read loginStates.account
                    loginStatesAccount = loginStates.account;
                }
                // Called even with a null State, so the State of a previous holder stops being
                // observed in slot 0.
                updateRegistration(0, loginStatesAccount);
                if (loginStatesAccount != null) {
                    accountGet = loginStatesAccount.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                State<java.lang.String> loginStatesPassword = null;
                if (loginStates != null) {
                    // read loginStates.password
                    loginStatesPassword = loginStates.password;
                }
                updateRegistration(1, loginStatesPassword);
                if (loginStatesPassword != null) {
                    passwordGet = loginStatesPassword.get();
                }
            }
        }
        // The watchers and the click binding depend on no variable, so they are attached only on a
        // full refresh, such as the first pass after the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindOnClick(this.loginButton, mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // accountGet stays null when the holder or its account State is null, which leaves the
            // field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, accountGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;
        // Copied to a local so that the null check and the call see the same proxy; with no proxy
        // set, the click does nothing.
        com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.ClickProxy clickProxy = mClickProxy;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.onLoginClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginStates.account
        flag 1 (0x2L): loginStates.password
        flag 2 (0x4L): loginStates
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
