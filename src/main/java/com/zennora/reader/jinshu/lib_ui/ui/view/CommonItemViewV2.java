/*
 * Builds a list row from the item_common_two_line layout with a main title, a subtitle, an
 * optional third line, icons, arrow, switch and bottom line. Like CommonItemView, it inflates and
 * binds the children in the constructor, reads the CommonItemView styleable into public fields,
 * and applies them in updateViews from onFinishInflate. Unlike CommonItemView, it also reads a
 * main text size, a third text and a gap placed above the subtitle. Rows created in code must call
 * updateViews themselves for the fields to show.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.R;

public class CommonItemViewV2 extends LinearLayout {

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
    public CharSequence mainText;

    // 主标题字体大小
    public float mainTextSize;


    // 子标题
    public TextView subTextView;
    public CharSequence subText;

    // 第三行文字
    public TextView thirdTextView;
    /**
     * Null hides thirdTextView with GONE; any other value is set and shown.
     */
    public CharSequence thirdText;

    public int subTextColor;

    // 下划线
    public View bottomLine;
    public boolean bottomLineShow;// 是否存在下划线
    public float bottomLineHeight;// 下划线高度

    /**
     * Pixel gap used as the subtitle's top margin; it defaults to dpToPx(0).
     */
    public float textGapHeight;

    // 箭头图标
    public ImageView ivArrow;
    public boolean arrowShow;// 是否存在箭头

    //选择框
    public SwitchCompat switchCheck;
    public boolean checkboxShow;// 是否存在选择框

    public boolean subIconShow;


    public CommonItemViewV2(Context context) {
        this(context, null);
    }

    public CommonItemViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Same order as CommonItemView: children first, then attributes, whose values reach the views
     * only in updateViews. The TypedArray is recycled after the last read.
     */
    public CommonItemViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView, defStyleAttr, 0);
        drawableItem = typedArray.getDrawable(R.styleable.CommonItemView_drawableItem);
        subDrawableItem = typedArray.getDrawable(R.styleable.CommonItemView_subDrawableItem);
        mainText = typedArray.getText(R.styleable.CommonItemView_mainText);
        mainTextSize = typedArray.getDimension(R.styleable.CommonItemView_mainTextSize, spToPx(16));
        subText = typedArray.getText(R.styleable.CommonItemView_subText);
        thirdText = typedArray.getText(R.styleable.CommonItemView_thirdText);
        subTextColor = typedArray.getColor(R.styleable.CommonItemView_subTextColor, getResources().getColor(R.color.color_999999));
        bottomLineShow = typedArray.getBoolean(R.styleable.CommonItemView_bottomLineShow, true);
        bottomLineHeight = typedArray.getDimension(R.styleable.CommonItemView_bottomLineHeight, ScreenUtils.dpToPx(1));
        textGapHeight = typedArray.getDimension(R.styleable.CommonItemView_textGapHeight, ScreenUtils.dpToPx(0));
        arrowShow = typedArray.getBoolean(R.styleable.CommonItemView_arrowShow, true);
        checkboxShow = typedArray.getBoolean(R.styleable.CommonItemView_checkboxShow, false);
        subIconShow = typedArray.getBoolean(R.styleable.CommonItemView_subIconShow, false);
        typedArray.recycle();
    }

    public final void inflateLayout() {
        View root = LayoutInflater.from(context)
                .inflate(R.layout.item_common_two_line, this);
        bindViews(root);
    }

    public final void updateViews() {

        if (mainText != null) {
            mainTextView.setText(mainText);
            // The size is set in pixel units because mainTextSize already holds pixels; passing it
            // as sp would scale it a second time. It is applied only together with a non-null
            // mainText.
            mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
        }

        if (subText != null) {
            subTextView.setText(subText);
            subTextView.setTextColor(subTextColor);
            // The gap is applied only when there is subtitle text. The cast needs subTextView's
            // parent to be a LinearLayout, and setLayoutParams requests a new layout with the
            // margin.
            LayoutParams params = (LayoutParams) subTextView.getLayoutParams();
            params.topMargin = (int) textGapHeight;
            subTextView.setLayoutParams(params);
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

        if (thirdText != null) {
            thirdTextView.setText(thirdText);
            thirdTextView.setVisibility(VISIBLE);
        } else {
            thirdTextView.setVisibility(GONE);
        }


        bottomLine.setVisibility(bottomLineShow ? VISIBLE : GONE); // 下划线
        // The float height is truncated to int, and the cast again needs a LinearLayout parent.
        LayoutParams params = (LayoutParams) bottomLine.getLayoutParams();
        params.height = (int) bottomLineHeight;// 高度
        bottomLine.setLayoutParams(params);

        ivArrow.setVisibility(arrowShow ? VISIBLE : GONE); // 箭头

        switchCheck.setVisibility(checkboxShow ? VISIBLE : GONE); // 选择框

    }

    /**
     * tv_item_common_third_text must exist in item_common_two_line, because updateViews calls
     * methods on thirdTextView without a null check.
     */
    public final void bindViews(View root) {
        ivIcon = root.findViewById(R.id.iv_item_common_icon);
        mainTextView = root.findViewById(R.id.tv_item_common_main_text);
        ivArrow = root.findViewById(R.id.iv_item_common_arrow);
        bottomLine = root.findViewById(R.id.v_item_common_bottom_line);
        subTextView = root.findViewById(R.id.tv_item_common_sub_text);
        thirdTextView = root.findViewById(R.id.tv_item_common_third_text);
        switchCheck = root.findViewById(R.id.sc_item_common_check);
        ivSubIcon = root.findViewById(R.id.iv_item_common_sub_icon);
    }

    /**
     * Converts scaled pixels to pixels using the current display metrics, which include the user's
     * font scale; where 1 sp maps to 2 px, an input of 16 gives 32.0.
     */
    public float spToPx(float sp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public ImageView getIvSubIcon() {
        return ivSubIcon;
    }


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
        // Applies the attribute values after the children from XML are in place.
        updateViews();
    }

    // 动态设置下划线显示
    public void setBottomLineShow(boolean show) {
        // Field and view are kept in step so a later updateViews keeps this choice.
        bottomLineShow = show;
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMainText(String mainText) {
        // Null or empty input is ignored, so the title cannot be cleared here; mainTextSize is not
        // reapplied.
        if (!TextUtils.isEmpty(mainText)) {
            this.mainText = mainText;
            mainTextView.setText(mainText);
        }
    }

}
