/*
 * Tests the reader's panels. The chapter-list dialog and the setting panel's bindings run on a
 * test host activity. Label contrast is measured with night mode switched on, both in the reader
 * and through the app's night resources. The font and background buttons are tested in the real
 * reader opened by its route. The App connects a BackendServer before startup, and privacy is
 * agreed before every test, as on the reader page tests.
 */
package com.zennora.reader.jinshu.module_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuBindingImpl;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderSettingMoreLayoutBinding;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderSettingMoreLayoutBindingImpl;
import com.zennora.reader.jinshu.module_reader.dialog.BookChapterListDialog;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.test.TestModuleReaderMainActivity;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.wangshu.ui.WsReaderApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReaderPanelsTest.App.class, shadows = ShadowMMKV.class)
public class ReaderPanelsTest {
    public static class App extends WsReaderApplication {
        @Override
        public void onCreate() {
            BackendServer.connectApp(BackendServer.start());
            super.onCreate();
        }
    }

    @Before
    public void agreePrivacy() {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
        ReaderApplication.getInstance().initAfterPrivacyAgreed();
    }

    /**
     * Runs only due main-thread work on each pass and fails after 10 s.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theChapterListDialogListsTheBooksChaptersAndPickingOneCallsBackWithIt() throws Exception {
        TestModuleReaderMainActivity activity = Robolectric.buildActivity(TestModuleReaderMainActivity.class).setup().get();
        BookChapterListDialog dialog = new BookChapterListDialog(activity, 0);
        dialog.setBgColor(R.color.white);
        dialog.show();
        List<ChapterEntity> picked = new ArrayList<>();
        dialog.setData(101, 1002, null, new BookChapterListDialog.CAMDialogListener() {
            @Override
            public void onChapterClick(int position, ChapterEntity chapterEntity) {
                picked.add(chapterEntity);
            }

            @Override
            public void onBookmarkClick(int position, BookMarkEntity bookMarkEntity) {
            }
        });
        // Book 101 has five chapters, so the dialog is ready once the adapter holds five items.
        await(() -> dialog.chapterAdapter.getItemCount() == 5);

        RecyclerView list = dialog.binding.recyclerView;
        // Without a measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. Position 2 is the third chapter, whose
        // name the callback must carry.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1500);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, picked.size());
        assertEquals("第三章 风雪", picked.get(0).name);
    }

    @Test
    public void theSettingPanelShowsTheSavedFontSizeAndBackgroundInTheBackgroundsColours() {
        TestModuleReaderMainActivity activity = Robolectric.buildActivity(TestModuleReaderMainActivity.class).setup().get();
        ReaderSettingMoreLayoutBinding panel = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.reader_setting_more_layout, null, false);
        // Font size and background are stored before the states object is built and bound, so the
        // panel shows "22" and marks background item 2 as selected. The size title takes that
        // background's colour.
        ReaderSetting.getInstance().setFontSize(22);
        ReaderSetting.getInstance().setBgIndex(2);
        ReadBookFragmentStates states = new ReadBookFragmentStates();
        panel.setStates(states);
        panel.executePendingBindings();

        assertEquals("22", ((ReaderSettingMoreLayoutBindingImpl) panel).mboundView13.getText().toString());
        assertTrue(panel.bgItem2.isSelected());
        assertEquals(false, panel.bgItem1.isSelected());
        assertEquals(ContextCompat.getColor(activity, R.color.color_442f12), panel.sizeTitle.getCurrentTextColor());
    }

    /** How far the setting panel's and the top menu's labels (size, night, download) stand out from their background (the lower contrast ratio). */
    private static float labelContrast() {
        // Builds a fresh activity, panel and top menu sharing one states object, so the colours
        // follow the night state and resource qualifiers in effect at the time of the call.
        TestModuleReaderMainActivity activity = Robolectric.buildActivity(TestModuleReaderMainActivity.class).setup().get();
        ReaderSettingMoreLayoutBinding panel = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.reader_setting_more_layout, null, false);
        ReaderBookMenuBindingImpl menu = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.reader_book_menu, null, false);
        ReadBookFragmentStates states = new ReadBookFragmentStates();
        panel.setStates(states);
        menu.setStates(states);
        panel.executePendingBindings();
        menu.executePendingBindings();
        // Each luminance gets 0.05 added, and the ratio is the larger of label and background over
        // the smaller. For example, a label luminance of 1.0 on a background of 0.1 gives 1.05 /
        // 0.15 = 7. The minimum over the three labels is returned.
        float bg = Color.luminance(ContextCompat.getColor(activity, states.bgColorRes.get())) + 0.05f;
        float contrast = Float.MAX_VALUE;
        // The night label is the first child of night_fl, taken as a TextView.
        TextView night = (TextView) ((ViewGroup) panel.getRoot().findViewById(R.id.night_fl)).getChildAt(0);
        for (int color : new int[] {panel.sizeTitle.getCurrentTextColor(), night.getCurrentTextColor(), menu.titleText.getCurrentTextColor()}) {
            float label = Color.luminance(color) + 0.05f;
            contrast = Math.min(contrast, Math.max(label, bg) / Math.min(label, bg));
        }
        return contrast;
    }

    @Test
    public void inNightModeTheSettingPanelsLabelsStandOutFromItsBackground() {
        // switched on in the reader (the page keeps its configuration), then with the app's night values
        NightModelManager.getInstance().enterNight(null);
        // With night mode switched on only in the reader, the weakest label must exceed 3:1.
        assertTrue(labelContrast() > 3);
        // Adding the night qualifier changes the resource configuration, so the next labelContrast
        // call resolves night colours and must exceed 4.5:1.
        RuntimeEnvironment.setQualifiers("+night");
        assertTrue(labelContrast() > 4.5);
    }

    @Test
    public void aBiggerFontAndABackgroundPickedInTheReadersSettingPanelReachReaderSetting() throws Exception {
        ARouter.getInstance().build("/reader/main/container").withInt("book_id", 101).withInt("chapter_id", 1001)
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReadBookActivity activity = Robolectric.buildActivity(ReadBookActivity.class, started).setup().get();
        ReadBookFragment fragment = (ReadBookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_reader);
        await(() -> fragment.book != null && fragment.book.getCurrentPage() != null);
        // The size is read after the reader has opened, so the click's effect is measured from the
        // reader's own starting value. One tap on font_add_fl adds 2, and color_3_iv selects
        // background index 3.
        int size = ReaderSetting.getInstance().getFontSize();

        fragment.requireView().findViewById(R.id.font_add_fl).performClick();
        fragment.requireView().findViewById(R.id.color_3_iv).performClick();
        assertEquals(size + 2, ReaderSetting.getInstance().getFontSize());
        assertEquals(3, ReaderSetting.getInstance().getBgIndex());
    }
}
