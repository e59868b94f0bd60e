/*
 * Implements the ReaderApi module interface and registers it with ARouter under a route path, so
 * other modules can call into the reader through the shared interface. Most methods forward
 * directly to AudioApi, ReaderStat or a user repository. createAudioFloatView places a float view
 * with buildAudioViewApi and then shows it.
 */
package com.zennora.reader.jinshu.module_reader.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApi;
import com.zennora.reader.jinshu.lib_common.utils.AudioReportGlobalData;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.view.AudioFloatView.AudioViewApi;
import com.zennora.reader.jinshu.module_reader.view.AudioFloatView.OnViewBindedCallback;

import java.util.List;

@Route(path = "/reader/moduleApiImpl")
public class ReaderApiImpl implements ReaderApi {

  @Override
  public void init(Context context) {

  }


  @Override
  public String createAudioFloatView(FragmentActivity activity) {
    AudioViewApi audioViewApi = buildAudioViewApi();
    if (audioViewApi != null) {
      // Attaches the view to the activity, registers a bind callback that does nothing, and
      // returns whatever show returns. The method returns null only when buildAudioViewApi yields
      // null.
      return audioViewApi.attach(activity).setOnViewBindedCallback(new OnViewBindedCallback.OnViewBindedCallbackWrapper() {
        @Override
        public void onViewBinded(View view) {
        }
      }).show();
    }
    return null;
  }


  @Override
  public void stopAudioService() {
    AudioApi.stopService();
  }


  @Override
  public void reportAudioStat(boolean play) {
    // Both branches report the accumulated duration first. They differ only in the end time stored
    // afterwards: 0 when play is true and 1 otherwise.
    if (play) {
      ReaderStat.reportAudioDuration();
      AudioReportGlobalData.getInstance().setEndTime(0L);
    } else {
      ReaderStat.reportAudioDuration();
      AudioReportGlobalData.getInstance().setEndTime(1L);
    }
  }


  @Override
  public void reportReaderStat() {
    ReaderStat.reportAudioDuration();
  }

  @Override
  public void pauseAudio() {
    AudioApi.pause();
  }


  @Override
  public String queryUsersJson(List<Integer> userIds) {
    UserDbRepository userDbRepository = new UserDbRepository();
    // Creates a fresh repository on each call and serializes the queried users to a JSON string
    // with Gson.
    return new Gson().toJson(userDbRepository.queryUsers(userIds));
  }


  public AudioViewApi buildAudioViewApi() {
    // Places the view 200 dp left of the right screen edge, at the top. For example, on a 1080 px
    // wide screen where dpToPx returns 600, x is 480 and y is 0.
    int x = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(200.0F);
    int y = 0;
    return new AudioViewApi.Builder()
        .setX(x)
        .setY(y)
        .build();
  }
}
