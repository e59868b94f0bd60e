/*
 * Shows a book's cover page. The constructors inflate reader_cover_view into this frame and cache
 * its children. bindBook fills them from a book record, a bitmap and a color scheme, and the
 * hit-test methods report whether a screen point falls on a visible tag or on the more link.
 * bindBook overwrites only what it is given, so on a reused view a null bitmap or a null scheme
 * keeps the last cover or colors. The hit tests share one scratch rectangle.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

public class BookCoverView extends FrameLayout {

    /**
     * Assigned by initViews from the inflated layout during construction.
     */
    public TextView introduce, finishStatus, startRead;
    public TextView content, contentMore;
    public TextView score, scoreUnit, scorePersonCount;
    public TextView personCount, personCountUnit, personCountTip;
    public TextView textCount, textCountUnit;
    public TextView coverTitle;
    public ImageView cover;
    public FrameLayout firstTag, secondTag, thirdTag, fourthTag;
    public TextView firstTagText, secondTagText, thirdTagText, fourthTagText;
    /**
     * Last non-null book passed to bindBook.
     */
    public BookDetailEntity bookDetail;
    public View colorBg, allBg, jinBg, line;
    /**
     * Scratch rectangle reused by each hit test; every call overwrites it.
     */
    public final Rect tempRect = new Rect();


    /**
     * Every constructor inflates the layout and fills the child fields through initViews.
     */
    public BookCoverView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BookCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("SetTextI18n")
    public void bindBook(BackgroundColorBean bean, BookDetailEntity bookDetail, Bitmap bitmap, ResourceLoadSuccessCallback callback, int position, boolean showTip) {
        if (bookDetail == null) return;
        this.bookDetail = bookDetail;
        try{
            // A finish value of 1 shows the finished label and any other value the serial label;
            // any exception is swallowed and the label keeps its earlier text.
            finishStatus.setText(Integer.valueOf(bookDetail.getFinish()) == 1 ? "已完结" : "连载中");
        }catch (Exception e){

        }
        coverTitle.setText(bookDetail.getName());
        String desc = bookDetail.getDescription();
        content.setText(desc);
        // Measures the description at the width it would get: screen width less 66 dp and the
        // content view's left and right padding, with no extra line spacing.
        StaticLayout staticLayout = new StaticLayout(desc,content.getPaint(),ScreenUtils.getScreenWidth()-ScreenUtils.dpToPx(66)-content.getPaddingLeft()-content.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL,1,0,true);
        if(staticLayout.getLineCount()>6){//大于6行展示更多按钮
            try{
                // Character offsets just past the fifth and sixth lines.
                int line5 = staticLayout.getLineEnd(4);
                int line6 = staticLayout.getLineEnd(5);
                // Trims only when the sixth line holds at least 12 characters. Example: fifth line
                // ends at 100 and sixth at 130 gives min(112, 124) = 112 characters plus '...'; if
                // the sixth ends at 115, min(112, 109) keeps 109.
                if(line6 > line5 && (line6-line5)>=12){
                    // The cut point is the earlier of 12 characters into the sixth line or 6
                    // characters before its end.
                    desc = desc.substring(0,Math.min(staticLayout.getLineEnd(4)+12,staticLayout.getLineEnd(5)-6))+"...";
                    content.setText(desc);
                }
            }catch (Exception e){

            }
            // The more link shows for any description over six lines, even when the trim was
            // skipped or threw.
            contentMore.setVisibility(View.VISIBLE);
        }else{
            contentMore.setVisibility(View.GONE);
        }

        score.setText(String.valueOf(bookDetail.getGrade()));
        scorePersonCount.setText(bookDetail.getMark_count() + "人评分 >");

        // At 10000 and above the count is shown in units of ten thousand with the 万 unit; for
        // example 123456 becomes 12.3456 before formatOneDecimal.
        if (bookDetail.getRead_count() >= 10000) {
            double readCount = bookDetail.getRead_count() * 1.0f / 10000;
            personCount.setText(UnitUtils.formatOneDecimal(readCount));
            personCountUnit.setText("万");
        } else {
            personCount.setText(String.valueOf(bookDetail.getRead_count()));
            // The unit is cleared because a reused view may still show 万 from an earlier book.
            personCountUnit.setText("");
        }

        // Same split for words, with 万字 at 10000 and above and 字 below.
        if (bookDetail.getWord_count() >= 10000) {
            double wordCount = bookDetail.getWord_count() * 1.0f / 10000;
            textCount.setText(UnitUtils.formatOneDecimal(wordCount));
            textCountUnit.setText("万字");
        } else {
            textCount.setText(String.valueOf(bookDetail.getWord_count()));
            textCountUnit.setText("字");
        }

        // A null bitmap leaves whatever cover the image view already shows.
        if (bitmap != null) {
            cover.setImageBitmap(bitmap);
        }

        firstTag.setVisibility(View.GONE);
        secondTag.setVisibility(View.GONE);
        thirdTag.setVisibility(View.GONE);
        fourthTag.setVisibility(View.GONE);
        // A null or empty tag list leaves all four slots hidden; tags past the fourth are ignored.
        if (bookDetail.getTags() != null && !bookDetail.getTags().isEmpty()) {
            for (int i = 0; i < bookDetail.getTags().size(); i++) {
                // Tag slots are hidden above, so only the slots that get a tag on this bind show.
                if (i >= 4) break;
                // The index picks the slot, so tag order decides placement.
                switch (i) {
                    case 0:
                        firstTag.setVisibility(View.VISIBLE);
                        firstTagText.setText(bookDetail.getTags().get(i).getTagName());
                        break;
                    case 1:
                        secondTag.setVisibility(View.VISIBLE);
                        secondTagText.setText(bookDetail.getTags().get(i).getTagName());
                        break;
                    case 2:
                        thirdTag.setVisibility(View.VISIBLE);
                        thirdTagText.setText(bookDetail.getTags().get(i).getTagName());
                        break;
                    case 3:
                        fourthTag.setVisibility(View.VISIBLE);
                        fourthTagText.setText(bookDetail.getTags().get(i).getTagName());
                        break;
                }
            }
        }



        // With a null scheme, backgrounds and text colors keep their previous values.
        if (bean != null) {
            colorBg.setBackgroundColor(bean.getTopColor());
            allBg.setBackgroundResource(bean.getCoverRes());
            jinBg.setBackgroundResource(bean.getJinRes());
            line.setBackgroundColor(bean.getLineColor());
            // Night mode uses fixed color resources for text, while the tag fill still comes from
            // the scheme's tag color.
            if (bean.isNight){
                coverTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                score.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                scoreUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                personCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                personCountUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                textCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                textCountUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
                introduce.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                scorePersonCount.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                personCountTip.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                finishStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                startRead.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                firstTagText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                secondTagText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                thirdTagText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                fourthTagText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                // Each of the four tags gets its own drawable instance, so they do not share
                // state.
                ShapeDrawable shapeDrawable = createTagBackground(bean.getCoverTagBgColorRes());
                // A null result (resource id not positive, or the build threw) sends every slot to
                // the reader_cover_tag_bg drawable instead.
                if(shapeDrawable != null) {
                    firstTag.setBackground(shapeDrawable);
                }else{
                    firstTag.setBackground(ContextCompat.getDrawable(ReaderApplication.getInstance(), R.drawable.reader_cover_tag_bg));
                }
                if(shapeDrawable != null) {
                    secondTag.setBackground(createTagBackground(bean.getCoverTagBgColorRes()));
                }else{
                    secondTag.setBackground(ContextCompat.getDrawable(ReaderApplication.getInstance(), R.drawable.reader_cover_tag_bg));
                }
                if(shapeDrawable != null) {
                    thirdTag.setBackground(createTagBackground(bean.getCoverTagBgColorRes()));
                }else{
                    thirdTag.setBackground(ContextCompat.getDrawable(ReaderApplication.getInstance(), R.drawable.reader_cover_tag_bg));
                }
                if(shapeDrawable != null) {
                    fourthTag.setBackground(createTagBackground(bean.getCoverTagBgColorRes()));
                }else{
                    fourthTag.setBackground(ContextCompat.getDrawable(ReaderApplication.getInstance(), R.drawable.reader_cover_tag_bg));
                }
                // The more link uses the lighter color here but the title color in day mode.
                contentMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cccccc));
            }else{
                // Day mode takes three resources from the scheme: the title color for the title,
                // counts, units and more link; the text color for the intro label; and the tip
                // color for status, start read, rating count, reader tip and tag texts.
                coverTitle.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTitleColorRes()));
                score.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTitleColorRes()));
                scoreUnit.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTitleColorRes()));
                personCount.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTitleColorRes()));
                personCountUnit.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTitleColorRes()));
                textCount.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTitleColorRes()));
                textCountUnit.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTitleColorRes()));
                introduce.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTextColorRes()));
                scorePersonCount.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTipColorRes()));
                personCountTip.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTipColorRes()));
                finishStatus.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTipColorRes()));
                startRead.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTipColorRes()));
                firstTagText.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTipColorRes()));
                secondTagText.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTipColorRes()));
                thirdTagText.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTipColorRes()));
                fourthTagText.setTextColor(ContextCompat.getColor(getContext(), bean.getCoverTipColorRes()));
                // Same null fallback as the night branch.
                ShapeDrawable shapeDrawable = createTagBackground(bean.getCoverTagBgColorRes());
                if(shapeDrawable != null) {
                    firstTag.setBackground(shapeDrawable);
                }else{
                    firstTag.setBackground(ContextCompat.getDrawable(ReaderApplication.getInstance(), R.drawable.reader_cover_tag_bg));
                }
                if(shapeDrawable != null) {
                    secondTag.setBackground(createTagBackground(bean.getCoverTagBgColorRes()));
                }else{
                    secondTag.setBackground(ContextCompat.getDrawable(ReaderApplication.getInstance(), R.drawable.reader_cover_tag_bg));
                }
                if(shapeDrawable != null) {
                    thirdTag.setBackground(createTagBackground(bean.getCoverTagBgColorRes()));
                }else{
                    thirdTag.setBackground(ContextCompat.getDrawable(ReaderApplication.getInstance(), R.drawable.reader_cover_tag_bg));
                }
                if(shapeDrawable != null) {
                    fourthTag.setBackground(createTagBackground(bean.getCoverTagBgColorRes()));
                }else{
                    fourthTag.setBackground(ContextCompat.getDrawable(ReaderApplication.getInstance(), R.drawable.reader_cover_tag_bg));
                }
                contentMore.setTextColor(ContextCompat.getColor(getContext(),bean.getCoverTitleColorRes()));
            }
        }
    }

    /**
     * Returns a filled, anti-aliased rounded rectangle in the given color, or null when the
     * resource id is 0 or negative or when building it throws, for example if the color resource
     * cannot be resolved.
     */
    public ShapeDrawable createTagBackground(int coverTagBgColorRes){
        if(coverTagBgColorRes > 0) {
            try {
                ShapeDrawable shapeDrawable = new ShapeDrawable();
                // Eight radii give each of the four corners an x and y radius, all 5 in the units
                // ScreenUtils.dpToPx returns.
                float[] rids = new float[]{ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5)};

                // No inner rectangle is given, so the whole shape is filled.
                RoundRectShape roundRect = new RoundRectShape(rids, null, null);
                shapeDrawable.setShape(roundRect);
                // Resolves the color through the application instance rather than this view's
                // context.
                shapeDrawable.getPaint().setColor(ContextCompat.getColor(ReaderApplication.getInstance(), coverTagBgColorRes));
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);//设置填满
                shapeDrawable.getPaint().setAntiAlias(true);
                return shapeDrawable;
            }catch (Exception e){
                return null;
            }
        }
        return null;
    }

    /**
     * Inflates with attachToRoot true, so the layout's root becomes a child of this frame before
     * the lookups run. Declared final, so a subclass cannot replace this step, which the
     * constructors call.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.reader_cover_view, this, true);
        coverTitle = findViewById(R.id.cover_title);
        introduce = findViewById(R.id.introduce_align);
        cover = findViewById(R.id.reader_detail_cover_pic);
        content = findViewById(R.id.cover_content);
        contentMore = findViewById(R.id.cover_content_more);
        // The underline is set once on the paint and persists through every later bind.
        contentMore.getPaint().setUnderlineText(true);
        score = findViewById(R.id.cover_score);
        scoreUnit = findViewById(R.id.cover_score_unit);
        scorePersonCount = findViewById(R.id.score_person_count);
        personCount = findViewById(R.id.cover_person_count);
        personCountUnit = findViewById(R.id.cover_person_count_unit);
        personCountTip = findViewById(R.id.cover_person_count_tip);
        textCount = findViewById(R.id.cover_text_count);
        textCountUnit = findViewById(R.id.cover_text_count_unit);
        firstTag = findViewById(R.id.first_tag);
        firstTagText = findViewById(R.id.first_tag_text);
        secondTag = findViewById(R.id.second_tag);
        secondTagText = findViewById(R.id.second_tag_text);
        thirdTag = findViewById(R.id.third_tag);
        thirdTagText = findViewById(R.id.third_tag_text);
        fourthTag = findViewById(R.id.fourth_tag);
        fourthTagText = findViewById(R.id.fourth_tag_text);
        colorBg = findViewById(R.id.color_bg);
        allBg = findViewById(R.id.all_bg);
        jinBg = findViewById(R.id.jin_bg);
        line = findViewById(R.id.line);
        finishStatus = findViewById(R.id.finish_status);
        startRead = findViewById(R.id.tv_start_read);
    }

    /**
     * Each hit test expects screen coordinates, since it compares against the view's global
     * visible rectangle. A view that is not VISIBLE returns false, and the floats are truncated to
     * ints.
     */
    public boolean isFirstTagHit(float x, float y) {
        if (firstTag.getVisibility() != VISIBLE) return false;
        firstTag.getGlobalVisibleRect(tempRect);
        return tempRect.contains((int) x, (int) y);
    }
    /**
     * Fourth-slot test, same rules as above; this slot is visible only when the book has at least
     * four tags.
     */
    public boolean isFourthTagHit(float x, float y) {
        if (fourthTag.getVisibility() != VISIBLE) return false;
        fourthTag.getGlobalVisibleRect(tempRect);
        return tempRect.contains((int) x, (int) y);
    }
    /**
     * Hits only while bindBook has shown the more link, that is, when the description ran past six
     * lines.
     */
    public boolean isContentMoreHit(float x, float y) {
        if (contentMore.getVisibility() != VISIBLE) return false;
        contentMore.getGlobalVisibleRect(tempRect);
        return tempRect.contains((int) x, (int) y);
    }
    /**
     * Second-slot test; this slot is visible only when the book has at least two tags.
     */
    public boolean isSecondTagHit(float x, float y) {
        if (secondTag.getVisibility() != VISIBLE) return false;
        secondTag.getGlobalVisibleRect(tempRect);
        return tempRect.contains((int) x, (int) y);
    }

    /**
     * Same check as the other tag tests, for the third slot.
     */
    public boolean isThirdTagHit(float x, float y) {
        if (thirdTag.getVisibility() != VISIBLE) return false;
        thirdTag.getGlobalVisibleRect(tempRect);
        return tempRect.contains((int) x, (int) y);
    }

}
