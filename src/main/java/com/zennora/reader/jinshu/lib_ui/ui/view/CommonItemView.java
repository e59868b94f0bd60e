/*
 * Builds a list row from the item_common layout, inflated into this LinearLayout, with an icon,
 * main title, subtitle, sub-icon, arrow, switch and bottom line. The three-argument constructor
 * inflates and binds the child views first, then reads the CommonItemView XML attributes into the
 * public fields. updateViews copies those fields onto the children and runs from onFinishInflate.
 * A row built in code, not from XML, shows none of the fields until a caller invokes updateViews
 * itself. setBottomLineShow and setMainText each change one piece later without a full refresh.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.R;

public class CommonItemView extends LinearLayout {

    /**
     * Needed by inflateLayout to get a LayoutInflater, so it is assigned before inflateLayout runs
     * in the constructor.
     */
    public Context context;

    // 图标
    public ImageView ivIcon;

    // 图标
    public Drawable drawableItem;

    // 子图标
    public ImageView ivSubIcon;

    // 子图标
    public Drawable subDrawableItem;

    // 主标题
    public TextView mainTextView;
    /**
     * Null when the attribute is absent; updateViews then leaves the layout's own title text
     * untouched.
     */
    public CharSequence mainText;

    // 子标题
    public TextView subTextView;
    public CharSequence subText;
    /**
     * Defaults to the color_999999 resource when the attribute is unset, and is applied only when
     * subText is non-null.
     */
    public int subTextColor;

    // 下划线
    public View bottomLine;
    public boolean bottomLineShow;// 是否存在下划线
    /**
     * Read in pixels with a default of dpToPx(1); updateViews truncates it to int, so 1.5 becomes
     * a 1 px line.
     */
    public float bottomLineHeight;// 下划线高度

    // 箭头图标
    public ImageView ivArrow;
    public boolean arrowShow;// 是否存在箭头

    //选择框
    public SwitchCompat switchCheck;
    public boolean checkboxShow;// 是否存在选择框

    public boolean subIconShow;


    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are inflated and bound before the attributes are read, but no field reaches a child
     * here; that happens in updateViews. The TypedArray is recycled once every value is copied
     * out, so it must not be read afterwards.
     */
    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView, defStyleAttr, 0);
        drawableItem = typedArray.getDrawable(R.styleable.CommonItemView_drawableItem);
        subDrawableItem = typedArray.getDrawable(R.styleable.CommonItemView_subDrawableItem);
        mainText = typedArray.getText(R.styleable.CommonItemView_mainText);
        subText = typedArray.getText(R.styleable.CommonItemView_subText);
        subTextColor = typedArray.getColor(R.styleable.CommonItemView_subTextColor, getResources().getColor(R.color.color_999999));
        // Defaults when unset: bottom line and arrow shown, switch and sub-icon flag off.
        bottomLineShow = typedArray.getBoolean(R.styleable.CommonItemView_bottomLineShow, true);
        bottomLineHeight = typedArray.getDimension(R.styleable.CommonItemView_bottomLineHeight, ScreenUtils.dpToPx(1));
        arrowShow = typedArray.getBoolean(R.styleable.CommonItemView_arrowShow, true);
        checkboxShow = typedArray.getBoolean(R.styleable.CommonItemView_checkboxShow, false);
        subIconShow = typedArray.getBoolean(R.styleable.CommonItemView_subIconShow, false);
        typedArray.recycle();
    }

    /**
     * Inflating with this as root attaches the layout's views as children of this row; bindViews
     * can only find them after this call.
     */
    public final void inflateLayout() {
        View root = LayoutInflater.from(context)
                .inflate(R.layout.item_common, this);
        bindViews(root);
    }

    /**
     * Each drawable decides its icon's visibility: null hides the icon with GONE so it takes no
     * space, non-null sets and shows it. Text fields are written only when non-null, so a missing
     * attribute keeps whatever the layout supplies.
     */
    public final void updateViews() {

        if (mainText != null) {
            mainTextView.setText(mainText);
        }

        if (subText != null) {
            subTextView.setText(subText);
            subTextView.setTextColor(subTextColor);
        }

        if (drawableItem != null) {
            ivIcon.setImageDrawable(drawableItem);
            ivIcon.setVisibility(VISIBLE);
        } else {
            ivIcon.setVisibility(GONE);
        }

        if (subDrawableItem != null) {
            ivSubIcon.setImageDrawable(subDrawableItem);
            ivSubIcon.setVisibility(VISIBLE);
        } else {
            ivSubIcon.setVisibility(GONE);
        }


        bottomLine.setVisibility(bottomLineShow ? VISIBLE : GONE); // 下划线
        // The cast assumes bottomLine's parent is a LinearLayout; any other parent type throws
        // ClassCastException. setLayoutParams is called again so the new height triggers a layout
        // pass.
        LayoutParams params = (LayoutParams) bottomLine.getLayoutParams();
        params.height = (int) bottomLineHeight;// 高度
        bottomLine.setLayoutParams(params);

        ivArrow.setVisibility(arrowShow ? VISIBLE : GONE); // 箭头

        switchCheck.setVisibility(checkboxShow ? VISIBLE : GONE); // 选择框

    }

    /**
     * Each id is looked up in the inflated tree; an id missing from the layout leaves its field
     * null, and updateViews then throws when it calls methods on that view.
     */
    public final void bindViews(View root) {
        ivIcon = root.findViewById(R.id.iv_item_common_icon);
        mainTextView = root.findViewById(R.id.tv_item_common_main_text);
        ivArrow = root.findViewById(R.id.iv_item_common_arrow);
        bottomLine = root.findViewById(R.id.v_item_common_bottom_line);
        subTextView = root.findViewById(R.id.tv_item_common_sub_text);
        switchCheck = root.findViewById(R.id.sc_item_common_check);
        ivSubIcon = root.findViewById(R.id.iv_item_common_sub_icon);
    }


    public ImageView getIvIcon() {
        return ivIcon;
    }

    public ImageView getIvSubIcon() {
        return ivSubIcon;
    }


    /**
     * Returns the TextView itself, not the stored mainText.
     */
    public TextView getMainText() {
        return mainTextView;
    }

    public SwitchCompat getSwitchCheck() {
        return switchCheck;
    }

    public TextView getTvSubText() {
        return subTextView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Pushes the attribute values onto the children once XML inflation has added them.
        updateViews();
    }

    // 动态设置下划线显示
    public void setBottomLineShow(boolean show) {
        // Keeps the field in step with the view so a later updateViews does not undo this change.
        bottomLineShow = show;
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMainText(String mainText) {
        // Null or empty input is ignored, so this cannot clear the title; the field is updated too
        // so a later updateViews keeps the new text.
        if (!TextUtils.isEmpty(mainText)) {
            this.mainText = mainText;
            mainTextView.setText(mainText);
        }
    }

}
