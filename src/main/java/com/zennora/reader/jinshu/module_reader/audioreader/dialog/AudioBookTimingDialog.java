/*
 * Shows a bottom sheet of sleep-timer choices and reports the picked choice to a listener. The
 * constructor inflates the layout and builds the list adapter before it wires clicks, so the views
 * exist when the listeners attach. Callers pass the current choice and the options through
 * setData, then attach an OnAudioTimingDialog with setListener; both return the dialog so the
 * calls can be chained. The selectedModel field is shared by three parts: setData, the row binder,
 * which bolds and ticks the row with the same id, and the click handler, which records the tapped
 * row.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.BaseRecyclerAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.RecyclerViewHolder;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.WKLinearLayoutManager;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;

import java.util.List;

/**
 * 定时计时器
 */
public class AudioBookTimingDialog extends Dialog {

    /**
     * Overlay view from the layout; show hides it each time the dialog appears.
     */
    public View nightModelView;
    public View toolbarView;
    public RecyclerView timingRecyclerView;
    public BaseRecyclerAdapter<CountDownModel> timingAdapter;

    //当前选择的定时模式
    public CountDownModel selectedModel;
    public OnAudioTimingDialog listener;


    public AudioBookTimingDialog(@NonNull Context context) {
        super(context, R.style.reader_bottom_pop_dialog);
        // Runs during construction, so all views and the adapter are ready once the constructor
        // returns.
        initDialog();
    }

    public final void initDialog() {
        setContentView(R.layout.reader_dialog_audio_book_timing);
        // Must come before setListeners, which uses the timingAdapter and toolbarView created
        // here.
        initViews();
        setListeners();
    }

    public final void setListeners() {
        timingAdapter.setOnClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog closes on any tap, but selectedModel is only updated when a listener
                // is set, so without one the previous choice stays marked.
                AudioBookTimingDialog.this.dismiss();
                if (listener != null) {
                    selectedModel = timingAdapter.getItem(position);
                    listener.onTimingSelected(selectedModel);
                }
            }
        });

        // The toolbar is the close control: it dismisses the dialog and then notifies
        // onCloseClick.
        toolbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioBookTimingDialog.this.dismiss();
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
    }

    public final void initViews() {
        nightModelView = findViewById(R.id.audio_night_model);
        toolbarView = findViewById(R.id.audio_reader_timing_toolbar);
        timingRecyclerView = findViewById(R.id.audio_reader_timing_recyclerView);

        timingRecyclerView.setLayoutManager(new WKLinearLayoutManager(getContext()));
        timingAdapter = new BaseRecyclerAdapter<CountDownModel>(getContext(),
                R.layout.reader_item_dialog_audio_book_timing) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindItem(RecyclerViewHolder holder, int position, CountDownModel model) {
                TextView textView = (TextView) holder.findView(R.id.item_dialog_audio_timing_name);
                ImageView ivCheckedRight = (ImageView) holder.findView(R.id.iv_checked_right);
                // 0：不开启，1：听完当前章，2：按分钟倒计时
                switch (model.getStatus()) {
                    case 0:
                        textView.setText("不开启");
                        break;
                    case 1:
                        textView.setText("听完当前章");
                        break;
                    case 2:
                        // Minutes come from integer division, so any fraction is dropped:
                        // 1,800,000 ms gives 30 and shows "30分钟后", while 90,000 ms gives 1.
                        textView.setText((model.getMillisInFuture() / 1000L / 60L) + "分钟后");
                        break;
                }

                // A row counts as selected when its id equals selectedModel's id; both branches
                // restyle the row because a recycled view keeps the previous row's state.
                if (selectedModel != null && selectedModel.getId() == model.getId()) {
                    textView.setSelected(true);
                    ivCheckedRight.setVisibility(View.VISIBLE);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setSelected(false);
                    ivCheckedRight.setVisibility(View.GONE);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };

        timingRecyclerView.setAdapter(timingAdapter);
    }


    /**
     * When no selection is passed and data has items, the first entry of data is treated as the
     * selection.
     */
    public AudioBookTimingDialog setData(CountDownModel selectedModel, @NonNull List<CountDownModel> data) {
        if (selectedModel == null && !CollectionUtils.isEmpty(data)) {
            selectedModel = data.get(0);
        }
        this.selectedModel = selectedModel;
        // The selection is stored before the items reach the adapter, so rows bound from this list
        // see the new selection.
        timingAdapter.setItems(data);
        return this;
    }

    public AudioBookTimingDialog setListener(OnAudioTimingDialog listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to the full screen width and pins it to the bottom edge; this is
        // skipped when the dialog has no window.
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setGravity(Gravity.BOTTOM);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the overlay is hidden on every show, whatever state it had
        // before.
        nightModelView.setVisibility(View.GONE);
    }

    /**
     * Callback for the dialog's two exits, closing through the toolbar or choosing a timer option;
     * both fire after dismiss.
     */
    public interface OnAudioTimingDialog {
        void onCloseClick();

        void onTimingSelected(CountDownModel selectedTiming);
    }
}
