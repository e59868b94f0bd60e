// Stand-in for PagerBottomTabStrip's RoundMessageView, which is not served: a tab's badge showing
// an unread count (over 99 as "99+"), else a bare dot when there is a message, else nothing.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class RoundMessageView extends AppCompatTextView {
    private boolean hasMessage;
    private int number;

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        update();
    }

    public void setMessageNumber(int number) {
        this.number = number;
        update();
    }

    private void update() {
        setText(number > 99 ? "99+" : number > 0 ? String.valueOf(number) : "");
        setVisibility(number > 0 || hasMessage ? VISIBLE : GONE);
    }
}
