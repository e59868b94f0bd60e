/*
 * Dialog anchored to the screen bottom that shows a book's header (cover, author, latest chapter)
 * above two tabs, a chapter list and a bookmark list, switched through the tabIndex of a ViewModel
 * scoped to the hosting activity. The constructor inflates the layout and wires both adapters to
 * list fields that the dialog creates and later refills in place. setData then starts three
 * repository fetches whose callbacks fill the header, the chapter list and the bookmarks
 * independently of each other. Chapter and bookmark taps are forwarded to a CAMDialogListener, and
 * the sort control reverses the shared chapter and volume lists in place.
 */
package com.zennora.reader.jinshu.module_reader.dialog;

import android.app.Dialog;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BookMarkAdapter;
import com.zennora.reader.jinshu.module_reader.adapter.ChapterLIstAdapter;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogBookChapterListBinding;
import com.zennora.reader.jinshu.module_reader.domain.states.ChapterListDialogStates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookChapterListDialog extends Dialog {

    /**
     * Receives the position and entity that the chapter and bookmark adapters report for a tapped
     * item.
     */
    public interface CAMDialogListener{
        void onChapterClick(int position, ChapterEntity chapterEntity);
        void onBookmarkClick(int position, BookMarkEntity bookMarkEntity);
    }

    public ReaderDialogBookChapterListBinding binding;
    public ChapterListDialogStates states;
    public ChapterLIstAdapter chapterAdapter;
    public BookMarkAdapter bookMarkAdapter;

    /**
     * Created once in initViews and passed to the adapters; later loads and the sort toggle clear,
     * refill or reverse these same instances and then call notifyDataSetChanged rather than
     * assigning new lists.
     */
    public List<VolumeEntity> volumes;

    public List<ChapterEntity> chapters;
    public List<BookMarkEntity> bookMarks;
    /**
     * Fixed at construction and passed only to the chapter adapter.
     */
    public final int mode;
    /**
     * True pairs with the reader_sequence_pos label and an unrotated sort icon, false with
     * reader_sequence_inv and the icon rotated 180 degrees.
     */
    public boolean inverted = false;

    /**
     * All views and adapters are built here, so setBgColor and setData can be called before the
     * dialog is shown.
     */
    public BookChapterListDialog(@NonNull BaseActivity context, int mode) {
        super(context, R.style.reader_dialog);
        this.mode = mode;
        initViews(context);
    }

    public final void initViews(BaseActivity context){

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.reader_dialog_book_chapter_list, null, false);
        setContentView(binding.getRoot());

        // The ViewModel comes from the activity's store, so dialogs created by the same activity
        // share one tabIndex; setting it to 1 here reopens on the chapter tab (onTabClick uses 1
        // for chapters and 2 for bookmarks).
        states = new ViewModelProvider(context).get(ChapterListDialogStates.class);
        states.tabIndex.set(1);
        binding.setVariable(BR.vm, states);
        // A single ClickProxy is bound to the layout and routes its clicks to onTabClick, which
        // dispatches on the view id.
        ClickProxy clickProxy = new ClickProxy();
        binding.setVariable(BR.click, clickProxy);

        volumes = new ArrayList<>();
        chapters = new ArrayList<>();
        bookMarks = new ArrayList<>();

        chapterAdapter = new ChapterLIstAdapter(volumes, chapters, mode);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(chapterAdapter);

        bookMarkAdapter = new BookMarkAdapter(context, bookMarks);
        binding.markRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.markRecyclerView.setAdapter(bookMarkAdapter);

        clickProxy.setOnClickListener(this::onTabClick);
    }

    /**
     * The same resource value goes both to the binding's sortState variable and to the bookmark
     * adapter.
     */
    public void setBgColor(int bgColorRes){
        binding.setSortState(bgColorRes);
        bookMarkAdapter.setBgColor(bgColorRes);
    }

    /**
     * The header entity counts as missing when it is null or its id is 0 or negative; the header
     * is then fetched by bookId instead. The chapter and bookmark fetches run on every call.
     */
    public void setData(int bookId, int chapterId, BookDetailEntity bookDetailEntity, CAMDialogListener listener){
        if (bookDetailEntity == null || bookDetailEntity.getId() <= 0){
            ReaderRepository.getInstance().fetchBookDetail(bookId, true, dataResult -> onBookDetailLoaded(dataResult));
        }else{
            bindBookDetail(bookDetailEntity);
        }
        ReaderRepository.getInstance().fetchVolumesAndChapters(bookId, true, new DataResult.Result<VolumeAndChapterBean>() {
            @Override
            public void onResult(DataResult<VolumeAndChapterBean> dataResult) {
                // A result delivered while the dialog is not showing is dropped, leaving the lists
                // as they were.
                if (!isShowing()){
                    return ;
                }
                VolumeAndChapterBean volumeAndChapterBean = null;
                if (dataResult != null){
                    volumeAndChapterBean = dataResult.getData();
                }
                if (volumeAndChapterBean == null){
                    return;
                }
                // Both lists must be present; a result carrying only one of them is ignored
                // entirely.
                if (volumeAndChapterBean.getChapters() == null || volumeAndChapterBean.getVolumes() == null){
                    return;
                }
                // Keeps the fast scroll bar in step with the first fully visible row; that index
                // is -1 (RecyclerView.NO_POSITION) when no row is fully visible, and it is passed
                // on unchanged.
                binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null){
                            int index = layoutManager.findFirstCompletelyVisibleItemPosition();
                            binding.fastScrollBar.setPosition(index);
                        }
                    }
                });
                binding.fastScrollBar.setRecyclerView(binding.recyclerView);

                // Both lists are refilled before the single notifyDataSetChanged call below, so
                // the adapter rebinds from the complete new data.
                volumes.clear();
                chapters.clear();
                chapters.addAll(volumeAndChapterBean.getChapters());
                volumes.addAll(volumeAndChapterBean.getVolumes());
                // The highlight id and click listener are set before notifyDataSetChanged so the
                // rebind picks them up.
                chapterAdapter.setCurrentChapterId(chapterId);
                // Taps go through notifyChapterClick, which does nothing when the listener is
                // null.
                chapterAdapter.setOnItemClickListener((position, chapterEntity) -> notifyChapterClick(listener, position, chapterEntity));
                chapterAdapter.notifyDataSetChanged();
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                if (layoutManager != null){
                    int invisibleCount = chapterAdapter.getItemCount() - (layoutManager.findLastVisibleItemPosition() - layoutManager.findLastVisibleItemPosition());
                    if (invisibleCount > 0){
                        binding.fastScrollBar.setVisibility(View.VISIBLE);
                    }else{
                        binding.fastScrollBar.setVisibility(View.GONE);
                    }
                    // Scroll to the current chapter, or to the top if it is not in the list
                    int scrollIndex = 0;
                    // Linear search by chapter_id, for example chapter ids 10, 11 and 12 with
                    // chapterId 12 give scrollIndex 2.
                    for (int i = 0; i < chapters.size(); i++){
                        if (chapters.get(i).getChapter_id() == chapterId){
                            scrollIndex = i;
                            break;
                        }
                    }
                    binding.recyclerView.scrollToPosition(scrollIndex);
                    // With offset 0 the target row is placed at the very top, whereas
                    // scrollToPosition alone only brings it into view.
                    layoutManager.scrollToPositionWithOffset(scrollIndex, 0);
                }
            }
        });
        // The bookmark callback gets the same listener, so bookmark taps reach onBookmarkClick.
        ReaderRepository.getInstance().fetchBookMarks(bookId, dataResult -> onBookMarksLoaded(listener, dataResult));

        binding.chapterListTv.setSelected(true);
        binding.chapterListTv.setTypeface(null, Typeface.BOLD);
        // Each setData call resets the order state to inverted = true with the reader_sequence_pos
        // label; the first toggleSequence then flips it to false and reverses the lists.
        inverted = true;
        binding.chapterSortTv.setText(R.string.reader_sequence_pos);
    }

    private void notifyChapterClick(CAMDialogListener listener, int position, ChapterEntity chapter){
        if (listener != null){
            listener.onChapterClick(position, chapter);
        }
    }

    /**
     * Ignored when the dialog is not showing or no list arrived. Otherwise it sets the adapter's
     * click listener, replaces the bookmark list in place and redraws it.
     */
    private void onBookMarksLoaded(CAMDialogListener listener, DataResult<List<BookMarkEntity>> dataResult){
        if (!isShowing()){
            return ;
        }
        if (dataResult == null || dataResult.getData() == null){
            return ;
        }
        bookMarkAdapter.setOnItemClickListener(listener::onBookmarkClick);
        bookMarks.clear();
        bookMarks.addAll(dataResult.getData());
        bookMarkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the back press and a tap outside the window dismiss the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null){
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ScreenUtils.getScreenWidth();
            // Height is 72.69% of the screen, rounded to the nearest pixel: on a 2000 px screen,
            // 2000 * 0.7269 = 1453.8, plus 0.5 gives 1454.3, truncated to 1454.
            lp.height = (int)(ScreenUtils.getScreenHeight() * (0.7269) + 0.5f);
            this.getWindow().setAttributes(lp);
        }
    }

    /**
     * Clicks are ignored while the dialog is hidden or before tabIndex has a value. Tapping the
     * active tab leaves tabIndex unchanged, and the sort row toggles the order instead.
     */
    private void onTabClick(View view){
        if (!isShowing()){
            return ;
        }
        Integer curState = states.tabIndex.get();
        if (curState == null){
            return ;
        }
        if (view.getId() == R.id.mark_select_tv){
            if (curState != 2){
                states.tabIndex.set(2);
            }
        }else if (view.getId() == R.id.chapter_list_tv){
            if (curState != 1){
                states.tabIndex.set(1);
            }
        }else if (view.getId() == R.id.sequence_ll){
            toggleSequence();
        }
    }

    private void onBookDetailLoaded(DataResult<BookDetailEntity> bookDetailEntityDataResult){
        if (bookDetailEntityDataResult == null || bookDetailEntityDataResult.getData() == null){
            return ;
        }
        bindBookDetail(bookDetailEntityDataResult.getData());
    }

    public final void bindBookDetail(BookDetailEntity bookDetailEntity){
        // Cover and avatar load through Glide into their image views; only the avatar gets a
        // placeholder and center crop.
        Glide.with(binding.bookIv).asBitmap().load(bookDetailEntity.getCover()).into(binding.bookIv);
        Glide.with(binding.authIv).asBitmap().load(bookDetailEntity.getAuthor_avatar()).placeholder(R.mipmap.common_icon_default_avatar).centerCrop().into(binding.authIv);
        binding.bookNameTv.setText(bookDetailEntity.getName());
        binding.authNameTv.setText(bookDetailEntity.getAuthor_name());

        // The latest-chapter row appears only when a chapter with a non-empty name exists;
        // otherwise it is hidden and its padding and text size are zeroed as well.
        if (bookDetailEntity.getLast_update_chapter() != null &&
                !TextUtils.isEmpty(bookDetailEntity.getLast_update_chapter().name)){
            binding.lastChapterTv.setText(bookDetailEntity.getLast_update_chapter().name);
            binding.lastChapterTv.setVisibility(View.VISIBLE);
            binding.lastChapterTv.setPadding(ScreenUtils.dpToPx(20),
                    ScreenUtils.dpToPx(18),
                    ScreenUtils.dpToPx(20),
                    ScreenUtils.dpToPx(18));
            binding.lastChapterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }else {
            binding.lastChapterTv.setVisibility(View.GONE);
            binding.lastChapterTv.setPadding(0, 0, 0, 0);
            binding.lastChapterTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0);
        }
    }

    /**
     * Flips inverted, updates the label and icon, then reverses both lists in place and redraws.
     * Each reversal acts on the current order, so two calls restore the original order.
     */
    public final void toggleSequence(){
        inverted = !inverted;
        if (inverted){
            // Rotation pivots at (12dp, 12dp); 0 degrees here leaves the icon upright, while the
            // other branch turns it by 180.
            Matrix matrix = new Matrix();
            binding.sortIv.setScaleType(ImageView.ScaleType.MATRIX);
            matrix.postRotate((float) 0, ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(12));
            binding.sortIv.setImageMatrix(matrix);
            binding.chapterSortTv.setText(R.string.reader_sequence_pos);
        }else{
            Matrix matrix = new Matrix();
            binding.sortIv.setScaleType(ImageView.ScaleType.MATRIX);
            matrix.postRotate((float) 180, ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(12));
            binding.sortIv.setImageMatrix(matrix);
            binding.chapterSortTv.setText(R.string.reader_sequence_inv);
        }
        if (chapters != null){
            Collections.reverse(chapters);
        }
        if (volumes != null){
            Collections.reverse(volumes);
        }
        chapterAdapter.notifyDataSetChanged();
    }

}
