/*
 * FrameLayout that inflates its layout into itself and sets its background to a fixed
 * eye-protection color: a blend of a mask color and a warm color, both built by ProtectEyeUtil
 * from the value 30.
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
import com.zennora.reader.jinshu.module_reader.databinding.ReaderProtectEyeBinding;
import com.zennora.reader.jinshu.module_reader.utils.ProtectEyeUtil;

public class ProtectEyeView extends FrameLayout {
    public ReaderProtectEyeBinding binding;
    public ProtectEyeView(@NonNull Context context) {
        this(context, null);
    }

    public ProtectEyeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtectEyeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        inflateView(context);
    }

    public final void inflateView(Context mContext) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.reader_protect_eye,this,true);
        // The color is computed once, at inflation; nothing in this view changes it afterwards.
        int filterColor = ProtectEyeUtil.createMaskColor(30);
        int warmColor = ProtectEyeUtil.createWarmColor(30);

        int blendedColor = ProtectEyeUtil.blendColors(filterColor, warmColor);
        setBackgroundColor(blendedColor);
    }

}
