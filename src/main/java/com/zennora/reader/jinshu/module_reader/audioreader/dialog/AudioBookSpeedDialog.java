/*
 * Shows a bottom-anchored list of SpeedModel options, each labelled as quarterTimes × 0.25, and
 * marks the one whose id matches selectedSpeed. The constructor builds the views and adapter
 * before attaching listeners. setSpeeds supplies the list and current choice, and setSpeedListener
 * supplies the receiver. Tapping a row dismisses the dialog and reports the chosen SpeedModel,
 * while tapping the toolbar dismisses it and reports closing.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.BaseRecyclerAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.RecyclerViewHolder;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.WKLinearLayoutManager;
import com.zennora.reader.jinshu.module_reader.audioreader.model.SpeedModel;

import java.util.List;

public class AudioBookSpeedDialog extends Dialog {

    public View nightModeView;
    public View toolbarView;
    public RecyclerView speedRecyclerView;

    /**
     * Matched against rows by id, not by reference, so a SpeedModel from another list still marks
     * the right row.
     */
    public SpeedModel selectedSpeed;
    public BaseRecyclerAdapter<SpeedModel> speedAdapter;
    public OnAudioSpeedDialog speedListener;

    public AudioBookSpeedDialog(@NonNull Context context) {
        super(context, R.style.reader_bottom_pop_dialog);
        initialize();
    }

    public final void initialize() {
        setContentView(R.layout.reader_dialog_audio_book_speed);
        bindViews();
        bindListeners();
    }

    public final void bindListeners() {
        speedAdapter.setOnClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismisses on every tap, but the selection is stored and reported only when a
                // listener is set, so without one the mark does not move.
                dismiss();
                if (speedListener != null) {
                    selectedSpeed = speedAdapter.getItem(position);
                    speedListener.onSpeedSelected(selectedSpeed);
                }
            }
        });

        toolbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses and reports close on every tap, with no isShowing check.
                dismiss();
                if (speedListener != null) {
                    speedListener.onCloseClick();
                }
            }
        });
    }


    public final void bindViews() {
        nightModeView = findViewById(R.id.audio_night_model);
        toolbarView = findViewById(R.id.audio_reader_speed_toolbar);
        speedRecyclerView = findViewById(R.id.audio_reader_speed_recyclerView);
        speedRecyclerView.setLayoutManager(new WKLinearLayoutManager(getContext()));
        speedAdapter = new BaseRecyclerAdapter<SpeedModel>(getContext(), R.layout.reader_item_dialog_audio_book_speed) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindItem(RecyclerViewHolder holder, int position, SpeedModel item) {
                TextView tvSpeedName = holder.findView(R.id.item_dialog_audio_speed_name);
                ImageView ivSpeedChecked = holder.findView(R.id.iv_checked_right);
                int quarterTimes = item.getQuarterTimes();
                // Speed is quarterTimes quarter steps; even counts show one decimal (6 gives 1.5),
                // odd counts two (5 gives 1.25).
                if (quarterTimes % 2 == 0) {
                    // String.format uses the default locale here, so the decimal separator follows
                    // the device settings.
                    tvSpeedName.setText(String.format("%.1f倍速", quarterTimes * 0.25f));
                } else {
                    tvSpeedName.setText(String.format("%.2f倍速", quarterTimes * 0.25f));
                }
                // Both branches set the selected state, typeface and check icon, so a recycled row
                // never keeps the mark from a previous binding.
                if (selectedSpeed != null && selectedSpeed.getId() == item.getId()) {
                    tvSpeedName.setSelected(true);
                    ivSpeedChecked.setVisibility(View.VISIBLE);
                    tvSpeedName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tvSpeedName.setSelected(false);
                    ivSpeedChecked.setVisibility(View.GONE);
                    tvSpeedName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        };
        speedRecyclerView.setAdapter(speedAdapter);
    }

    /**
     * speeds must be non-null. A null selection falls back to the first speed; with an empty list
     * it stays null and no row is marked. The selection is stored before the items, so rows bound
     * for the new list see it.
     */
    public AudioBookSpeedDialog setSpeeds(SpeedModel selected, @NonNull List<SpeedModel> speeds) {
        if (selected == null && !speeds.isEmpty()) {
            selected = speeds.get(0);
        }
        this.selectedSpeed = selected;
        speedAdapter.setItems(speeds);
        return this;
    }

    public AudioBookSpeedDialog setSpeedListener(OnAudioSpeedDialog listener) {
        this.speedListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width and bottom gravity; skipped when the dialog has no window.
        Window w = getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            w.setGravity(Gravity.BOTTOM);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void show() {
        super.show();
        // Hides the night-mode overlay on each show.
        nightModeView.setVisibility(View.GONE);
    }

    public interface OnAudioSpeedDialog {
        void onCloseClick();

        /**
         * Receives the tapped SpeedModel, which is also kept in selectedSpeed.
         */
        void onSpeedSelected(SpeedModel speedModel);
    }
}
