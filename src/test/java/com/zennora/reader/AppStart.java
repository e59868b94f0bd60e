package com.zennora.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.wangshu.ui.WsReaderApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the app as Android does, under Robolectric, with the backend
 * stand-in on a free localhost port. The manifest's Application is named in @Config because
 * robolectric.properties gives the tests a plain one. Not a test: surefire runs it only when named (-Dtest=AppStart).
 * -Dsteps="a;b;..." names, in order: routes (/group/path), activities (class names), views to tap
 * (their text or #id) and views to type into (text, hint or #id, then =value).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WsReaderApplication.class, shadows = ShadowMMKV.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @Test
    public void start() throws Exception {
        BackendServer.connectApp(BackendServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launch(launcher);
        show(0, "start");
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].trim().isEmpty()) continue;
            step(steps[i].trim());
            show(i + 1, steps[i].trim());
        }
    }

    private void step(String step) throws Exception {
        Activity top = top();
        if (step.startsWith("/")) {
            Object page = ARouter.getInstance().build(step).navigation(top);
            if (page instanceof Fragment && top instanceof FragmentActivity) {
                ((FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, (Fragment) page).commitNowAllowingStateLoss();
            }
        } else if (step.matches("[a-z]\\w*(\\.\\w+)+")) {
            top.startActivity(new Intent(top, Class.forName(step)));
        } else if (step.contains("=")) {
            View view = find(step.substring(0, step.indexOf('=')));
            ((EditText) view).setText(step.substring(step.indexOf('=') + 1));
        } else {
            View view = find(step);
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        settle();
    }

    /** Starts an activity and runs the main looper (and the app's clock) until the app is idle. */
    private void launch(Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) throw new IllegalStateException("no activity for " + intent);
            name = info.activityInfo.name;
        }
        if (!running.isEmpty()) running.get(running.size() - 1).pause().stop();
        running.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
        settle();
    }

    /** Runs for five seconds of real time (network replies arrive on their own threads). */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                launch(next);
                return;
            }
            for (int k = running.size() - 1; k >= 0; k--) {
                if (running.get(k).get().isFinishing()) {
                    ActivityController<? extends Activity> done = running.remove(k);
                    if (k == running.size() && !running.isEmpty()) running.get(k - 1).start().resume();
                    done.pause().stop().destroy();
                }
            }
        }
    }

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
            if (root == decor) roots.clear();
            if (root != null && root.getVisibility() == View.VISIBLE) roots.add(root);
        }
        return roots;
    }

    private View find(String target) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), target);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("no view on screen: " + target);
    }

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
                return view.getResources().getResourceEntryName(view.getId()).equals(target.substring(1)) ? view : null;
            } catch (Resources.NotFoundException noName) {
                return null;
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (target.contentEquals(text.getText()) || (text.getHint() != null && target.contentEquals(text.getHint()))) return view;
        }
        return target.equals(String.valueOf(view.getContentDescription())) ? view : null;
    }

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
        View decor = windows.get(0);
        StringBuilder out = new StringBuilder("== " + index + " " + step + " (" + top().getClass().getName() + ")\n");
        for (View window : windows) texts(window, out);
        System.out.print(out);
        Bitmap screen = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            Rect place = new Rect();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Gravity.apply(params.gravity == 0 ? Gravity.TOP | Gravity.START : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, screen.getWidth(), screen.getHeight()), params.x, params.y, place, View.LAYOUT_DIRECTION_LTR);
            if (window != decor && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", "screen-" + index + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("(saved " + file + ")");
    }
}
