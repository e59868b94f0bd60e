/*
 * Keeps final references to the version sheet's four views: the version text, the change recycler
 * and the cancel and update buttons. Nothing here sets their content; callers fill them and attach
 * adapters and handlers.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The new-version sheet: version name, change list and the cancel/update buttons; there are no variables.
 */
public abstract class WsLayoutUpdataVersionPopBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView newVersionCode;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView descRecycler;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView updateButton;
    /**
     * Arguments arrive in the subclass's slot order 1 to 4; three of them are TextViews, so a
     * reordered list compiles but swaps the cancel and update buttons.
     */
    public WsLayoutUpdataVersionPopBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView newVersionCode
        ,androidx.recyclerview.widget.RecyclerView descRecycler
        ,android.widget.TextView cancelButton
        ,android.widget.TextView updateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newVersionCode = newVersionCode;
        this.descRecycler = descRecycler;
        this.cancelButton = cancelButton;
        this.updateButton = updateButton;
    }
}
