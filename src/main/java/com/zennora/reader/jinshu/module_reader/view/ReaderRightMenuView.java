/*
 * Builds the reader's right-side menu from a data-bound layout, sends its clicks to a listener,
 * and recolors its two backgrounds from the reader settings. initView runs from the two-argument
 * constructor, so binding exists before any setter is called. Clicks go from the bound ClickProxy
 * into dispatchClick, which maps the collection frame and the audio card to the two listener
 * callbacks. setCurrentBgIndex gives the card and the frame's GradientDrawable one shared color,
 * and night mode wins over the background index. setEntity hides the collection frame once the
 * book is collected, and setIsSupportAudio shows or hides the audio card.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderRightMenuViewNewBinding;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

public class ReaderRightMenuView extends FrameLayout {

    public ReaderRightMenuViewNewBinding binding;

    public ClickProxy clickProxy;
    public ReaderRightMenuListener listener;
    public BookDetailEntity entity;
    public int currentBgIndex;

    /**
     * Only the collection frame and the audio card are handled; clicks on any other id are
     * ignored. A click is dropped when no listener has been set.
     */
    private void dispatchClick(View view) {
        int id = view.getId();
        if (id == R.id.collection_fl) {
            if (listener != null) {
                listener.onCollectionClick();
            }
        } else if (id == R.id.audio_cv) {
            if (listener != null) {
                listener.onAudioClick();
            }
        }
    }

    public ReaderRightMenuView(@NonNull Context context) {
        this(context,null);
    }

    public ReaderRightMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * defStyleAttr is discarded; this delegates to the two-argument constructor, which inflates
     * the layout.
     */
    public ReaderRightMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void initView(Context context) {

        // With attachToRoot true, the inflated layout is added as a child of this FrameLayout, and
        // the returned binding holds its views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reader_right_menu_view_new,this,true);
        clickProxy = new ClickProxy();
        binding.setClickProxy(clickProxy);
        // The layout takes clickProxy through data binding, so views that are wired to it in the
        // XML reach dispatchClick through this listener.
        clickProxy.setOnClickListener(v -> dispatchClick(v));
    }

    /**
     * The argument is only stored in currentBgIndex. The color itself comes from ReaderSetting's
     * night-mode flag and background index.
     */
    public void setCurrentBgIndex(int index){
        this.currentBgIndex = index;
        // The cast needs the frame's background to be a GradientDrawable, or it throws
        // ClassCastException. setColor changes that drawable in place.
        GradientDrawable drawable = (GradientDrawable) binding.frameLayout.getBackground();
        if (ReaderSetting.getInstance().isNightMode()) {
            binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_585858));
            drawable.setColor(getResources().getColor(R.color.color_585858));
        } else {
            // Indexes 1 and 6 use 6b6b6b, 2 and 9 use 6e5c41, 3, 7 and 10 use 4a5844, and 4 and 8
            // use 1f3f65. Any other value, 0 and 5 included, falls to default, which is 6b6b6b.
            // For example, index 8 paints both the card and the frame 1f3f65.
            switch (ReaderSetting.getInstance().getBgIndex()) {
                case 1:
                {
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_6b6b6b));
                    drawable.setColor(getResources().getColor(R.color.color_6b6b6b));
                }
                    break;
                case 2:
                {
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_6e5c41));
                    drawable.setColor(getResources().getColor(R.color.color_6e5c41));
                }
                    break;
                case 3:
                {
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_4a5844));
                    drawable.setColor(getResources().getColor(R.color.color_4a5844));
                }
                    break;
                case 4:
                {
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_1f3f65));
                    drawable.setColor(getResources().getColor(R.color.color_1f3f65));
                }
                    break;
                case 6:
                {
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_6b6b6b));
                    drawable.setColor(getResources().getColor(R.color.color_6b6b6b));
                }
                    break;
                case 7:
                {
                    drawable.setColor(getResources().getColor(R.color.color_4a5844));
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_4a5844));
                }

                break;
                case 8:
                {
                    drawable.setColor(getResources().getColor(R.color.color_1f3f65));
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_1f3f65));
                }

                break;
                case 9:
                {
                    drawable.setColor(getResources().getColor(R.color.color_6e5c41));
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_6e5c41));
                }

                    break;
                case 10:
                {
                    drawable.setColor(getResources().getColor(R.color.color_4a5844));
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_4a5844));
                }
                break;

                default:
                {
                    drawable.setColor(getResources().getColor(R.color.color_6b6b6b));
                    binding.cardView.setCardBackgroundColor(getResources().getColor(R.color.color_6b6b6b));
                }
                break;
            }
        }
        // The same drawable that was recolored above is set back as the frame's background.
        binding.frameLayout.setBackground(drawable);
    }


    public void setEntity(BookDetailEntity entity) {
        this.entity = entity;
        // entity must not be null, because both getters are called here before anything else.
        LogUtils.d("tagReaderOak", "right menu entity: " + entity.getIs_collect_book() + " - " + entity.getIs_follow_author());
        // Only a value of exactly 1 hides the collection frame; every other value shows it.
        // INVISIBLE keeps the frame's space in the layout, so nearby views do not move.
        if (entity.getIs_collect_book() == 1) {
            binding.frameLayout.setVisibility(INVISIBLE);
        } else {
            binding.frameLayout.setVisibility(VISIBLE);
        }
    }

    public void setIsSupportAudio(boolean isSupportAudio) {
        // When binding is null, the call returns with no change.
        if(binding == null){
            return;
        }
        if(isSupportAudio){
            binding.cardView.setVisibility(VISIBLE);
        }else{
            // INVISIBLE rather than GONE, so the card keeps its space even when audio is not
            // supported.
            binding.cardView.setVisibility(INVISIBLE);
        }
    }

    public void setListener(ReaderRightMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host screen; each method runs on a click of its matching view.
     */
    public interface ReaderRightMenuListener {
        void onCollectionClick();

        void onAudioClick();

    }
}
