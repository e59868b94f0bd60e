/*
 * A bottom sheet whose content is bound in onCreate. setData can be called before or after the
 * sheet is built, and showContent puts the post's popup title, or its title when there is none,
 * into the text.
 */
package com.zennora.reader.jinshu.homepage.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentPopViewLayoutBinding;

/**
 * "More" popup of a feed card: shows the card's popup title; the button opens the reader, the
 * cross closes it.
 */
public class HomePagePopView extends BottomPopupView {

    public HomePageContentBean contentBean;
    public HomepageContentPopViewLayoutBinding binding;

    public HomePagePopView(@NonNull Context context) {
        super(context);
    }

    public void setData(HomePageContentBean bean) {
        contentBean = bean;
        // Data set after show() reaches the sheet already built.
        if (binding != null) {
            showContent();
        }
    }

    private void showContent() {
        // If no post has been set, the text is left unchanged.
        if (contentBean != null) {
            binding.contentView.setText(contentBean.popupTitle != null ? contentBean.popupTitle : contentBean.title);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.homepage_content_pop_view_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The implementation view is already inflated at this point, so it is bound rather than
        // inflated.
        binding = androidx.databinding.DataBindingUtil.bind(getPopupImplView());
        showContent();
        binding.closeView.setOnClickListener(v -> dismiss());
        binding.buttonView.setOnClickListener(v -> {
            // A non-numeric or null bookId makes parseInt throw, so no page opens; the sheet is
            // dismissed in every case.
            try {
                if (contentBean != null) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/reader/main/container")
                            .withInt("param_from", 1).withInt("book_id", Integer.parseInt(contentBean.bookId)).navigation(getContext());
                }
            } catch (NumberFormatException ignored) {
            }
            dismiss();
        });
    }
}
