/*
 * Shows a two-line chapter tip: the chapter title, cut with an ellipsis to fit 138dp in the tip
 * text's own paint, above a percentage with one decimal place. The two-attribute BindingAdapter
 * lets layouts supply the name and the fraction together. It builds the text through buildTipText
 * and then sets it through setTip, both of which need the binding that the constructor inflates.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderStepChapterTipBinding;

import java.text.DecimalFormat;

public class StepChapterTipView extends FrameLayout {

    public ReaderStepChapterTipBinding binding;
    /**
     * The pattern "#0.0" always prints at least one integer digit and exactly one decimal. For
     * example, a fraction of 0.4567 becomes 45.67 and prints as "45.7".
     */
    public DecimalFormat percentFormat = new DecimalFormat("#0.0");

    public StepChapterTipView(@NonNull Context context) {
        this(context, null);
    }

    public StepChapterTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StepChapterTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * With requireAll true, data binding uses this adapter only when a layout sets both
     * attributes.
     */
    @BindingAdapter(requireAll = true, value = {"chapterTipName", "chapterTipPercent"})
    public static void bindChapterTip(StepChapterTipView stepChapterTipView, String chapterTipName, float chapterTipPercent) {
        String tip = stepChapterTipView.buildTipText(chapterTipName, chapterTipPercent);
        stepChapterTipView.setTip(tip);
    }

    /**
     * Needs binding to be inflated, because the title is measured with tipText's paint. A null or
     * empty name becomes "", which leaves the first line empty.
     */
    public String buildTipText(String chapterTipName, float chapterTipPercent) {
        LogUtils.d("tagReaderOak", "previous chapter tip: " + chapterTipName + " " + chapterTipPercent);
        StringBuilder stringBuilder = new StringBuilder();
        String title = chapterTipName;
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // Measuring with the view's own paint matches the width of the shown font. A title wider
        // than 138dp is cut at the end with an ellipsis.
        CharSequence adapted = TextUtils.ellipsize(title, binding.tipText.getPaint(), ScreenUtils.dpToPx(138), TextUtils.TruncateAt.END);
        stringBuilder.append(adapted).append("\n");
        // The fraction is multiplied by 100 before formatting, so an input of 1.0 shows "100.0%".
        stringBuilder.append(percentFormat.format(100 * chapterTipPercent) + "%");
        return stringBuilder.toString();
    }

    public final void initView(Context context) {
        // With attachToRoot true, the tip layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reader_step_chapter_tip, this, true);
    }

    public void setTip(String tip) {
        binding.tipText.setText(tip);
    }
}
