/*
 * Drives the whole app under Robolectric from one JUnit method: start() registers media, starts
 * BackendServer, creates the manifest's providers, launches the launcher activity and then runs
 * each step from the steps property, printing the screen's texts and saving a PNG after each.
 * Activities live in the running list as controllers in stack order, top last. launch() pushes a
 * new one or brings one back, and settle() tears down finishing ones, handing results back through
 * the starts map. step() finds views through windows() and find(), which search the top activity's
 * window and those above it. The nested shadows make services, speech and recreated activities run
 * on the main looper.
 */
package com.zennora.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.wangshu.ui.WsReaderApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (see README): runs the app as Android does, under Robolectric, with the backend
 * stand-in on a free localhost port. The manifest's Application is named in @Config because
 * robolectric.properties gives the tests a plain one. Not a test: surefire runs it only when named (-Dtest=AppStart).
 * -Dsteps="a;b;..." names, in order: routes (/group/path), activities (class names), views to tap
 * (their text or #id), views to type into (text, hint or #id, then =value), back, background,
 * long:TARGET (a long press), touch:X,Y (a tap at a point, in dp) and swipe:up / swipe:down.
 * The host's part is done as on a phone: the manifest's providers are created, the media files of the
 * backend's data are known, the process has a pid, services run (Services), the speech engine reports
 * ready and speaks in time (Speech), singleTask / singleTop activities are brought back, a finishing activity's result
 * reaches its caller, and frames come on the app's clock (a recreated activity gets them as it comes up: Recreate).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WsReaderApplication.class, shadows = {ShadowMMKV.class, AppStart.Services.class, AppStart.Speech.class, AppStart.Recreate.class}, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    // Controllers of the activities started and not yet destroyed, oldest first; the last is the
    // one on top, an order that launch(), settle(), top() and the background step all rely on.
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /** The start of each running activity, with its request code: a finishing one hands its result back to its caller. */
    private final Map<ActivityController<? extends Activity>, ShadowActivity.IntentForResult> starts = new HashMap<>();
    // The TextToSpeech last told it had initialised, so settle() calls each new instance's onInit
    // once and never again for the same one.
    private TextToSpeech speech;
    // How many of the application's shown toasts show() has printed already, so each screen lists
    // only the toasts shown since the one before.
    private int toasts;

    /** Registers every video and audio URL in the backend stand-in's data.json as a 15 s, 720x1280 media file. */
    public static void registerMedia() throws IOException {
        String data = new String(BackendServer.class.getResourceAsStream("data.json").readAllBytes(), StandardCharsets.UTF_8);
        // The JSON is read as plain text and URLs are matched by their extension, so any such URL
        // anywhere in it counts, whatever its key.
        Matcher url = Pattern.compile("https?://[^\"]+\\.(mp4|m3u8|flv|mp3|m4a|aac|wav)").matcher(data);
        while (url.find()) {
            // Each match becomes a DataSource keyed by the URL string, which both the retriever
            // and the player shadows look up when the app sets that URL.
            DataSource media = DataSource.toDataSource(url.group(), Collections.emptyMap());
            ShadowMediaMetadataRetriever.addMetadata(media, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
            ShadowMediaMetadataRetriever.addMetadata(media, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
            ShadowMediaMetadataRetriever.addMetadata(media, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
            // MediaInfo(15000, 0) gives the player the same 15000 ms duration the retriever
            // reports, with a preparation delay of 0 ms.
            ShadowMediaPlayer.addMediaInfo(media, new ShadowMediaPlayer.MediaInfo(15000, 0));
        }
    }

    @Test
    public void start() throws Exception {
        // Media must be known before any activity starts, since a page may hand a URL to the
        // player as it comes up.
        registerMedia();
        ShadowProcess.setPid(4242);
        // frames come as the app's clock moves, a frame time apart, as a phone's screen refreshes: a page that lays out
        // on every frame leaves nothing else to run, and the step ends
        ShadowChoreographer.setPaused(true);
        // The server is started and the app pointed at it before providers and the first activity
        // exist, since either may make requests as it starts.
        BackendServer.connectApp(BackendServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers as the app starts (Robolectric only on a first query)
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is built from its manifest ProviderInfo so it gets its authority; a
            // listed class that can't be loaded fails the run here.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // An implicit launcher intent limited to this package: launch() resolves it through the
        // package manager to the manifest's launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Request code -1 marks a start that wants no result, so when the launcher activity
        // finishes settle() hands nothing back.
        launch(new ShadowActivity.IntentForResult(launcher, -1));
        show(0, "start");
        // With no steps property the split gives one empty string, which the loop skips, so only
        // screen 0 is printed. Blank entries still use up their index: steps "a;;b" give screens
        // 0, 1 and 3.
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].trim().isEmpty()) continue;
            step(steps[i].trim());
            show(i + 1, steps[i].trim());
        }
    }

    // Picks the kind of step by its form, in this order: leading slash a route, dotted lowercase
    // name an activity, any '=' typing, then back, background, long:, touch:, swipe:, and anything
    // else a tap. Because '=' is tested before the prefixes, a long: or tap target holding '=' is
    // taken as typing.
    private void step(String step) throws Exception {
        Activity top = top();
        if (step.startsWith("/")) {
            // Only the part before '?' is the route path. Example: /book/detail?id=12&title='Sea'
            // puts int id=12 and string title=Sea; quoting, as '42', keeps digits a string.
            Postcard route = ARouter.getInstance().build(step.split("\\?")[0]);
            for (String pair : step.contains("?") ? step.substring(step.indexOf('?') + 1).split("&") : new String[0]) {
                // Each pair must contain '='; the key is what precedes the first '=', and the
                // value keeps any later '=' characters.
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (value.matches("-?\\d+")) route.withInt(key, Integer.parseInt(value));
                else route.withString(key, value.replaceAll("^'|'$", ""));
            }
            // An activity route starts its activity through the top one's startActivity, which
            // settle() picks up; a fragment route returns the instance, which is added over the
            // activity's content.
            Object page = route.navigation(top);
            if (page instanceof Fragment && top instanceof FragmentActivity) {
                ((FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, (Fragment) page).commitNowAllowingStateLoss();
            }
        } else if (step.matches("[a-z]\\w*(\\.\\w+)+")) {
            // A lowercase first letter and at least one dot pick a fully qualified class name such
            // as a.b.Page; the start goes through the app's own startActivity, so settle()
            // launches it like any other.
            top.startActivity(new Intent(top, Class.forName(step)));
        } else if (step.contains("=")) {
            // The text before the first '=' names the view by text, hint, #id or content
            // description, on the topmost window that has it; a view that isn't an EditText fails
            // the cast.
            View view = find(step.substring(0, step.indexOf('=')));
            String text = step.substring(step.indexOf('=') + 1);
            if (text.equals("{code}")) { // the newest code the backend "sent" (SMS or account deletion), as the phone shows it
                List<JsonObject> sent = new ArrayList<>(BackendServer.records("sms"));
                sent.addAll(BackendServer.records("logoff_codes"));
                // SMS and account-deletion records are merged and sorted by numeric id, so the
                // highest id across both wins; with none recorded, get(-1) throws and the step
                // fails.
                sent.sort(Comparator.comparingLong(r -> r.get("id").getAsLong()));
                text = sent.get(sent.size() - 1).get("code").getAsString();
            }
            ((EditText) view).setText(text);
        } else if (step.equals("back")) {
            // The back key goes to the topmost window, so an open dialog or popup gets it before
            // the activity; down then up, as a key press arrives.
            View window = windows().get(windows().size() - 1);
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.equals("background")) {
            ActivityController<? extends Activity> shown = running.get(running.size() - 1);
            // Only the top activity is paused and stopped, as when the user leaves the app; those
            // below it are already stopped.
            shown.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app sees it go (ProcessLifecycleOwner's stop comes 700 ms later)
            // The clock then runs on for AdConfigHelper's hot timeout, taken as milliseconds,
            // before the activity is brought back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdConfigHelper.getInstance().getHotTimeout()));
            settle(); // the app's work while away (its splash preload) runs
            // restart then resume brings the same instance back rather than creating a new one.
            shown.restart().resume();
        } else if (step.startsWith("long:")) {
            View view = find(step.substring(5));
            while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performLongClick();
        } else if (step.startsWith("touch:")) {
            List<View> windows = windows();
            View window = windows.get(windows.size() - 1);
            // The offset is that of the top window on a screen the size of the first window, the
            // activity's decor, so a point given for the screen lands right inside a dialog.
            Rect place = place(window, windows.get(0).getWidth(), windows.get(0).getHeight());
            float dp = top.getResources().getDisplayMetrics().density;
            // Example at density 2: touch:100,50 on a full-screen window is x=200, y=100 px; on a
            // dialog placed at left 40, top 300 it becomes x=160, y=-200, outside it.
            float x = Float.parseFloat(step.substring(6, step.indexOf(','))) * dp - place.left;
            float y = Float.parseFloat(step.substring(step.indexOf(',') + 1)) * dp - place.top;
            long down = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // 50 ms of app time between down and up keeps it a tap, well short of the long-press
            // timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        } else if (step.startsWith("swipe:")) {
            // swipe:up moves the finger up, so content scrolls toward its end (direction 1); any
            // other swipe: value counts as down.
            int direction = step.equals("swipe:up") ? 1 : -1;
            // The search starts at the topmost window and returns the outermost view that can
            // still scroll that way.
            View window = windows().get(windows().size() - 1), list = scrollable(window, direction);
            if (list == null) list = scrollable(window, -direction); // one at its end: the finger pulls at its edge (load more, refresh)
            if (list == null) throw new IllegalArgumentException("nothing on screen scrolls " + step.substring(6));
            // a finger's fast drag over half the list, 10 ms a move, that ends in a fling
            int[] at = new int[2];
            list.getLocationInWindow(at);
            // Example for swipe:up on a list 800 px tall at y=0: the finger starts at y=600 and
            // moves 40 px a step to y=200, half the list.
            float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() * (0.5f + direction * 0.25f);
            long down = SystemClock.uptimeMillis();
            for (int k = 0; k <= 10; k++) {
                // k=0 is the down, k=10 the up at the last point and the nine between are moves;
                // 10 ms apart, they form a fast drag whose up starts a fling.
                int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - direction * list.getHeight() * k / 20f, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
        } else {
            View view = find(step);
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        // Every step ends with settle(), so the next step and show() see the app after replies,
        // new activities and finished ones are handled.
        settle();
    }

    /** Starts an activity and runs the main looper (and the app's clock) until the app is idle. */
    private void launch(ShadowActivity.IntentForResult start) throws Exception {
        Intent intent = start.intent;
        // Resolution supplies the launch mode even for an explicit intent; one whose class isn't
        // in the manifest resolves to null and is launched as standard.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            if (info == null) { // for another app (dialler, browser): shown, and the app stays on screen
                System.out.println("(to another app: " + intent.getAction() + " " + intent.getData() + ")");
                return;
            }
            name = info.activityInfo.name;
        }
        System.out.println("(start " + name + ")");
        int mode = info == null ? ActivityInfo.LAUNCH_MULTIPLE : info.activityInfo.launchMode;
        for (int k = running.size() - 1; k >= 0; k--) {
            if (!running.get(k).get().getClass().getName().equals(name)) continue;
            // The search runs from the top down and stops at the newest instance of the same
            // class. A standard launch, or singleTop not on top, breaks out and pushes a new one.
            // Example: stack A, B, C with B singleTask sends the intent to B and finishes C.
            if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && (mode != ActivityInfo.LAUNCH_SINGLE_TOP || k < running.size() - 1)) break;
            // singleTask, or singleTop on top: the running one gets the intent and the ones above it finish
            ActivityController<? extends Activity> shown = running.get(running.size() - 1), kept = running.get(k);
            // Only when something covers the kept activity is the top paused and the kept one
            // restarted; a singleTop already on top just gets the new intent.
            if (shown != kept) shown.pause();
            kept.newIntent(intent);
            if (shown != kept) kept.restart().resume();
            while (running.size() > k + 1) {
                ActivityController<? extends Activity> above = running.remove(running.size() - 1);
                // Each activity above is finished, then torn down: the top one, paused above,
                // still needs stopping before destroy, while those under it were stopped when
                // covered.
                above.get().finish();
                (above == shown ? above.stop() : above).destroy();
            }
            settle();
            return;
        }
        // The top activity is paused and stopped before the new one is set up over it.
        if (!running.isEmpty()) running.get(running.size() - 1).pause().stop();
        // setup() runs create, start, postCreate, resume and visible, so the new activity is on
        // top and shown before settle() runs the app.
        running.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
        // Kept with its request code so settle() can hand the result back when this activity
        // finishes.
        starts.put(running.get(running.size() - 1), start);
        settle();
    }

    /** Runs for five seconds of real time (network replies arrive on their own threads). */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The loop checks the wall clock: each pass moves the app's clock 50 ms and sleeps 20 ms,
        // so five wall seconds are at most 250 passes, up to 12.5 s of app time.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // A new TextToSpeech instance is told it initialised successfully, once, as the engine
            // reports when ready.
            if (tts != null && tts != speech) shadowOf(speech = tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            // An activity the app started is launched at once; launch() settles again, so this
            // call returns, and finishing activities are checked in that nested settle.
            ShadowActivity.IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, in Robolectric's other list
                launch(next);
                return;
            }
            // Scanned from the top down so removing an entry doesn't shift the ones still to
            // check.
            for (int k = running.size() - 1; k >= 0; k--) {
                if (running.get(k).get().isFinishing()) {
                    ActivityController<? extends Activity> done = running.remove(k);
                    ShadowActivity.IntentForResult start = starts.remove(done);
                    // only the top one is running; one below it was paused and stopped when covered, and gets the
                    // result it asked for (setResult of the finishing one) after it starts and before it resumes
                    if (k == running.size()) {
                        done.pause();
                        if (!running.isEmpty()) {
                            ActivityController<? extends Activity> caller = running.get(k - 1).restart();
                            ShadowActivity finished = shadowOf(done.get());
                            // A negative request code, such as the launcher start's -1, means no
                            // result was asked for.
                            if (start.requestCode >= 0) shadowOf(caller.get()).receiveResult(start.intent, finished.getResultCode(), finished.getResultIntent());
                            caller.resume();
                        }
                        done.stop();
                    }
                    // A finishing activity below the top is only destroyed: it is already stopped
                    // and nothing below it is resumed.
                    done.destroy();
                }
            }
        }
    }

    // The top activity; with every activity gone, the index -1 throws.
    private Activity top() {
        return running.get(running.size() - 1).get();
    }

    /** The windows on screen: the top activity's and the dialogs and popups above it. */
    private List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        View decor = top().getWindow().getDecorView();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            // Roots come in the order they were added; clearing at the top activity's decor drops
            // the windows of activities beneath and keeps the decor and what came after, skipping
            // hidden ones. Example: [A's decor, B's decor, dialog] with B on top gives [B's decor,
            // dialog].
            if (root == decor) roots.clear();
            if (root != null && root.getVisibility() == View.VISIBLE) roots.add(root);
        }
        return roots;
    }

    /** The outermost view on screen that scrolls vertically that way (a vertical pager or a list). */
    private View scrollable(View view, int direction) {
        // A hidden or fully clipped view is skipped with all its children, so a list in an
        // off-screen pager page isn't chosen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
        // The view is checked before its children, so a vertical pager wins over a list inside it;
        // children are tried in order and the first match wins.
        if (view.canScrollVertically(direction)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i), direction);
            if (found != null) return found;
        }
        return null;
    }

    private View find(String target) {
        List<View> windows = windows();
        // Windows are searched from the topmost down, so a dialog's view is found before one with
        // the same text behind it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), target);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("no view on screen: " + target);
    }

    // Children are searched last first, the one drawn on top, and before the view itself, so the
    // deepest topmost match wins over an ancestor whose content description also matches.
    private View find(View view, String target) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) return found;
            }
        }
        if (target.startsWith("#")) {
            try {
                // A view with no id, or an id without an entry name, throws NotFoundException and
                // counts as no match.
                return view.getResources().getResourceEntryName(view.getId()).equals(target.substring(1)) ? view : null;
            } catch (Resources.NotFoundException noName) {
                return null;
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text or hint must equal the target exactly, case and spacing included.
            if (target.contentEquals(text.getText()) || (text.getHint() != null && target.contentEquals(text.getHint()))) return view;
        }
        return target.equals(String.valueOf(view.getContentDescription())) ? view : null;
    }

    // Collects in layout order, parents before children: a TextView's text, or its hint in
    // brackets when empty, one per line; a hidden view contributes nothing from its subtree.
    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0) out.append(text.getText()).append('\n');
            else if (text.getHint() != null) out.append('[').append(text.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Prints the visible texts, one per line, and saves the screen as target/screen-N.png. */
    private void show(int index, String step) throws Exception {
        List<View> windows = windows();
        // The first window is the top activity's decor, as windows() returns it; its size sets the
        // screenshot's size.
        View decor = windows.get(0);
        StringBuilder out = new StringBuilder("== " + index + " " + step + " (" + top().getClass().getName() + ")\n");
        for (View window : windows) texts(window, out);
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The counter keeps its place across screens, so each toast is printed once; its text is
        // read from the shadow's text field by reflection.
        for (; toasts < shown.size(); toasts++) out.append("[toast] ").append((String) ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text")).append('\n');
        System.out.print(out);
        // Math.max(1, ...) keeps createBitmap from failing on a decor not yet laid out, whose size
        // is zero.
        Bitmap screen = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            Rect place = place(window, screen.getWidth(), screen.getHeight());
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window != decor && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A dialog window with FLAG_DIM_BEHIND darkens everything drawn so far by its
                // dimAmount before it is drawn: 0.6 gives black at alpha 153.
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            canvas.save();
            // Each window is drawn at its place on the screen, so a centred dialog is offset by
            // its gravity.
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory; each run writes over the files of the same index.
        File file = new File("target", "screen-" + index + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("(saved " + file + ")");
    }

    /** Where a window sits on a screen of the given size. */
    private static Rect place(View window, int width, int height) {
        Rect place = new Rect();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        // Gravity 0 is taken as top-start, resolved left to right; the window's own size is placed
        // and params.x and params.y shift it. Example: a 600x400 centred dialog on a 720x1280
        // screen lands at left 60, top 440.
        Gravity.apply(params.gravity == 0 ? Gravity.TOP | Gravity.START : params.gravity, window.getWidth(), window.getHeight(),
                new Rect(0, 0, width, height), params.x, params.y, place, View.LAYOUT_DIRECTION_LTR);
        return place;
    }

    /**
     * Speech as a phone speaks it: an utterance starts when its turn in the queue comes and is done after its
     * text's time on the wall clock (250 ms a character at speech rate 1), printed as "(speak at RATE: text)" as it starts; stop() cuts off
     * what is left.
     */
    @Implements(TextToSpeech.class)
    public static class Speech extends ShadowTextToSpeech {
        /**
         * Callbacks are posted here, so they run on the main thread only when a step or settle()
         * idles the looper.
         */
        private final Handler main = new Handler(Looper.getMainLooper());
        private float rate = 1f;
        /**
         * One single-thread executor keeps utterances in order; stop() replaces it, and posted
         * callbacks check it to drop events from cancelled speech.
         */
        private ExecutorService voice = Executors.newSingleThreadExecutor();

        @Implementation
        protected int setSpeechRate(float speechRate) {
            rate = speechRate;
            return TextToSpeech.SUCCESS;
        }

        @Implementation
        protected int speak(CharSequence text, int queueMode, Bundle params, String id) {
            // A flush stops what is queued first, so its pending onStart and onDone never reach
            // the listener.
            if (queueMode == TextToSpeech.QUEUE_FLUSH) stop();
            if (super.speak(text, queueMode, params, null) != TextToSpeech.SUCCESS) return TextToSpeech.ERROR;
            // The executor current at this call is captured: if stop() swaps it before a callback
            // runs, speaking != voice and the callback is skipped.
            ExecutorService speaking = voice;
            // Example: a 20-character text lasts 250*20/2 = 2500 ms at rate 2 and 10000 ms at rate
            // 0.5.
            long time = (long) (250 * text.length() / rate);
            speaking.execute(() -> {
                main.post(() -> {
                    if (speaking != voice) return;
                    System.out.println("(speak at " + rate + ": " + text + ")");
                    Optional.ofNullable(getUtteranceProgressListener()).ifPresent(l -> l.onStart(id));
                });
                try {
                    Thread.sleep(time); // the time of a real voice, not of the app's clock (which the steps move on)
                } catch (InterruptedException e) {
                    // stop() interrupts a sleeping utterance, which then ends without posting
                    // onDone.
                    return;
                }
                main.post(() -> {
                    if (speaking == voice) Optional.ofNullable(getUtteranceProgressListener()).ifPresent(l -> l.onDone(id));
                });
            });
            return TextToSpeech.SUCCESS;
        }

        @Implementation
        protected int stop() {
            // shutdownNow drops queued utterances and interrupts the one sleeping.
            voice.shutdownNow();
            // A fresh executor lets later speak calls run, while the old one's callbacks no longer
            // match voice.
            voice = Executors.newSingleThreadExecutor();
            return super.stop();
        }
    }

    /**
     * An activity's recreate as on a phone: the new one comes up with its frames (the screen refreshes as the clock moves
     * on, also the frame already asked for), so it gets its window; the Choreographer waits for the clock again after.
     */
    @Implements(Activity.class)
    public static class Recreate extends ShadowActivity {
        @Implementation
        protected void recreate() {
            // The ActivityController that built this activity, read from the shadow's field by
            // reflection.
            ActivityController<?> controller = ReflectionHelpers.getField(this, "controller");
            // Posted rather than run inline, so the recreate happens after the calling code
            // returns.
            new Handler(Looper.getMainLooper()).post(() -> {
                ShadowChoreographer.setPaused(false);
                // Unpausing and moving the clock one frame delay lets the pending frame callback
                // run, so the new activity gets laid out as it comes up.
                ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());
                controller.recreate();
                // Pausing again restores the clock-driven frames start() set up.
                ShadowChoreographer.setPaused(true);
            });
        }
    }

    /**
     * The host's part for services, as Android does: a service of the app runs once (Robolectric.buildService),
     * created when first started or bound; a start reaches its onStartCommand and a bind hands its binder to the
     * connection, both on the main thread. Intents no service of the app answers are left to Robolectric.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class Services extends ShadowContextImpl {
        /**
         * Static, so hosted services are shared by every context for the whole run; keyed by class
         * name, each is built once.
         */
        private static final Map<String, Service> hosted = new HashMap<>();
        /**
         * Start ids count up from 1, the first start getting 1, the next 2.
         */
        private static int starts;

        private static ResolveInfo resolve(Intent intent) {
            return RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        }

        /** Kept before onCreate runs: create() runs the main looper, where the app's next start or bind may wait. */
        private static Service host(ResolveInfo info, Intent intent) {
            if (hosted.containsKey(info.serviceInfo.name)) return hosted.get(info.serviceInfo.name);
            ServiceController<? extends Service> service = Robolectric.buildService(
                    ReflectionHelpers.loadClass(AppStart.class.getClassLoader(), info.serviceInfo.name).asSubclass(Service.class), intent);
            hosted.put(info.serviceInfo.name, service.get());
            // The first caller's intent becomes the service's own; later calls reuse the instance,
            // and their intent reaches only onStartCommand or onBind.
            return service.create().get();
        }

        @Implementation
        protected ComponentName startService(Intent intent) {
            ResolveInfo info = resolve(intent);
            if (info == null) return super.startService(intent);
            // onStartCommand runs on the next idle of the main looper, after the caller returns,
            // with flags 0 and the next start id.
            new Handler(Looper.getMainLooper()).post(() -> host(info, intent).onStartCommand(intent, 0, ++starts));
            // The name is built from the resolve result at once, before the service exists.
            return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        }

        @Implementation
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            ResolveInfo info = resolve(intent);
            if (info == null) return super.bindService(intent, connection, flags);
            // onBind runs on every bind, even for a service already bound, and its binder goes
            // straight to onServiceConnected.
            new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(
                    new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), host(info, intent).onBind(intent)));
            // Returns true at once, before the connection is made on the next idle.
            return true;
        }
    }
}
