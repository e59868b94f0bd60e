/*
 * Shows recommended books as a cover and a name, and adds a play icon for books that have audio.
 * The icon is selected when the paused track belongs to that book. Data is replaced wholesale
 * through setData. Taps on the cover, play icon and row are passed to an optional
 * OnItemClickListener, with the book and its bound position.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.BookInfoBean;
import com.zennora.reader.jinshu.module_reader.view.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AudioRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public Context context;
    /**
     * Null until the first setData call; getItemCount treats null and empty alike.
     */
    public List<BookInfoBean> books;

    public AudioRecommendAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AudioRecommendAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BookInfoBean bookInfoBean, int position);
        /**
         * Fired for both the cover and the play icon.
         */
        void onCoverClick(BookInfoBean bookInfoBean, int position);
    }

    public AudioRecommendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (books == null || books.isEmpty()) {
            return 0;
        }
        return books.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check always passes for holders from
        // onCreateViewHolder.
        if (holder instanceof AudioRecommendItemViewHolder) {
            ((AudioRecommendItemViewHolder) holder).bind(books.get(position), position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioRecommendItemViewHolder(inflater.inflate(R.layout.reader_item_audio_recommend_book, parent, false));
    }

    public class AudioRecommendItemViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView cover;
        public TextView nameView;

        public ImageView playIcon;

        public AudioRecommendItemViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_item_book_name);
            playIcon = itemView.findViewById(R.id.tv_book_audio_play);
        }

        public void bind(final BookInfoBean book, final int position) {

            // Loads the cover as a center-cropped bitmap, caches it on disk and shows a white
            // placeholder until it arrives.
            Glide.with(cover.getContext()).asBitmap().load(book.getCover())
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.white)
                    .into(cover);

            nameView.setText(book.getName());

            // Click handlers are set again on every bind because holders are recycled, and each
            // one captures this bind's book and position.
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onCoverClick(book, position);
                    }
                }
            });

            //设置音频标志
            int audioFlag = book.getAudio_flag() != 1 && (book.getAudio_flag() != 0 || book.getAudio_book_id() <= 0) ? View.GONE : View.VISIBLE;
            // The icon shows when audio_flag is 1, or when it is 0 with an audio_book_id above 0.
            // For example, flag 0 with id 5 shows it, flag 0 with id 0 hides it, and flag 2 hides
            // it.
            if (audioFlag == View.VISIBLE) {
                playIcon.setVisibility(View.VISIBLE);
                AudioInfo audioInfo = AudioApi.getAudioInfo();
                // Selected only when the player is paused on this book's track. It is cleared
                // otherwise so a recycled row does not keep an old state.
                if (AudioApi.isPaused() && audioInfo != null && book.getId() == audioInfo.getBookId()) {
                    playIcon.setSelected(true);
                } else {
                    playIcon.setSelected(false);
                }

                playIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onCoverClick(book, position);
                        }
                    }
                });
            } else {
                // Hidden explicitly because a recycled row may have had it visible.
                playIcon.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(book, position);
                    }
                }
            });
        }
    }

    /**
     * The caller must pass a non-null list. The existing list is cleared and refilled with a copy,
     * so later changes to the argument do not affect the adapter.
     */
    public void setData(List<BookInfoBean> books) {
        if (this.books == null) {
            this.books = new ArrayList<>();
        } else {
            this.books.clear();
        }
        this.books.addAll(books);
        notifyDataSetChanged();
    }
}
