/*
 * Turns the reader's current theme into colours and resources for drawing pages, reading
 * ReaderSetting's night flag and background index. createBackgroundColors builds a full palette
 * bean, the getters return single colour ints for text, info text, content and lines, and
 * isImageBackground tells whether the theme uses a bitmap. Nothing is cached: each call reads
 * ReaderSetting again and resolves colours through the ReaderApplication instance, which must
 * already exist. Indexes 1 to 4 are solid themes and 6 to 10 are image themes, and any other index
 * falls to a default.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.config;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.module_reader.R;

public abstract class PageMode {

    /**
     * Builds the palette in two stages. First the night flag and bgIndex fill local variables,
     * then whether an image background was set picks which block of setters copies them into the
     * bean. Colour ints such as backgroundColor, titleColor and lineColor are resolved against the
     * application instance at call time. The fields ending in Res stay raw resource ids for the
     * caller to resolve.
     */
    public static BackgroundColorBean createBackgroundColors() {
        BackgroundColorBean backgroundColorBean = new BackgroundColorBean();
        // stays at this marker unless an image background is chosen
        int backgroundRes = -2147483647;
        // Every other value starts at -1. A branch that does not assign a value passes -1 through,
        // for example titleColor in cases 6 to 10.
        int backgroundColor = -1;
        int backgroundColorRes = -1;
        int titleColor = -1;
        int lineColor = -1;
        int jinRes = -1;
        int coverRes = -1;
        int progressBgColorRes = -1; //进度条的背景颜色
        int progressColorRes = -1; //进度条的颜色
        int strokeColorRes = -1;
        int textColorRes = -1;
        int checkIconRes = -1;
        int coverTitleColorRes = -1;
        int coverTextColorRes = -1;
        int coverTipColorRes = -1;
        int coverTagBgColorRes = -1;

        // Night mode wins over the stored index. The switch is skipped entirely, so every bgIndex
        // gets the same night palette, and backgroundRes keeps the marker, which routes the bean
        // through the solid-colour block below.
        if (ReaderSetting.getInstance().isNightMode()) {
            // 夜间模式
            backgroundColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_bg_night);
            titleColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_top_color_5);
            lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_5);
            jinRes = R.mipmap.reader_ic_book_detail_jin_5;
            coverRes = R.mipmap.reader_ic_book_detail_5;
            // isNight is written directly on the bean, and only here. Day themes leave it as the
            // new bean holds it.
            backgroundColorBean.isNight = true;
            // backgroundColor comes from reader_bg_night while backgroundColorRes names
            // color_333333, so in night mode the two fields refer to different colours.
            backgroundColorRes = R.color.color_333333;
            progressBgColorRes = R.color.color_4d4d4d;
            progressColorRes = R.color.color_151515;
            strokeColorRes = R.color.color_4d4d4d;
            textColorRes = R.color.color_333333_temp;
            checkIconRes = R.mipmap.reader_checked;
            coverTextColorRes = R.color.color_666666_temp;
            coverTipColorRes = R.color.color_999999_temp;
            coverTagBgColorRes = R.color.color_242424;
            coverTitleColorRes = textColorRes;
        } else {
            // Indexes 1 to 4 leave backgroundRes at the marker, while 6 to 10 store a mipmap in
            // it, and that mipmap selects the image block below. There is no case 5, and
            // setBgIndex refuses to store 5, so 5 and any other unlisted value reach default.
            switch (ReaderSetting.getInstance().getBgIndex()) {
                // This is the theme that getBgIndex stores when nothing is saved. Here
                // backgroundColorRes names a different colour from the one resolved into
                // backgroundColor, unlike cases 2, 3, 4, 6 and 10, where both come from the same
                // id.
                case 1:
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_bg_color_1);
                    titleColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_top_color_1);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_1);
                    jinRes = R.mipmap.reader_ic_book_detail_jin_1;
                    coverRes = R.mipmap.reader_ic_book_detail_1;
                    backgroundColorRes = R.color.white_temp;
                    progressBgColorRes = R.color.reader_color_eb;
                    progressColorRes = R.color.color_666666;
                    strokeColorRes = R.color.reader_DCDCDC;
                    textColorRes = R.color.color_333333_temp;
                    checkIconRes = R.mipmap.reader_checked;
                    coverTextColorRes = R.color.color_666666_temp;
                    coverTipColorRes = R.color.color_999999_temp;
                    coverTagBgColorRes = R.color.color_ededed_temp;
                    // coverTitleColorRes reuses textColorRes. Every branch that sets it does this
                    // except cases 4 and 8, which give the cover title its own colour.
                    coverTitleColorRes = textColorRes;
                    break;
                // Cases 2 and 9 share jin, cover, line, progress colour, stroke, text, check icon,
                // cover text and tip resources. Case 9 adds an image and its own background,
                // progress background and tag colours.
                case 2:
                    backgroundColorRes = R.color.reader_bg_color_2;
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_bg_color_2);
                    titleColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_top_color_2);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_2);
                    jinRes = R.mipmap.reader_ic_book_detail_jin_2;
                    coverRes = R.mipmap.reader_ic_book_detail_2;
                    progressBgColorRes = R.color.color_d6d0b8;
                    progressColorRes = R.color.color_83796a;
                    strokeColorRes = R.color.color_c6bfa5;
                    textColorRes = R.color.color_442f12;
                    checkIconRes = R.mipmap.reader_ic_check_yellow;
                    coverTextColorRes = R.color.color_715f36;
                    coverTipColorRes = R.color.color_978c74;
                    coverTagBgColorRes = R.color.color_d4cdb8;
                    coverTitleColorRes = textColorRes;
                    break;
                // Cases 3, 7 and 10 share jin, cover, line, progress colour, text, check icon,
                // cover text and tip resources. Case 10 also repeats case 3's progress background
                // and tag colours, while all three use different stroke colours.
                case 3:
                    backgroundColorRes = R.color.reader_bg_color_3;
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_bg_color_3);
                    titleColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_top_color_3);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_3);
                    jinRes = R.mipmap.reader_ic_book_detail_jin_3;
                    coverRes = R.mipmap.reader_ic_book_detail_3;
                    progressBgColorRes = R.color.color_d1d9c4;
                    progressColorRes = R.color.color_5a6d58;
                    strokeColorRes = R.color.color_c3c9b9;
                    textColorRes = R.color.color_212e1f;
                    checkIconRes = R.mipmap.reader_ic_check_green;
                    coverTextColorRes = R.color.color_4a5843;
                    coverTipColorRes = R.color.color_6e7e66;
                    coverTagBgColorRes = R.color.color_c5d6bc;
                    coverTitleColorRes = textColorRes;
                    break;
                // Cases 4 and 8 share jin, cover, line, progress colour, text, check icon and all
                // three cover text colours. Both set coverTitleColorRes apart from textColorRes.
                case 4:
                    backgroundColorRes = R.color.reader_bg_color_4;
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_bg_color_4);
                    titleColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_top_color_4);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_4);
                    jinRes = R.mipmap.reader_ic_book_detail_4;
                    coverRes = R.mipmap.reader_ic_book_detail_jin_4;
                    progressBgColorRes = R.color.color_c5cfd9;
                    progressColorRes = R.color.color_596d80;
                    strokeColorRes = R.color.color_b7c3ce;
                    textColorRes = R.color.color_2b3844;
                    checkIconRes = R.mipmap.reader_ic_check_blue;
                    coverTitleColorRes = R.color.color_212e1f;
                    coverTextColorRes = R.color.color_3b3e47;
                    coverTipColorRes = R.color.color_727888;
                    coverTagBgColorRes = R.color.color_c1cfe0;
                    break;
                // Case 6 is the image theme paired with case 1 and reuses its jin, cover, line,
                // progress colour, stroke, text, check icon, cover text and tip resources.
                // backgroundRes becomes a mipmap here, so setBgRes is called below.
                case 6:
                    backgroundRes = R.mipmap.reader_bg_6;
                    backgroundColorRes = R.color.color_eeeeee;
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.color_eeeeee);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_1);
                    jinRes = R.mipmap.reader_ic_book_detail_jin_1;
                    coverRes = R.mipmap.reader_ic_book_detail_1;
                    progressBgColorRes = R.color.color_e3e3e3;
                    progressColorRes = R.color.color_666666;
                    strokeColorRes = R.color.reader_DCDCDC;
                    textColorRes = R.color.color_333333_temp;
                    checkIconRes = R.mipmap.reader_checked;
                    coverTextColorRes = R.color.color_666666_temp;
                    coverTipColorRes = R.color.color_999999_temp;
                    coverTagBgColorRes = R.color.color_ffe1e1e1;
                    coverTitleColorRes = textColorRes;
                    break;
                // No image case assigns titleColor. It stays -1, and the image block below never
                // passes it to the bean.
                case 7:
                    backgroundRes = R.mipmap.reader_bg_7;
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.color_c6e8dd);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_3);
                    jinRes = R.mipmap.reader_ic_book_detail_jin_3;
                    coverRes = R.mipmap.reader_ic_book_detail_3;
                    backgroundColorRes = R.color.color_b9e6d8;
                    progressBgColorRes = R.color.color_a7d7c8;
                    progressColorRes = R.color.color_5a6d58;
                    strokeColorRes = R.color.color_9ed0c0;
                    textColorRes = R.color.color_212e1f;
                    checkIconRes = R.mipmap.reader_ic_check_green;
                    coverTextColorRes = R.color.color_4a5843;
                    coverTipColorRes = R.color.color_6e7e66;
                    coverTagBgColorRes = R.color.color_92d9c5;
                    coverTitleColorRes = textColorRes;
                    break;
                // Line and text resources come from the case 4 family, but backgroundColor and
                // backgroundColorRes are two distinct colour ids.
                case 8:
                    backgroundRes = R.mipmap.reader_bg_8;
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.color_d9e9f5);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_4);
                    jinRes = R.mipmap.reader_ic_book_detail_4;
                    coverRes = R.mipmap.reader_ic_book_detail_jin_4;
                    backgroundColorRes = R.color.color_d9edf5;
                    progressBgColorRes = R.color.color_c6dde6;
                    progressColorRes = R.color.color_596d80;
                    strokeColorRes = R.color.color_b2cad3;
                    textColorRes = R.color.color_2b3844;
                    checkIconRes = R.mipmap.reader_ic_check_blue;
                    coverTitleColorRes = R.color.color_212e1f;
                    coverTextColorRes = R.color.color_3b3e47;
                    coverTipColorRes = R.color.color_727888;
                    coverTagBgColorRes = R.color.color_c7e5ef;
                    break;
                // Image theme paired with case 2. See that case for what it shares.
                case 9:
                    backgroundRes = R.mipmap.reader_bg_9;
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.color_f7e0be);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_2);
                    jinRes = R.mipmap.reader_ic_book_detail_jin_2;
                    coverRes = R.mipmap.reader_ic_book_detail_2;
                    backgroundColorRes = R.color.color_f4e5cf;
                    progressBgColorRes = R.color.color_eddbc1;
                    progressColorRes = R.color.color_83796a;
                    strokeColorRes = R.color.color_c6bfa5;
                    textColorRes = R.color.color_442f12;
                    checkIconRes = R.mipmap.reader_ic_check_yellow;
                    coverTextColorRes = R.color.color_715f36;
                    coverTipColorRes = R.color.color_978c74;
                    coverTagBgColorRes = R.color.color_f3d6b4;
                    coverTitleColorRes = textColorRes;
                    break;
                // Image theme paired with case 3. Its background colour and its colour resource
                // use the same id.
                case 10:
                    backgroundRes = R.mipmap.reader_bg_10;
                    backgroundColorRes = R.color.color_d7e3cb;
                    backgroundColor = ReaderApplication.getInstance().getResources().getColor(R.color.color_d7e3cb);
                    lineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_cover_line_color_3);
                    jinRes = R.mipmap.reader_ic_book_detail_jin_3;
                    coverRes = R.mipmap.reader_ic_book_detail_3;
                    progressBgColorRes = R.color.color_d1d9c4;
                    progressColorRes = R.color.color_5a6d58;
                    strokeColorRes = R.color.color_c1cbb2;
                    textColorRes = R.color.color_212e1f;
                    checkIconRes = R.mipmap.reader_ic_check_green;
                    coverTextColorRes = R.color.color_4a5843;
                    coverTipColorRes = R.color.color_6e7e66;
                    coverTagBgColorRes = R.color.color_c5d6bc;
                    coverTitleColorRes = textColorRes;
                    break;
                // Reached for 5, 0 or any other unlisted index. Every value, including
                // backgroundRes, is set to the marker, so the bean takes the solid-colour block
                // and each setter receives the marker instead of a resource id or colour.
                default:
                    backgroundRes = -2147483647;
                    backgroundColor = -2147483647;
                    titleColor = -2147483647;
                    lineColor = -2147483647;
                    jinRes = -2147483647;
                    coverRes = -2147483647;
                    backgroundColorRes = -2147483647;
                    progressBgColorRes = -2147483647;
                    progressColorRes = -2147483647;
                    strokeColorRes = -2147483647;
                    textColorRes = -2147483647;
                    checkIconRes = -2147483647;
                    coverTitleColorRes = -2147483647;
                    coverTextColorRes = -2147483647;
                    coverTipColorRes = -2147483647;
                    coverTagBgColorRes = -2147483647;
                    break;
            }
        }

        // The solid-colour block runs in night mode, for indexes 1 to 4 and for the default case.
        // Only indexes 6 to 10 in day mode go to the image block, the same set that
        // isImageBackground reports.
        if (backgroundRes == -2147483647) {
            // recycle() runs only in this block and before any setter. This block also calls
            // setTopColor, which the image block skips.
            backgroundColorBean.recycle();
            backgroundColorBean.setBgColor(backgroundColor);
            backgroundColorBean.setBgColorRes(backgroundColorRes);
            backgroundColorBean.setTopColor(titleColor);
            backgroundColorBean.setLineColor(lineColor);
            backgroundColorBean.setJinRes(jinRes);
            backgroundColorBean.setCoverRes(coverRes);
            backgroundColorBean.setProgressBgColorRes(progressBgColorRes);
            backgroundColorBean.setProgressColorRes(progressColorRes);
            backgroundColorBean.setStrokeColorRes(strokeColorRes);
            backgroundColorBean.setTextColorRes(textColorRes);
            backgroundColorBean.setCheckIconRes(checkIconRes);
            backgroundColorBean.setCoverTitleColorRes(coverTitleColorRes);
            backgroundColorBean.setCoverTextColorRes(coverTextColorRes);
            backgroundColorBean.setCoverTipColorRes(coverTipColorRes);
            backgroundColorBean.setCoverTagBgColorRes(coverTagBgColorRes);
        } else {
            // In the image block setBgRes receives the mipmap id, and the solid colours are still
            // set alongside it. Example: day mode with bgIndex 8 gives bgRes reader_bg_8, bgColor
            // resolved from color_d9e9f5 and bgColorRes color_d9edf5.
            backgroundColorBean.setBgRes(backgroundRes);
            backgroundColorBean.setBgColor(backgroundColor);
            backgroundColorBean.setBgColorRes(backgroundColorRes);
            backgroundColorBean.setLineColor(lineColor);
            backgroundColorBean.setJinRes(jinRes);
            backgroundColorBean.setCoverRes(coverRes);
            backgroundColorBean.setProgressBgColorRes(progressBgColorRes);
            backgroundColorBean.setProgressColorRes(progressColorRes);
            backgroundColorBean.setStrokeColorRes(strokeColorRes);
            backgroundColorBean.setTextColorRes(textColorRes);
            backgroundColorBean.setCheckIconRes(checkIconRes);
            backgroundColorBean.setCoverTitleColorRes(coverTitleColorRes);
            backgroundColorBean.setCoverTextColorRes(coverTextColorRes);
            backgroundColorBean.setCoverTipColorRes(coverTipColorRes);
            backgroundColorBean.setCoverTagBgColorRes(coverTagBgColorRes);
        }
        // A new bean is built on every call, so a caller sees a changed setting only by calling
        // again.
        return backgroundColorBean;
    }


    /**
     * Maps the current theme to a resolved text colour int. Night mode overrides the index.
     * Otherwise each image index shares its family's font: 6 with 1, 9 with 2, 7 and 10 with 3,
     * and 8 with 4. Example: day mode with bgIndex 10 returns reader_font_3.
     */
    @ColorInt
    public static int getFontColor() {
        int fontColor;

        if (ReaderSetting.getInstance().isNightMode()) {
            // 夜间模式
            fontColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_font_night);
        } else {
            switch (ReaderSetting.getInstance().getBgIndex()) {
                case 1:
                case 6:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_1);
                    break;
                case 2:
                case 9:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_2);
                    break;
                case 3:
                case 7:
                case 10:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_3);
                    break;
                case 4:
                case 8:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_4);
                    break;
                // Unlisted indexes such as 5 fall back to color_333333 and do not throw.
                default:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.color_333333);
                    break;
            }
        }
        return fontColor;
    }

    /**
     * Uses the same day mapping as getFontColor and getContentColor, and only the night colour
     * differs. A change to the day mapping has to be repeated in all three.
     */
    @ColorInt
    public static int getInfoFontColor() {
        int fontColor;
        if (ReaderSetting.getInstance().isNightMode()) {
            // 夜间模式
            fontColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_info_font_night);
        } else {
            switch (ReaderSetting.getInstance().getBgIndex()) {
                case 1:
                case 6:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_1);
                    break;
                case 2:
                case 9:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_2);
                    break;
                case 3:
                case 7:
                case 10:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_3);
                    break;
                case 4:
                case 8:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_4);
                    break;
                default:
                    fontColor = ReaderApplication.getInstance().getResources().getColor(R.color.color_333333);
                    break;
            }
        }
        return fontColor;
    }

    /**
     * Depends only on night mode. The background index is not read, so every day theme gets the
     * same line colour.
     */
    @ColorInt
    public static int getBgLineColor() {
        int bgLineColor;
        if (ReaderSetting.getInstance().isNightMode()) {
            bgLineColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_bg_line_night);
        } else {
            bgLineColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_bg_line_default);
        }
        return bgLineColor;
    }

    /**
     * Checks night mode first, then isCustomFontEnabled, and only then the index. The index
     * mapping matches getFontColor.
     */
    public static int getContentColor() {
        int contentColor;
        if (ReaderSetting.getInstance().isNightMode()) {
            // 夜间模式
            contentColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_wap_content_color_night);
        } else if (ReaderSetting.getInstance().isCustomFontEnabled()) {
            // 护眼
            contentColor = ContextCompat.getColor(ReaderApplication.getInstance(), R.color.reader_wap_content_color_protect_eyes);
        } else {
            switch (ReaderSetting.getInstance().getBgIndex()) {
                case 1:
                case 6:
                    contentColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_1);
                    break;
                case 2:
                case 9:
                    contentColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_2);
                    break;
                case 3:
                case 7:
                case 10:
                    contentColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_3);
                    break;
                case 4:
                case 8:
                    contentColor = ReaderApplication.getInstance().getResources().getColor(R.color.reader_font_4);
                    break;
                default:
                    contentColor = ReaderApplication.getInstance().getResources().getColor(R.color.color_333333);
                    break;
            }
        }
        return contentColor;
    }

    /**
     * Reports whether the current theme draws a bitmap. Night mode gives false because
     * createBackgroundColors then ignores the index; otherwise the result is true exactly for 6 to
     * 10. Example: bgIndex 7 gives true by day and false at night.
     */
    public static boolean isImageBackground(){
        // getBgIndex is called before the night check, so if nothing is stored it writes the
        // default 1 even when the method then returns false.
        int bgIndex = ReaderSetting.getInstance().getBgIndex();
        if(ReaderSetting.getInstance().isNightMode()){
            return false;
        }
        return bgIndex == 6 ||
                bgIndex == 7 ||
                bgIndex == 8 ||
                bgIndex == 9 ||
                bgIndex == 10;
    }

}
