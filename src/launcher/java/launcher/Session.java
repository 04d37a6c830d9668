package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import backend.BackendServer;

/**
 * The host's part of a phone, for the launcher: starts the backend stand-in, launches the
 * launcher activity with the real application, follows each activity start and finish as Android
 * would, shows the screen after every step and carries out the user's actions from standard input.
 * The app's stored preferences are kept between starts in target/launcher/prefs.json, and what
 * the backend stand-in holds (tokens, menu and card settings) in target/launcher/backend.json.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Page.class)
public class Session {
    private static final File STATE = new File("target/launcher/prefs.json");
    private static final File BACKEND_STATE = new File("target/launcher/backend.json");

    /**
     * Controllers of the started activities; the last one is on top. The order is the back stack.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The intent each activity was started with, so its result goes back to the starter under that
     * intent.
     */
    private final Map<Activity, Intent> startIntents = new HashMap<>();
    private Application app;
    /**
     * Toasts printed so far; only a newer one is shown.
     */
    private int toasts;
    /**
     * The last intent for another app, waiting for answer. A later one replaces it.
     */
    private Intent otherApp;
    private Activity otherAppCaller;
    /**
     * Down time of the current gesture, carried by every event of that gesture.
     */
    private long touchDown;

    @Test
    public void run() throws Exception {
        // Retrofit and OkHttp pick their Android platform (callbacks on the main thread) by the VM's name.
        System.setProperty("java.vm.name", "Dalvik");
        // As on a phone, a frame comes each frame time as the clock moves, and windows are drawn in
        // it, so a view's animation ends as it would there and one that goes on (a drag held at a
        // list's edge) takes a frame at a time.
        ShadowChoreographer.setPaused(true);
        ShadowView.setUseRealDrawTraversals(true);
        app = RuntimeEnvironment.getApplication();
        // The backend stand-in keeps its tokens and settings between starts, as a real backend does.
        BACKEND_STATE.getParentFile().mkdirs();
        // --fresh removes the stored backend state before the server reads it. The server gets the
        // path through a property.
        if (Boolean.getBoolean("launcher.fresh")) BACKEND_STATE.delete();
        System.setProperty("backend.stateFile", BACKEND_STATE.getPath());
        BackendServer.start();
        // As Android does at the start: the manifest's content providers, the phone's photo album,
        // and free space on the disk.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created with its manifest info, so it gets its authority.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        // Under the media store's authority, so the app's picture rows and writes land in Album.
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        // The root file system: 2^20 blocks in all, half of them free and available.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
        // Before the first activity, so it reads the kept preferences.
        restorePreferences();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first launcher activity the package manager finds for the package.
        main.setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        launch(main);
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // End of input ends the session like quit. Preferences are saved after each action, so a
        // run cut short loses at most the last one.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            System.out.println("> " + line);
            act(line);
            settle();
            savePreferences();
            // The last activity finished.
            if (stack.isEmpty()) {
                System.out.println("== the app has closed");
                break;
            }
            show();
        }
        savePreferences();
    }

    // ---- actions -------------------------------------------------------------------------------

    private void act(String line) throws Exception {
        // At most three parts, with the rest keeping its spaces: "type name John Smith" types
        // "John Smith" into name.
        String[] parts = line.split("\\s+", 3);
        String verb = parts[0];
        String target = parts.length > 1 ? parts[1] : "";
        switch (verb) {
            case "click": {
                // Bottom navigation tabs are selected by their menu id before any view is looked
                // for.
                if (selectMenuItem(target)) return;
                View view = find(target);
                // Link text is tried only when no view matched.
                if (view == null && clickLink(target)) return;
                if (view == null) { missing(target); return; }
                // The press goes to the nearest clickable ancestor, as a touch on a label inside a
                // row would.
                while (view != null && !view.isClickable()) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view == null) System.out.println("!! " + target + " does not take clicks");
                else view.performClick();
                return;
            }
            case "type": {
                View view = find(target);
                if (!(view instanceof EditText)) { missing(target); return; }
                // Focus first, as a user taps the field before typing. Without text the field is
                // cleared.
                view.requestFocus();
                ((EditText) view).setText(parts.length > 2 ? parts[2] : "");
                return;
            }
            case "enter": {
                View view = find(target);
                if (!(view instanceof EditText)) { missing(target); return; }
                enter((EditText) view);
                return;
            }
            case "drag": {
                View from = row(find(target));
                View to = row(find(parts.length > 2 ? parts[2] : ""));
                // Both rows must sit in one RecyclerView, which is what makes the cast below hold.
                if (from == null || to == null || from.getParent() != to.getParent()) {
                    System.out.println("!! drag takes two rows of one list on screen: " + line);
                    return;
                }
                drag((RecyclerView) from.getParent(), from, to);
                return;
            }
            case "pull": {
                View view = find(target);
                // A refresh layout inside the found view, else the nearest one around it.
                SwipeRefreshLayout layout = view == null ? null : first(view, SwipeRefreshLayout.class);
                for (View up = view; layout == null && up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                    if (up instanceof SwipeRefreshLayout) layout = (SwipeRefreshLayout) up;
                }
                if (layout == null) { missing(target); return; }
                float x = layout.getWidth() / 2f;
                // From one sixth to five sixths of the height: a 600-pixel layout is pulled from
                // 100 to 500, 400 pixels down.
                touch(layout, MotionEvent.ACTION_DOWN, x, layout.getHeight() / 6f);
                stroke(layout, x, layout.getHeight() / 6f, layout.getHeight() * 5 / 6f);
                return;
            }
            case "check": {
                View view = find(target);
                CompoundButton button = view instanceof CompoundButton ? (CompoundButton) view : null;
                // For a label, the first checkbox or switch of its enclosing groups, going
                // outwards.
                for (View row = view; button == null && row != null; ) {
                    row = row.getParent() instanceof View ? (View) row.getParent() : null;
                    if (row != null) button = first(row, CompoundButton.class);
                }
                if (button == null) { missing(target); return; }
                button.performClick();
                return;
            }
            case "back": {
                // Back goes to a shown dialog first, as the system sends keys to the front window.
                Dialog dialog = topDialog();
                if (dialog != null) {
                    // Down and up both: the dialog acts on the key going up only after its down.
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else if (top() != null) {
                    top().onBackPressed();
                }
                return;
            }
            case "push": {
                // Target and rest are split again: the URL first, then a user id, empty when
                // missing.
                String[] args = (target + " " + (parts.length > 2 ? parts[2] : "")).trim().split("\\s+");
                Map<String, String> content = new HashMap<>();
                content.put("url", args[0]);
                content.put("userId", args.length > 1 ? args[1] : "");
                // The broadcast of a tapped push notification; the custom content is the JSON map
                // of url and userId.
                Intent intent = new Intent("com.tencent.android.xg.vip.action.FEEDBACK")
                        .setPackage(app.getPackageName())
                        .putExtra("action", com.tencent.android.tpush.NotificationAction.clicked.getType())
                        .putExtra("custom_content", new Gson().toJson(content));
                app.sendBroadcast(intent);
                return;
            }
            case "shot": {
                // A shown dialog is taken instead of the activity. The size is at least 1 because
                // a bitmap of width or height 0 cannot be made.
                View root = topDialog() != null ? topDialog().getWindow().getDecorView() : top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // Relative to the working directory; screen.png when no name is given.
                File file = new File(target.isEmpty() ? "screen.png" : target);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("== saved " + file.getAbsolutePath());
                return;
            }
            case "answer": {
                answer(target, parts.length > 2 ? parts[2] : null);
                return;
            }
            case "page": {
                page(target, parts.length > 2 ? parts[2] : null);
                return;
            }
            default:
                System.out.println("!! unknown action: " + verb + " (click, type, enter, check, drag, pull, back, push, answer, shot, page, quit)");
        }
    }

    private boolean selectMenuItem(String name) {
        // getIdentifier gives 0 for an unknown name.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0 || top() == null) return false;
        // A dialog's tabs come before the activity's, in the order of roots.
        for (View root : roots()) {
            BottomNavigationView nav = first(root, BottomNavigationView.class);
            if (nav != null && nav.getMenu().findItem(id) != null) {
                nav.setSelectedItemId(id);
                return true;
            }
        }
        return false;
    }

    /**
     * The other app the app started last answers it: ok (with a URI as its data, if given) or
     * cancel. A camera app first writes a picture into the URI the app gave it for one.
     */
    private void answer(String how, String data) throws Exception {
        if (otherApp == null) {
            System.out.println("!! no app that the app started is waiting to answer");
            return;
        }
        if (!how.equals("ok") && !how.equals("cancel")) {
            System.out.println("!! answer ok [<uri>] or answer cancel");
            return;
        }
        Intent asked = otherApp;
        // Cleared first, so a request is answered once even when delivering fails.
        otherApp = null;
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only an ok with an output URI gets a picture: a 64×48 JPEG at quality 90, written
        // through the content resolver, so into Album for a media store URI.
        if (how.equals("ok") && output != null) {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff4682b4);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                out.write(jpeg.toByteArray());
            }
            System.out.println("== the other app wrote a picture of " + jpeg.size() + " bytes to " + output);
        }
        try {
            // Robolectric throws when that activity did not start this intent for a result.
            shadowOf(otherAppCaller).receiveResult(asked, how.equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                    data == null ? null : new Intent().setData(Uri.parse(data)));
        } catch (RuntimeException notForResult) {
            System.out.println("!! the app did not ask that app for a result: " + asked);
        }
    }

    /**
     * The page in the shown web view: go <url>, file, title <text>, hold <url>, fullscreen [exit],
     * or <handler> [data] (a call over the JS bridge).
     */
    private void page(String what, String rest) throws Exception {
        WebView view = null;
        for (View root : roots()) {
            // The first shown web view, with a dialog's before the activity's.
            if (view == null) view = (WebView) shown(root, v -> v instanceof WebView);
        }
        if (view == null) {
            System.out.println("!! no web page on screen");
            return;
        }
        Page page = (Page) shadowOf(view);
        // go, title and hold need an argument. fullscreen with no argument enters full screen and
        // with exit leaves it.
        if (what.isEmpty() || rest == null && (what.equals("go") || what.equals("title") || what.equals("hold"))) {
            System.out.println("!! page <handler> [data], page go <url>, page file, page title <text>, page hold <url> or page fullscreen [exit]");
        } else if (what.equals("go")) {
            page.go(rest);
        } else if (what.equals("file")) {
            page.chooseFile();
        } else if (what.equals("title")) {
            page.title(rest);
        } else if (what.equals("hold")) {
            page.hold(rest);
        } else if (what.equals("fullscreen")) {
            page.fullScreen(!"exit".equals(rest));
        } else {
            // Any other word is a handler name, and data may be null.
            page.call(what, rest);
        }
    }

    private void missing(String target) {
        System.out.println("!! no view on screen named or showing: " + target);
    }

    /** A view's resource name, else the first visible view showing that text; dialogs first. */
    private View find(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View root : roots()) {
            // By id in every root first, then by text, so an id wins over a text that happens to
            // equal it.
            View view = id != 0 ? root.findViewById(id) : null;
            if (view != null && view.isShown()) return view;
        }
        for (View root : roots()) {
            View view = shown(root, v -> v instanceof TextView && target.equals(((TextView) v).getText().toString()));
            if (view != null) return view;
        }
        return null;
    }

    /** The first shown view of view's tree that passes the test. */
    private View shown(View view, Predicate<View> test) {
        // A hidden view hides its whole subtree.
        if (!view.isShown()) return null;
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike shown, this also finds hidden views.
     */
    private <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- gestures: the keyboard's action key, links, drag, pull --------------------------------

    /** The keyboard's action key as an IME presses it: the field's editor action, else Enter. */
    private void enter(EditText field) {
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection input = field.onCreateInputConnection(info);
        // The action bits of imeOptions, such as IME_ACTION_SEARCH. UNSPECIFIED (0) and NONE (1)
        // fall back to the Enter key, as does the no-enter-action flag.
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 && action > EditorInfo.IME_ACTION_NONE) {
            input.performEditorAction(action);
        } else {
            // The IME's key goes through the field's window to the focused field.
            field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }

    /** Taps the link (a clickable span) covering exactly that text in a shown text; dialogs first. */
    private boolean clickLink(String target) {
        for (View root : roots()) {
            TextView text = (TextView) shown(root, v -> v instanceof TextView && link((TextView) v, target) != null);
            if (text == null) continue;
            Spanned spanned = (Spanned) text.getText();
            ClickableSpan span = link(text, target);
            // Tapped at the span's middle offset: a span over 10..20 is touched at offset 15. x is
            // padding minus scroll plus the offset's position on its line; y is the middle of that
            // line.
            int middle = (spanned.getSpanStart(span) + spanned.getSpanEnd(span)) / 2;
            Layout layout = text.getLayout();
            int line = layout.getLineForOffset(middle);
            float x = text.getTotalPaddingLeft() - text.getScrollX() + layout.getPrimaryHorizontal(middle);
            float y = text.getTotalPaddingTop() - text.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
            // Down and up at one point, as a tap, in the text view's own coordinates.
            touch(text, MotionEvent.ACTION_DOWN, x, y);
            touch(text, MotionEvent.ACTION_UP, x, y);
            return true;
        }
        return false;
    }

    private ClickableSpan link(TextView view, String target) {
        for (ClickableSpan span : links(view)) {
            if (target.equals(covered(view, span))) return span;
        }
        return null;
    }

    private ClickableSpan[] links(TextView view) {
        CharSequence text = view.getText();
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
    }

    private String covered(TextView view, ClickableSpan span) {
        Spanned text = (Spanned) view.getText();
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /** The row of a list that holds view: the child of its RecyclerView. */
    private View row(View view) {
        // Climbs until the parent is a RecyclerView; null when the view is in no list.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Long-presses row from and moves it a little past the middle of row to, then lets go. */
    private void drag(RecyclerView list, View from, View to) {
        float x = from.getX() + from.getWidth() / 2f;
        float y = from.getY() + from.getHeight() / 2f;
        // A third of the target's height past its middle, in the direction of travel. A row moving
        // down to a 90-pixel row at y 300 ends at 345 + 30 = 375.
        float end = to.getY() + to.getHeight() / 2f + Math.signum(to.getY() - from.getY()) * to.getHeight() / 3f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Held past the long-press timeout, so the press becomes a long press before it moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        stroke(list, x, y, end);
    }

    /** Moves a touch that is down on view from one height to another in small steps, then lifts it. */
    private void stroke(View view, float x, float from, float to) {
        // One move per 8 pixels, at least one: 400 pixels take 50 moves.
        int steps = Math.max(1, (int) Math.abs(to - from) / 8);
        for (int i = 1; i <= steps; i++) touch(view, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / steps);
        touch(view, MotionEvent.ACTION_UP, x, to);
    }

    /** One touch event delivered to view's window at (x, y) in view's own coordinates, then a frame's time. */
    private void touch(View view, int action, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) touchDown = now;
        // The event goes to the root view, so the position is shifted into window coordinates.
        // Moves and the up keep the down time of their gesture.
        MotionEvent event = MotionEvent.obtain(touchDown, now, action, at[0] + x, at[1] + y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
        // A frame's 16 ms passes after each event, so scrolls and animations advance between
        // events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    // ---- the host: activities, looper, results ------------------------------------------------

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // CLEAR_TASK ends every activity. SINGLE_TOP with the same class on top hands the intent
        // to that activity instead. Otherwise the old top only stops.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
        } else if (top() != null && top().getClass() == type && (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            stack.get(stack.size() - 1).newIntent(intent);
            return;
        } else if (top() != null) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        // Keyed by the activity instance, so its result goes back with this intent.
        startIntents.put(controller.get(), intent);
        // setup runs create, start, post-create and resume and makes the activity visible.
        controller.setup();
    }

    /** Runs the main looper in step with real time until nothing is left to do for a while. */
    private void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        // At most 15 s per step. The step ends once 600 ms pass with no activity change and no
        // HTTP call running.
        long deadline = quietSince + 15000;
        while (System.currentTimeMillis() < deadline) {
            // The sleep lets network threads work in real time while the looper's clock moves the
            // same 25 ms.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // Running HTTP calls keep the step going, since their callbacks come later on the main
            // thread.
            boolean busy = followActivities() || com.ralrorio.operatingsystem.data.network.OkHttpUtils.getInstance()
                    .getHttpclient().dispatcher().runningCallsCount() > 0;
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 600) break;
        }
    }

    private boolean followActivities() throws Exception {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // An intent without a component or for another package goes to the other app, which
            // answers later. Its caller is the activity on top now.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("== intent for another app: " + next + (next.getData() == null ? "" : " for " + next.getData()));
                otherApp = next;
                otherAppCaller = top();
                continue;
            }
            launch(next);
            changed = true;
        }
        // From the top down, so removing index i leaves the lower indexes valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing()) continue;
            // Only the top's finishing hands a result back and brings the one below forward. A
            // finishing activity under the top is just removed.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            controller.pause().stop().destroy();
            if (wasTop && top() != null) {
                Activity parent = top();
                try {
                    shadowOf(parent).receiveResult(startIntents.get(activity), shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started with startActivity: no result to hand back
                }
                // The one below comes back: restart, then resume.
                stack.get(stack.size() - 1).restart().resume();
            }
            startIntents.remove(activity);
            changed = true;
        }
        return changed;
    }

    // ---- the screen ---------------------------------------------------------------------------

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null) roots.add(dialog.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private Dialog topDialog() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The last shown dialog wins, if the top activity owns it directly or through a dialog
            // fragment, including one level of child fragments.
            if (dialog.isShowing() && dialog.getOwnerActivity() != null && dialog.getOwnerActivity() == top()) found = dialog;
            else if (dialog.isShowing() && top() instanceof FragmentActivity && owns((FragmentActivity) top(), dialog)) found = dialog;
        }
        return found;
    }

    private boolean owns(FragmentActivity activity, Dialog dialog) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) return true;
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() == dialog) return true;
            }
        }
        return false;
    }

    private void show() {
        // Only a toast newer than the last printed one.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        String pageCall = Page.takeLastCall();
        if (pageCall != null) System.out.println("== the app's call to the page: " + pageCall);
        Activity activity = top();
        if (activity == null) return;
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        View cover = cover((ViewGroup) activity.getWindow().getDecorView());
        if (cover != null) {
            System.out.println("== a full-screen view covers the window: " + cover.getClass().getSimpleName()
                    + (cover.getContentDescription() == null ? "" : " \"" + cover.getContentDescription() + "\"") + "; under it:");
        }
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("== dialog: " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        System.out.println("==");
    }

    /** A view put over the window's content that fills the whole window (a full-screen video), else null. */
    private View cover(ViewGroup decor) {
        // From the top child down; child 0 is never taken.
        for (int i = decor.getChildCount() - 1; i > 0; i--) {
            View view = decor.getChildAt(i);
            if (view.isShown() && view.getWidth() == decor.getWidth() && view.getHeight() == decor.getHeight()) return view;
        }
        return null;
    }

    private void print(View view, String indent) {
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder();
        boolean named = view.isClickable() || view instanceof TextView || view instanceof ImageView || view instanceof ProgressBar;
        // Only ids with 0x7f in the top byte (app resources, such as 0x7f0a0012) are named.
        // Framework and generated ids are skipped.
        if (named && view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            line.append('#').append(app.getResources().getResourceEntryName(view.getId())).append(' ');
        }
        if (view instanceof CompoundButton) {
            line.append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ");
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) line.append('"').append(text.getText().toString().replace('\n', ' ')).append('"');
            else if (view instanceof EditText && text.getHint() != null) line.append("(").append(text.getHint()).append(")");
            if (links(text).length > 0) line.append(" links:");
            for (ClickableSpan span : links(text)) line.append(' ').append(covered(text, span));
        }
        if (view instanceof WebView) {
            line.append("web page: ").append(((WebView) view).getUrl());
        }
        if (view instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) view).getMenu();
            line.append("tabs:");
            for (int i = 0; i < menu.size(); i++) {
                line.append(' ').append(app.getResources().getResourceEntryName(menu.getItem(i).getItemId()))
                        .append(menu.getItem(i).isChecked() ? "*" : "").append('=').append(menu.getItem(i).getTitle());
            }
            // Tabs print as one line; their item views are not printed.
            System.out.println(indent + line);
            return;
        }
        if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            line.append(" progress ").append(((ProgressBar) view).getProgress()).append('/').append(((ProgressBar) view).getMax());
        }
        if (line.length() > 0) System.out.println(indent + line.toString().trim());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    // ---- stored data between starts -----------------------------------------------------------

    private void restorePreferences() throws Exception {
        if (Boolean.getBoolean("launcher.fresh") || !STATE.exists()) return;
        // The file maps preference file to key to [type, value], such as ["Integer", "3"].
        Map<String, Map<String, List<String>>> all = new Gson().fromJson(
                new String(Files.readAllBytes(STATE.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Map<String, List<String>>>>() {}.getType());
        for (Map.Entry<String, Map<String, List<String>>> file : all.entrySet()) {
            SharedPreferences.Editor editor = app.getSharedPreferences(file.getKey(), 0).edit();
            for (Map.Entry<String, List<String>> entry : file.getValue().entrySet()) {
                String kind = entry.getValue().get(0);
                String value = entry.getValue().get(1);
                // Any other type, String included, is put back as a string.
                if (kind.equals("Boolean")) editor.putBoolean(entry.getKey(), Boolean.parseBoolean(value));
                else if (kind.equals("Integer")) editor.putInt(entry.getKey(), Integer.parseInt(value));
                else if (kind.equals("Long")) editor.putLong(entry.getKey(), Long.parseLong(value));
                else if (kind.equals("Float")) editor.putFloat(entry.getKey(), Float.parseFloat(value));
                else editor.putString(entry.getKey(), value);
            }
            // commit, not apply, so values are stored before the app reads them.
            editor.commit();
        }
    }

    private void savePreferences() throws Exception {
        File folder = new File(app.getDataDir(), "shared_prefs");
        String[] names = folder.list();
        Map<String, Map<String, List<String>>> all = new HashMap<>();
        Set<String> seen = new HashSet<>();
        for (String name : names == null ? new String[0] : names) {
            // Only .xml files are preference files. Their name without .xml is what
            // getSharedPreferences takes.
            if (!name.endsWith(".xml") || !seen.add(name)) continue;
            String file = name.substring(0, name.length() - 4);
            Map<String, List<String>> values = new HashMap<>();
            for (Map.Entry<String, ?> entry : app.getSharedPreferences(file, 0).getAll().entrySet()) {
                // Null values and string sets are not kept between starts.
                if (entry.getValue() == null || entry.getValue() instanceof Set) continue;
                List<String> pair = new ArrayList<>();
                // The type's simple name, such as Boolean, tells restorePreferences how to read
                // the value back.
                pair.add(entry.getValue().getClass().getSimpleName());
                pair.add(String.valueOf(entry.getValue()));
                values.put(entry.getKey(), pair);
            }
            all.put(file, values);
        }
        STATE.getParentFile().mkdirs();
        Files.write(STATE.toPath(), new Gson().toJson(all).getBytes(StandardCharsets.UTF_8));
    }
}
