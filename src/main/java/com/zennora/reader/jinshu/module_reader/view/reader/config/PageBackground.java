/*
 * Supplies the list of image backgrounds that the reader offers beyond its solid colour themes.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.config;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.MoreReaderBgBean;

import java.util.ArrayList;
import java.util.List;

public abstract class PageBackground {

    /**
     * Returns a new list on each call, holding five beans whose indexes 6 to 10 match the image
     * cases in PageMode.createBackgroundColors and isImageBackground.
     */
    public static final List<MoreReaderBgBean> getMoreBackgrounds() {
        List<MoreReaderBgBean> resIds = new ArrayList<>();
        resIds.add(new MoreReaderBgBean(R.mipmap.reader_bg_6, "\u9ad8\u8282\u5fd7\u51cc\u4e91", 6));
        resIds.add(new MoreReaderBgBean(R.mipmap.reader_bg_7, "\u5343\u68a2\u7fe0", 7));
        resIds.add(new MoreReaderBgBean(R.mipmap.reader_bg_8, "\u5343\u5c71\u66ae\u96ea", 8));
        resIds.add(new MoreReaderBgBean(R.mipmap.reader_bg_9, "\u5927\u6f20\u5b64\u70df", 9));
        resIds.add(new MoreReaderBgBean(R.mipmap.reader_bg_10, "\u67ef\u6865\u67f3\u8272\u65b0", 10));
        return resIds;
    }

}
