/*
 * Builds the adapter in getDataBindingConfig over the activity's own books list. It passes that
 * adapter with a LinearLayoutManager as binding parameters, which the layout's binding applies to
 * its RecyclerView. initData then loads the shelf off the main thread and refills that same list
 * on the main thread. Each row's click routes through RouterUtil.navigateToMainBook with the row's
 * book id.
 */
package com.zennora.reader.jinshu.module_reader.test;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_ui.adapter.BaseViewHolder;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelBookShelfRepository;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.BaseBindingAdapter;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderTestBookShelfItemBinding;
import com.zennora.reader.jinshu.module_reader.utils.RouterUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Module test page: the books on the local shelf; a tap opens one in the reader. */
@Route(path = "/reader/test")
public class TestModuleReaderMainActivity extends BaseActivity {
    /**
     * initData refills this same instance, which is the list the adapter was given at
     * construction.
     */
    public final List<NovelBookDetailEntity> books = new ArrayList<>();
    public BaseBindingAdapter<NovelBookDetailEntity, ReaderTestBookShelfItemBinding> adapter;
    public StateHolder states;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(StateHolder.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // initData calls notifyDataSetChanged on this adapter, so it relies on
        // getDataBindingConfig having run first.
        adapter = new BaseBindingAdapter<NovelBookDetailEntity, ReaderTestBookShelfItemBinding>(books, R.layout.reader_test_book_shelf_item) {
            @Override
            public void onBindItem(@NonNull BaseViewHolder<ReaderTestBookShelfItemBinding> holder, NovelBookDetailEntity book, int position) {
                holder.getBinding().bookNameTv.setText(book.name);
                // The lambda captures this row's book, so a tap navigates to the id bound to that
                // row most recently.
                holder.getBinding().getRoot().setOnClickListener(v -> RouterUtil.navigateToMainBook(book.id));
            }
        };
        return new DataBindingConfig(R.layout.reader_test_activity_module_reader_main, BR.vm, states)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        super.initData();
        // The query runs on the io scheduler and the result arrives on the main thread, where
        // changing the list and the adapter is allowed.
        NovelBookShelfRepository.getInstance().loadLocalBooks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // clear then addAll replaces the shelf wholesale; an empty result leaves an
                    // empty list.
                    books.clear();
                    books.addAll(list);
                    adapter.notifyDataSetChanged();
                });
    }
}
