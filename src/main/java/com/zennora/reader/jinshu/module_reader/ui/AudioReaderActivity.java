/*
 * Binds to the audio service in initView through AudioApi, passing three callbacks: the audio
 * listener for chapter and play-state changes, a progress callback that drives the seek bar and
 * time texts, and the timer listener for the sleep countdown. The returned token is released in
 * onDestroy. initData decides whether to show the current playback or start a new one and fetches
 * recommendations; onNewIntent runs it again. Buttons and dialogs act on the service through
 * AudioApi's static calls, and showAudio redraws the book name, chapter title, shelf and speed
 * texts from an AudioInfo.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.OnReaderAudioInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.OnReaderTimerInterface;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.AudioRecommendAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.WKGridLayoutManager;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookChapterListDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookSpeedDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.dialog.AudioBookTimingDialog;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.BookInfoBean;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;
import com.zennora.reader.jinshu.module_reader.audioreader.model.ServiceToken;
import com.zennora.reader.jinshu.module_reader.audioreader.model.SpeedModel;
import com.zennora.reader.jinshu.module_reader.audioreader.utils.AudioReaderSetting;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderActivityAudioReaderBinding;
import com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Listening to a book: plays the chapter asked for (extras book_id and chapter_id or
 * audio_chapter_id; none: the server's choice) through the audio service, unless that book is
 * already playing, and shows the chapter, play state and progress (times and seeking only for audio with a
 * duration: speech has none), and other books to listen to.
 */
@Route(path = "/reader/audio/container")
public class AudioReaderActivity extends BaseActivity {
    /**
     * Step for the rewind and forward buttons in milliseconds: 15000 ms is 15 seconds.
     */
    private static final long SKIP_MS = 15000L;
    private AudioReaderActivityStates states;
    private ReaderActivityAudioReaderBinding binding;
    private ServiceToken serviceToken;
    /**
     * True while the user drags the seek bar, so progress callbacks stop moving the thumb under
     * the finger.
     */
    private boolean tracking;
    private AudioRecommendAdapter recommendAdapter;

    /**
     * Routes service events to the same redraw methods used elsewhere; onPlayStart reuses status
     * 3, so a start shows the playing state.
     */
    private final OnReaderAudioInterface audioListener = new OnReaderAudioInterface.OnReaderAudioInterfaceWraper() {
        @Override
        public void onAudioChanged(AudioInfo audioInfo) {
            showAudio(audioInfo);
        }

        @Override
        public void onStatusChanged(int status) {
            showStatus(status);
        }

        @Override
        public void onPlayStart() {
            showStatus(3);
        }
    };

    private final OnReaderTimerInterface timerListener = new OnReaderTimerInterface.OnReaderAudioInterfaceWraper() {
        @Override
        public void onTick(CountDownModel countdownModel, long remainingTime) {
            // Shows the remaining time through formatTime, for example 899000 ms as 14:59.
            binding.timingContentText.setText(formatTime(remainingTime));
        }

        @Override
        public void onCountDownChanged(CountDownModel newCountDownModel) {
            // A model with status 2 keeps the countdown text that onTick writes. Any other
            // non-null model shows the chapter label, and null shows the plain timing label.
            if (newCountDownModel == null || newCountDownModel.getStatus() != 2) {
                binding.timingContentText.setText(newCountDownModel == null ? R.string.reader_audio_timing : R.string.reader_audio_timing_chapter);
            }
        }
    };

    @Override
    protected void initViewModel() {
        states = getActivityScopeViewModel(AudioReaderActivityStates.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_activity_audio_reader, BR.vm, states);
    }

    @Override
    public void initView() {
        binding = (ReaderActivityAudioReaderBinding) getBinding();
        // The progress callback gives a percent for the bar plus position and duration in ms. For
        // example, 65000 and 300000 show 01:05 and 05:00, while a duration of 0 hides the time row
        // and disables the bar.
        serviceToken = AudioApi.bindService(audioListener, (percent, progress, duration) -> {
            // Leaves the thumb alone while the user drags it; the time texts still update.
            if (!tracking) binding.seekBar.setProgress(percent);
            binding.timeProgressText.setText(formatTime(progress));
            binding.timeMaxText.setText(formatTime(duration));
            binding.playTimeLayout.setVisibility(duration > 0 ? View.VISIBLE : View.GONE);
            binding.seekBar.setEnabled(duration > 0);
        }, timerListener);
        recommendAdapter = new AudioRecommendAdapter(this);
        // Recommendations are laid out three per row.
        binding.recommendRecyclerView.setLayoutManager(new WKGridLayoutManager(this, 3));
        binding.recommendRecyclerView.setAdapter(recommendAdapter);
    }

    @Override
    public void initListener() {
        binding.toolbarButton.setOnClickListener(v -> finish());
        binding.startPauseIcon.setOnClickListener(v -> {
            // One button toggles: it pauses when AudioApi reports playing and otherwise resumes.
            if (AudioApi.isPlaying()) AudioApi.pause();
            else AudioApi.resume();
        });
        binding.nextIcon.setOnClickListener(v -> AudioApi.next());
        binding.previousIcon.setOnClickListener(v -> AudioApi.prev());
        // Clamped at 0: at 10000 ms, rewinding gives max(0, -5000) = 0.
        binding.backoffIcon.setOnClickListener(v -> AudioApi.seekTo(Math.max(0, AudioApi.getCurrentPosition() - SKIP_MS)));
        // Clamped at the duration: at 590000 of 600000 ms, forward gives min(600000, 605000) =
        // 600000. With a duration of 0 the target is always 0.
        binding.forwardIcon.setOnClickListener(v -> AudioApi.seekTo(Math.min(AudioApi.getDuration(), AudioApi.getCurrentPosition() + SKIP_MS)));
        // Opens the text reader at the chapter now playing; it does nothing while the service has
        // no audio info.
        binding.readBookLayout.setOnClickListener(v -> {
            AudioInfo info = AudioApi.getAudioInfo();
            if (info == null) return;
            ARouter.getInstance().build("/reader/main/container").withInt("book_id", info.getBookId())
                    .withInt("chapter_id", info.getChapterId()).navigation(this);
        });
        binding.addBookshelfLayout.setOnClickListener(v -> addToShelf());
        binding.speedLayout.setOnClickListener(v -> showSpeedDialog());
        binding.timingContentLayout.setOnClickListener(v -> showTimingDialog());
        binding.chapterNameLayout.setOnClickListener(v -> showChapterDialog());
        recommendAdapter.setOnItemClickListener(new AudioRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BookInfoBean book, int position) {
                // Tapping a recommendation's body opens that book in the text reader with no
                // chapter id.
                ARouter.getInstance().build("/reader/main/container").withInt("book_id", book.getId()).navigation(AudioReaderActivity.this);
            }

            @Override
            public void onCoverClick(BookInfoBean book, int position) {
                // Tapping a cover plays that book at once with chapter 0 and no title, as initData
                // does when no chapter extra is given.
                AudioApi.playAudio(new AudioInfo(book.getId(), book.getName(), 0, null));
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clears tracking so progress updates resume, then seeks once at the end of the
                // drag, turning the bar's percent into a position through AudioApi.
                tracking = false;
                AudioApi.seekTo(AudioApi.percentToPosition(seekBar.getProgress()));
            }
        });
    }

    @Override
    public void initData() {
        int bookId = getIntent().getIntExtra("book_id", 0);
        // chapter_id takes precedence, audio_chapter_id is the fallback, and 0 means none was
        // given.
        int chapterId = getIntent().getIntExtra("chapter_id", getIntent().getIntExtra("audio_chapter_id", 0));
        AudioInfo playing = AudioApi.getAudioInfo();
        // Same book, and either no chapter asked for or the one already playing: playback is kept
        // and only redrawn. A different book, a different chapter, or nothing playing starts a new
        // playback.
        if (playing != null && playing.getBookId() == bookId && (chapterId <= 0 || chapterId == playing.getChapterId())) {
            showAudio(playing);
            showStatus(AudioApi.getPlayState());
        } else {
            // Status 8 shows the loading spinner at once, before the service reports anything.
            showStatus(8);
            // Book name and title are null here, and showAudio skips null texts, so the previous
            // ones stay until the service sends the new info.
            AudioApi.playAudio(new AudioInfo(bookId, null, chapterId, null));
        }
        ReaderRepository.getInstance().fetchAudioRecommend(bookId, chapterId, 1, 6, result -> {
            // A null or empty list leaves the recommendation section untouched, so it becomes
            // visible only when there are books to show.
            if (result.getData() == null || result.getData().isEmpty()) return;
            recommendAdapter.setData(result.getData());
            binding.recommendLayout.setVisibility(View.VISIBLE);
        });
    }

    /** singleTask: brought back by the reader's listen card, it plays the chapter asked for now. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calls setIntent before initData, because initData reads its extras from getIntent.
        setIntent(intent);
        initData();
    }

    /** 加入书架: the book playing is collected as the reader collects it; a shelved book says so. */
    private void addToShelf() {
        AudioInfo info = AudioApi.getAudioInfo();
        // A book already collected returns without any request, as does the case with nothing
        // playing.
        if (info == null || info.getIsCollectBook() == 1) return;
        ReaderRepository.getInstance().requestCollect(1, info.getBookId(), info.getChapterId(), result -> {
            // Success is data exactly 1. Null or any other value shows a retry toast and leaves
            // the shelf state unchanged.
            if (result.getData() == null || result.getData() != 1) {
                ToastUtils.show("请稍后再试！");
                return;
            }
            // Marks the shared AudioInfo as collected, so showAudio switches the label and a
            // second tap returns early.
            info.setIsCollectBook(1);
            ToastUtils.show(R.string.collect_novel_success);
            showAudio(info);
        });
    }

    /** The book's chapters; the one picked is played. */
    private void showChapterDialog() {
        AudioInfo info = AudioApi.getAudioInfo();
        if (info == null) return;
        ReaderRepository.getInstance().fetchVolumesAndChapters(info.getBookId(), false, result -> {
            // The response can arrive after the page has begun closing; isFinishing stops a dialog
            // from opening then. A null result or chapter list shows nothing.
            if (isFinishing() || result == null || result.getData() == null || result.getData().getChapters() == null) return;
            List<AudioInfo> chapters = new ArrayList<>();
            for (ChapterEntity chapter : result.getData().getChapters()) {
                // Each chapter becomes an AudioInfo of the same book carrying the book name, so a
                // picked entry can be played directly.
                chapters.add(new AudioInfo(info.getBookId(), info.getBookname(), chapter.chapter_id, chapter.name));
            }
            new AudioBookChapterListDialog(this).setChapters(null, info, chapters, false).setClickListener(new AudioBookChapterListDialog.OnDialogClickListener() {
                @Override
                public void onCloseClick() {
                }

                @Override
                public void onChapterClick(AudioInfo chapter) {
                    AudioApi.playAudio(chapter);
                }

                @Override
                public void onChapterShown(AudioInfo chapter) {
                }

                @Override
                public void onSortChanged(int type) {
                }
            }).show();
        });
    }

    /** Speeds from 0.75x to 2x; the choice is kept for the book. */
    private void showSpeedDialog() {
        AudioInfo info = AudioApi.getAudioInfo();
        if (info == null) return;
        List<SpeedModel> speeds = new ArrayList<>();
        SpeedModel selected = null;
        // q counts quarter steps, giving six entries from 3 to 8. The entry equal to the book's
        // saved value is preselected, and none is selected if the saved value falls outside that
        // range.
        for (int q = 3; q <= 8; q++) {
            speeds.add(new SpeedModel(q, q));
            if (q == AudioReaderSetting.getInstance().getSpeedInQuarterTimes(info.getBookId())) selected = speeds.get(speeds.size() - 1);
        }
        new AudioBookSpeedDialog(this).setSpeeds(selected, speeds).setSpeedListener(new AudioBookSpeedDialog.OnAudioSpeedDialog() {
            @Override
            public void onCloseClick() {
            }

            @Override
            public void onSpeedSelected(SpeedModel speedModel) {
                // Saved per book before being applied, so the showAudio redraw reads the new
                // value; for example, 6 shows 1.5.
                AudioReaderSetting.getInstance().setSpeedInQuarterTimes(info.getBookId(), speedModel.getQuarterTimes());
                AudioApi.setSpeed(speedModel.getQuarterTimes());
                showAudio(info);
            }
        }).show();
    }

    /** Sleep timer: off, after this chapter, or after 15/30/60 minutes. */
    private void showTimingDialog() {
        // Durations are minutes times 60000 ms; for example, 15 * 60000 = 900000 ms.
        List<CountDownModel> models = Arrays.asList(new CountDownModel(0, 0, 0), new CountDownModel(1, 1, 0),
                new CountDownModel(2, 2, 15 * 60000L), new CountDownModel(3, 2, 30 * 60000L), new CountDownModel(4, 2, 60 * 60000L));
        new AudioBookTimingDialog(this).setData(AudioApi.getCountDownModel(), models).setListener(new AudioBookTimingDialog.OnAudioTimingDialog() {
            @Override
            public void onCloseClick() {
            }

            @Override
            public void onTimingSelected(CountDownModel selectedTiming) {
                // A status-0 pick clears the timer by passing null instead of a model.
                AudioApi.setCountDownModel(selectedTiming.getStatus() == 0 ? null : selectedTiming);
            }
        }).show();
    }

    private void showAudio(AudioInfo info) {
        if (info == null) return;
        // A null book name or title keeps the current text rather than blanking it.
        if (info.getBookname() != null) binding.bookNameText.setText(info.getBookname());
        if (info.getTitle() != null) binding.descText.setText(info.getTitle());
        binding.addBookshelfText.setText(info.getIsCollectBook() == 1 ? R.string.novel_tag_page_collected : R.string.reader_audio_add_shelf);
        // Stored in quarter times, so 6 gives 6 * 0.25f = 1.5 and String.valueOf yields "1.5",
        // while 4 yields "1.0".
        String speed = String.valueOf(AudioReaderSetting.getInstance().getSpeedInQuarterTimes(info.getBookId()) * 0.25f);
        binding.speedText.setText(getString(R.string.reader_audio_speed, speed));
    }

    /** Status codes as AudioService.dispatchStatus: 3 playing, 8/1 loading. */
    private void showStatus(int status) {
        boolean loading = status == 8 || status == 1;
        binding.loadingProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Any status other than 3, loading included, shows the play icon and stops the spinning
        // record.
        binding.startPauseIcon.setImageResource(status == 3 ? R.drawable.reader_audio_ic_pause : R.drawable.reader_audio_ic_play);
        binding.phonographView.setSpinning(status == 3);
        // Redraws the texts from the current info on every status change; showAudio ignores null
        // info.
        showAudio(AudioApi.getAudioInfo());
    }

    private static String formatTime(long millis) {
        // Integer division drops partial seconds, and minutes are not wrapped into hours: 125000
        // ms shows 02:05 and 3725000 ms shows 62:05.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        // Releases the service binding made in initView and stops the record animation before the
        // views are torn down.
        AudioApi.unbindService(serviceToken);
        binding.phonographView.setSpinning(false);
        super.onDestroy();
    }
}
