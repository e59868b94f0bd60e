/*
 * Exercises CommonCenterDialogConfirm as an XPopup view attached to an activity's decor view. The
 * first test shows the dialog through XPopup.Builder with a callback that logs show and dismiss,
 * clicks confirm, and checks that the listener's own dismiss removes the view. The other two tests
 * go through CommonDialogUtils: a non-cancelable dialog ignores a touch on itself and the back
 * key, and a dialog built from the application context still lands on this activity's decor view.
 * setUp gives Utils the application before any dialog is made.
 */
package com.zennora.reader.jinshu.lib_common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zennora.reader.jinshu.lib_common.R;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonCenterDialogConfirmTest {

    private Activity activity;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmDismissesThePopupAndTellsTheCallback() {
        List<String> events = new ArrayList<>();
        CommonCenterDialogConfirm dialog = new CommonCenterDialogConfirm(activity);
        dialog.setData("Title", "Body", "OK", "No", new CommonCenterDialogConfirm.OnConfirmListener() {
            @Override
            public void onConfirm(CommonCenterDialogConfirm d) {
                events.add("confirm");
                d.dismiss();
            }

            @Override
            public void onCancel(CommonCenterDialogConfirm d) {
                events.add("cancel");
            }
        });
        // isDestroyOnDismiss removes the view on dismissal, which the final assertion checks with
        // indexOfChild returning -1.
        new XPopup.Builder(activity).isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        events.add("show");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        events.add("dismiss");
                    }
                })
                .asCustom(dialog)
                .show();

        // The popup is added directly to the activity's decor view, not to a separate window.
        assertSame(activity.getWindow().getDecorView(), dialog.getParent());
        assertEquals("Body", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();

        // show is logged before any click, and confirm comes before dismiss because the listener
        // itself calls dismiss.
        assertEquals("[show, confirm, dismiss]", events.toString());
        assertFalse(dialog.isShow());
        assertEquals(-1, ((ViewGroup) activity.getWindow().getDecorView()).indexOfChild(dialog));
    }

    @Test
    public void aDialogThatIsNotCancelableStaysOnBackAndOutsideTouch() {
        CommonDialogUtils.showCancelableCenterDialog(activity, "T", "C", "OK", "No", false, null);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The newest child of the decor view is the dialog that was just shown.
        CommonCenterDialogConfirm dialog = (CommonCenterDialogConfirm) decor.getChildAt(decor.getChildCount() - 1);

        // A click on the popup view itself stands in for a touch outside the content.
        dialog.performClick();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(dialog.isShow());
    }

    @Test
    public void aDialogMadeOnTheAppContextShowsOverTheTopActivity() {
        // The application context is passed instead of an activity, yet the dialog still has to
        // appear on the top activity.
        CommonDialogUtils.showCenterDialog(Utils.getApp(), "T", "C", "OK", "No", null);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();

        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof CommonCenterDialogConfirm);
    }
}
