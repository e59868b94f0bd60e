/*
 * Bottom popup that asks whether to remove a saved book and carries out the removal. The layout is
 * bound in onCreate before the click handlers are set. Confirming calls the repository's
 * uncollect, and only on success does it broadcast the removed item and close. A failed call
 * leaves the popup open.
 */
package com.zennora.reader.jinshu.module_mine.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineDeleteCollectionPopViewLayoutBinding;

public class CollectionDeletePopView extends BottomPopupView {

    public MineDeleteCollectionPopViewLayoutBinding binding;
    public CollectionItemBean item;

    public CollectionDeletePopView(@NonNull Context context, CollectionItemBean item) {
        super(context);
        this.item = item;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.mine_delete_collection_pop_view_layout;
    }

    @Override
    public int getPopupHeight() {
        // Fixed height of 200 dp, converted to pixels for the current screen.
        return ScreenUtils.dpToPx(200.0f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must happen before setupClickListeners, which reads its views.
        binding = DataBindingUtil.bind(getPopupImplView());
        setupClickListeners();
        setupViews();
    }

    public final void setupViews() {
    }

    public final void setupClickListeners() {
        // First button only closes the popup, with no request.
        binding.firstTextView.setOnClickListener(v -> {
            dismiss();
        });
        binding.secondTextView.setOnClickListener(v -> {
            // Sends the type 2 with the book and chapter ids as strings.
            DiscoverActionRepository.getInstance().uncollect(2, String.valueOf(item.bookId), String.valueOf(item.chapterId), new DataResult.Result<String>() {
                @Override
                public void onResult(DataResult<String> result) {
                    if (result.getStatus().isSuccess()) {
                        postDeleteEvent();
                        dismiss();
                    }
                }
            });
        });
    }

    public final void postDeleteEvent() {
        // Listeners on the "collection_book_delete" key receive this item; postValue hands it over
        // on the main thread later, so it may arrive after dismiss.
        LiveDataBus.getInstance().getTypedLiveData("collection_book_delete", CollectionItemBean.class).postValue(item);
    }
}
