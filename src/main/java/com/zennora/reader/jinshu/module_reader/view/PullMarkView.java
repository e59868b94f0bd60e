/*
 * Pull-down bookmark banner that clamps its vertical translation to its measured height and
 * updates the label in its inflated layout to say whether releasing will add or remove a bookmark.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderPullMarkBinding;

public class PullMarkView extends FrameLayout {

    public ReaderPullMarkBinding binding;

    // 2 表示添加书签，其他值表示移除书签
    public int status = 2;
    public PullMarkView(@NonNull Context context) {
        this(context, null);
    }

    public PullMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullMarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        inflateView(context,attrs);
    }

    public final void inflateView(Context mContext, @Nullable AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.reader_pull_mark,this,true);
    }

    /**
     * Only setTranslationY reads status, so a new value changes the label on the next translation
     * and not before.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setTranslationY(float translationY) {

        // At or beyond the measured height (e.g. 120 px of translation on a 120 px view), the
        // offset is clamped and the text switches to release-to-add or release-to-remove; smaller
        // offsets show pull-down-to-add or pull-down-to-remove. Before the first measure the
        // height is 0, so any non-negative translation counts as full.
        float maxHeight = getMeasuredHeight();
        if(translationY >= maxHeight){
            super.setTranslationY(maxHeight);
            if(status == 2) {
                binding.markText.setText("松手添加书签");
            }else {
                binding.markText.setText("松手移除书签");
            }
        }else {
            super.setTranslationY(translationY);
            if(status == 2) {
                binding.markText.setText("下拉添加书签");
            }else {
                binding.markText.setText("下拉移除书签");
            }
        }
    }
}
