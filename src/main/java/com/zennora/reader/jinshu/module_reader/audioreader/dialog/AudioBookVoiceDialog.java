/*
 * Shows a bottom sheet of voice choices split into three sections, AI, standard and real-person,
 * and reports the tapped voice to a listener. Construction inflates the layout; initViews then
 * builds one five-column grid and adapter per section through setupVoiceList, and setListeners
 * attaches the click handlers after that. setData sorts the incoming voices by their voice_cp
 * label into the three adapters and hides any section left empty. The selectedVoice field is
 * shared: each row binder compares its vt with it to draw the playing marker, and every click
 * handler replaces it with the tapped voice.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.BaseRecyclerAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.RecyclerViewHolder;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.WKGridLayoutManager;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ai音色设置弹窗
 */
public class AudioBookVoiceDialog extends Dialog {

    /**
     * Overlay view hidden every time show is called.
     */
    public View nightModelView;
    public View toolbarView;
    
    // 三个分区的RecyclerView
    public RecyclerView aiVoiceRecyclerView;
    public RecyclerView standardVoiceRecyclerView;
    public RecyclerView realVoiceRecyclerView;
    
    // 三个分区的Adapter
    public BaseRecyclerAdapter<AudioInfo.VoiceInfo> aiVoiceAdapter;
    public BaseRecyclerAdapter<AudioInfo.VoiceInfo> standardVoiceAdapter;
    public BaseRecyclerAdapter<AudioInfo.VoiceInfo> realVoiceAdapter;
    
    // 三个分区的容器
    public View aiVoiceContainer;
    public View standardVoiceContainer;
    public View realVoiceContainer;

    /**
     * Receives close, selection and row-shown events; when it is null, clicks only dismiss the
     * dialog.
     */
    public OnAudioVoiceDialogListener listener;
    //当前选择的AI音色
    public AudioInfo.VoiceInfo selectedVoice;
    /**
     * Set up as a field so it already exists when the constructor's initDialog runs
     * setupVoiceList, which adds it to each list. One instance serves all three lists, so a
     * reported position does not say which section it came from.
     */
    public RecyclerViewItemShowListener itemShowListener = new RecyclerViewItemShowListener(new RecyclerViewItemShowListener.OnItemShownListener() {
        @Override
        public void onItemShown(int position) {
           LogUtils.d("ttsSpeechOakXkx","on item show: "+position);
           if(listener != null){
               listener.onItemShown(position);
           }
        }
    });


    public AudioBookVoiceDialog(@NonNull Context context) {
        super(context, R.style.reader_bottom_pop_dialog);
        // Runs during construction, so the three adapters exist before setData can be called.
        initDialog();
    }

    public final void initDialog() {
        setContentView(R.layout.reader_dialog_audio_book_voice);
        // Must come before setListeners, which uses the adapters and toolbarView created here.
        initViews();
        setListeners();
    }

    public final void setListeners() {
        // 为每个分区设置点击监听
        if (aiVoiceAdapter != null) {
            aiVoiceAdapter.setOnClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // All three section handlers work the same way: they dismiss first, then store
                    // and report the tapped voice only if a listener is set; without a listener
                    // the selection does not change.
                    AudioBookVoiceDialog.this.dismiss();
                    if (listener != null) {
                        selectedVoice = aiVoiceAdapter.getItem(position);
                        listener.onVoiceSelected(selectedVoice);
                    }
                }
            });
        }

        if (standardVoiceAdapter != null) {
            standardVoiceAdapter.setOnClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AudioBookVoiceDialog.this.dismiss();
                    if (listener != null) {
                        selectedVoice = standardVoiceAdapter.getItem(position);
                        listener.onVoiceSelected(selectedVoice);
                    }
                }
            });
        }

        if (realVoiceAdapter != null) {
            realVoiceAdapter.setOnClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AudioBookVoiceDialog.this.dismiss();
                    if (listener != null) {
                        selectedVoice = realVoiceAdapter.getItem(position);
                        listener.onVoiceSelected(selectedVoice);
                    }
                }
            });
        }

        // The toolbar is the close control and reports onCloseClick after dismissing.
        toolbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioBookVoiceDialog.this.dismiss();
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
    }

    public final BaseRecyclerAdapter<AudioInfo.VoiceInfo> setupVoiceList(RecyclerView recyclerView){
        // 创建Grid布局管理器，每行5列
        recyclerView.setLayoutManager(new WKGridLayoutManager(getContext(), 5));
        recyclerView.addOnScrollListener(itemShowListener);
        BaseRecyclerAdapter<AudioInfo.VoiceInfo> adapter = new BaseRecyclerAdapter<AudioInfo.VoiceInfo>(getContext(),
                R.layout.reader_item_dialog_audio_book_voice) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bindItem(RecyclerViewHolder holder, int position, AudioInfo.VoiceInfo model) {
                // Serializes each bound item to JSON for the debug log, on every bind.
                LogUtils.d("ttsSpeechOakXkx", "voice bind: " + new Gson().toJson(model));
                TextView textView = (TextView) holder.findView(R.id.item_voice_name);
                View flChecked = holder.findView(R.id.fl_checked);
                ImageView ivCheckedGif = (ImageView) holder.findView(R.id.iv_checked_gif);
                ImageView ivVoiceIcon = (ImageView) holder.findView(R.id.iv_voice_icon);
                
                // A voice without an icon URL shows the app launcher icon instead, so a recycled
                // row never keeps another voice's icon.
                if (!TextUtils.isEmpty(model.getVoice_icon_url())) {
                    Glide.with(AudioBookVoiceDialog.this.getContext())
                            .load(model.getVoice_icon_url())
                            .into(ivVoiceIcon);
                } else {
                    Glide.with(AudioBookVoiceDialog.this.getContext())
                            .load(Integer.valueOf(R.mipmap.ic_launcher))
                            .into(ivVoiceIcon);
                }
                textView.setText(model.getVoice_name());

                //设置选中状态
                if (selectedVoice != null && selectedVoice.getVt() == model.getVt()) {
                    textView.setSelected(true);
                    flChecked.setVisibility(View.VISIBLE);
                    Glide.with(AudioBookVoiceDialog.this.getContext()).asGif()
                            .load(Integer.valueOf(R.drawable.reader_gif_white_player))
                            .into(ivCheckedGif);
                    ivCheckedGif.setVisibility(View.VISIBLE);
                } else {
                    // The unselected branch hides the marker and clears the selected state, which
                    // a recycled row may carry over from an earlier binding.
                    ivCheckedGif.setVisibility(View.GONE);
                    textView.setSelected(false);
                    flChecked.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        return adapter;
    }


    public final void initViews() {
        nightModelView = findViewById(R.id.audio_night_model);
        toolbarView = findViewById(R.id.audio_reader_voice_toolbar);
        
        // 初始化分区容器
        aiVoiceContainer = findViewById(R.id.ll_ai_voice);
        standardVoiceContainer = findViewById(R.id.ll_standard_voice);
        realVoiceContainer = findViewById(R.id.ll_real_voice);
        
        // 初始化分区RecyclerView
        aiVoiceRecyclerView = findViewById(R.id.rv_ai_voice);
        standardVoiceRecyclerView = findViewById(R.id.rv_standard_voice);
        realVoiceRecyclerView = findViewById(R.id.rv_real_voice);

        // 设置每个RecyclerView的布局管理器和适配器
        aiVoiceAdapter = setupVoiceList(aiVoiceRecyclerView);
        standardVoiceAdapter = setupVoiceList(standardVoiceRecyclerView);
        realVoiceAdapter = setupVoiceList(realVoiceRecyclerView);
        
        // 初始化时设置容器可见性
        updateSectionVisibility();
    }
    
    /**
     * 根据数据量动态设置每个分区的显示/隐藏
     */
    public final void updateSectionVisibility() {
        // 处理AI朗读分区
        if (aiVoiceAdapter != null && aiVoiceAdapter.getItems() != null && aiVoiceAdapter.getItems().size() > 0) {
            aiVoiceContainer.setVisibility(View.VISIBLE);
        } else {
            aiVoiceContainer.setVisibility(View.GONE);
        }
        
        // 处理标准朗读分区
        if (standardVoiceAdapter != null && standardVoiceAdapter.getItems() != null && standardVoiceAdapter.getItems().size() > 0) {
            standardVoiceContainer.setVisibility(View.VISIBLE);
        } else {
            standardVoiceContainer.setVisibility(View.GONE);
        }
        
        // 处理真人朗读分区
        if (realVoiceAdapter != null && realVoiceAdapter.getItems() != null && realVoiceAdapter.getItems().size() > 0) {
            realVoiceContainer.setVisibility(View.VISIBLE);
        } else {
            realVoiceContainer.setVisibility(View.GONE);
        }
    }


    public AudioBookVoiceDialog setData(AudioInfo.VoiceInfo selectedVoice, @NonNull List<AudioInfo.VoiceInfo> data) {
            if(selectedVoice != null && data != null){
                LogUtils.d("ttsSpeechOakXkx","switchVoice5555data bean: "+selectedVoice.getVoice_cp()+" "+selectedVoice.getVoice_name()+" "+selectedVoice.getVt()+" "+selectedVoice.getTts_voice_type()+" "+selectedVoice.getTts_voice());
            }
            if (this.selectedVoice == null && !data.isEmpty()) {
                this.selectedVoice = data.get(0);
            }
        // The field ends up holding exactly the selectedVoice passed in; when that is null, no row
        // is drawn as selected.
        this.selectedVoice = selectedVoice;

          // 根据voice_cp将数据分配到对应的分区
        List<AudioInfo.VoiceInfo> aiVoices = new ArrayList<>();
        List<AudioInfo.VoiceInfo> standardVoices = new ArrayList<>();
        List<AudioInfo.VoiceInfo> realVoices = new ArrayList<>();
            // 分类数据：根据voice_cp字段分配到三个分区
        if(null != data && data.size() > 0) {
            for (AudioInfo.VoiceInfo voice : data) {
                if ("AI朗读".equals(voice.getVoice_cp())) {
                    aiVoices.add(voice);
                } else if ("标准朗读".equals(voice.getVoice_cp())) {
                    standardVoices.add(voice);
                } else if ("真人朗读".equals(voice.getVoice_cp())) {
                    realVoices.add(voice);
                } else {
                    // 其他类型默认放入标准朗读分区
                    standardVoices.add(voice);
                }
            }
        }

        // adapter不为空时设置数据
        if (aiVoiceAdapter != null) {
            // Each adapter gets a fresh list on every call, which replaces the earlier items
            // instead of adding to them.
            aiVoiceAdapter.setItems(aiVoices);
        }
        if (standardVoiceAdapter != null) {
            standardVoiceAdapter.setItems(standardVoices);
        }
        if (realVoiceAdapter != null) {
            realVoiceAdapter.setItems(realVoices);
        }
        
        // 根据数据更新分区显示状态
        updateSectionVisibility();
        
        return this;
    }

    public AudioBookVoiceDialog setListener(OnAudioVoiceDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width at the bottom edge; skipped when the dialog has no window.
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
        nightModelView.setVisibility(View.GONE);
    }

    /**
     * The dialog's exits are closing through the toolbar or selecting a voice, both reported after
     * dismiss; onItemShown forwards positions from the shared scroll listener.
     */
    public interface OnAudioVoiceDialogListener {
        void onCloseClick();

        void onVoiceSelected(AudioInfo.VoiceInfo selectedVoice);

        void onItemShown(int position);
    }
}
