/*
 * Draws one bottom tab for the pagerbottomtabstrip library: it inflates an icon, a gradient-text
 * title and a message badge, and swaps the icon and title colours when the strip checks or
 * unchecks the tab. The checked flag records the last setChecked call, so the two drawable setters
 * repaint the icon only when it currently shows the drawable being replaced. setChecked reads the
 * stored drawables and colours, so changes made through setIconAndTitle or the colour setters show
 * only at the next setChecked.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_ui.ui.view.GradientTextView;
import com.zennora.reader.wangshu.R;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

public class WsNormalItemView extends BaseTabItem {

    public ImageView    icon;
    public final GradientTextView titleView;
    public final RoundMessageView messageView;

    /**
     * Opaque ARGB colour for the unchecked title; a new value from setTextDefaultColor applies at
     * the next unchecked call.
     */
    public int textDefaultColor = 0xFFCCCCCC;

    public Drawable defaultDrawable;
    public Drawable selectedDrawable;

    /**
     * A checked title is drawn as a gradient from selectedColor to highlightColor, both opaque
     * ARGB.
     */
    public int selectedColor = 0xFFFFA820;
    public int highlightColor = 0xFFFF6742;

    public boolean checked;

    public WsNormalItemView(Context context) {
        this(context, null);
    }

    public WsNormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WsNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attached to this item, so the lookups below find its children; the layout must contain
        // the ids icon, title and messages.
        LayoutInflater.from(context).inflate(R.layout.ws_layout_item_normal, this, true);

        icon = findViewById(R.id.icon);

        titleView = findViewById(R.id.title);

        messageView = findViewById(R.id.messages);
    }

    /**
     * Both drawables are only stored; the icon shows neither of them until setChecked runs.
     */
    public void setIconAndTitle(@DrawableRes int defResId, @DrawableRes int seResId, String title) {
        defaultDrawable = ContextCompat.getDrawable(getContext(), defResId);
        selectedDrawable = ContextCompat.getDrawable(getContext(), seResId);
        titleView.setText(title);
    }

    public void setSelectedColors(@ColorInt int selectedColor, @ColorInt int highlightColor) {
        this.selectedColor = selectedColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services are given the library's NormalItemView class name.
        return NormalItemView.class.getName();
    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        // Checked gives the selected icon and a two-colour gradient title; unchecked gives the
        // default icon and a single default title colour.
        if (checked) {
            icon.setImageDrawable(selectedDrawable);
            titleView.setGradientColors(selectedColor, highlightColor);
        } else {
            icon.setImageDrawable(defaultDrawable);
            titleView.setUnSelectColor(textDefaultColor);
        }

        // Stored after the views are updated; the drawable setters compare against it.
        this.checked = checked;
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        // While checked, a new default drawable is only stored, so the selected icon stays on
        // screen.
        if (!checked) {
            icon.setImageDrawable(defaultDrawable);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        messageView.setHasMessage(hasMessage);
    }

    @Override
    public void setMessageNumber(int number) {
        messageView.setMessageNumber(number);
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        if (checked) {
            icon.setImageDrawable(selectedDrawable);
        }
    }

    public void setTextDefaultColor(@ColorInt int textDefaultColor) {
        this.textDefaultColor = textDefaultColor;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
