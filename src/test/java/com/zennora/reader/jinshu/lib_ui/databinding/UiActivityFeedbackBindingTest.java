/*
 * Checks the generated binding of the feedback page. The counter starts at 0/500 and shows the
 * typed length once the text changes. The binding is taken from the first child of
 * android.R.id.content.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_ui.ui.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiActivityFeedbackBindingTest {

    @Test
    public void feedbackPageShowsTheCountOfTypedCharacters() {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        UiActivityFeedbackBindingImpl binding = DataBindingUtil.findBinding(root);

        assertEquals("0/500", binding.countText.getText().toString());
        binding.contentEdit.setText("hello");
        // Idling the main looper delivers the text change, and executePendingBindings then rebinds
        // the counter before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();

        // The five characters of hello are shown against the 500 limit.
        assertEquals("5/500", binding.countText.getText().toString());
        assertEquals(View.VISIBLE, binding.countText.getVisibility());
    }
}
