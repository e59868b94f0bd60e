package com.zennora.reader.jinshu.lib_ui.ui.view.expand;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text cut to two lines with an ellipsis; when it handles taps itself (setNeedSelf), a tap
 * expands or collapses it.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int COLLAPSED_LINES = 2;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        render();
    }

    public void setContent(String content) {
        expanded = false;
        setText(content);
        render();
    }

    public void setNeedSelf(boolean needSelf) {
        setOnClickListener(needSelf ? v -> {
            expanded = !expanded;
            render();
        } : null);
        // A null listener still leaves the view clickable, so it would take the parent's taps.
        setClickable(needSelf);
    }

    private void render() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
