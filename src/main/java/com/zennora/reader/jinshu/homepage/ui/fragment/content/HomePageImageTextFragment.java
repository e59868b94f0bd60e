/*
 * Reuses the text card's setup and actions, but binds its own layout and a states holder that also
 * carries a cover URL. Because initViewModel installs that holder before calling the parent, the
 * parent keeps it instead of creating the plain one. The parent then fills the shared fields.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

/**
 * Feed card of an image post: the text card's actions over the post's first picture.
 */
public class HomePageImageTextFragment extends HomePagePureTextFragment {

    public static HomePageImageTextFragment newInstance(HomePageContentBean bean, int position, boolean isLastTab) {
        return withArgs(new HomePageImageTextFragment(), bean, position, isLastTab);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.homepage_content_image_text_fragment, BR.contentStates, contentStates).addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        // Must run before super.initViewModel(), because the parent creates PureTextContentStates
        // only while contentStates is still null.
        contentStates = getFragmentScopeViewModel(ImageTextContentStates.class);
        super.initViewModel();
        // With no picture list, or an empty one, coverUrl keeps its initial empty value; otherwise
        // only the first picture is used.
        if (contentBean.mPictureTextBean != null && CollectionUtils.isNotEmpty(contentBean.mPictureTextBean.mPictureBean)) {
            ((ImageTextContentStates) contentStates).coverUrl.set(contentBean.mPictureTextBean.mPictureBean.get(0).imageUrl);
        }
    }

    public static class ImageTextContentStates extends PureTextContentStates {
        public final State<String> coverUrl = new State<>("");
    }
}
