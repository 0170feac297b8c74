package com.lanvalin.resumemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalin.resumemaker.main.MenuActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/**
 * Drives the app as a person does, from its launcher, under Robolectric.
 */
public final class UserFlow {

    private UserFlow() {
    }

    /**
     * Creates the manifest's providers, as Android does at start, and starts the launcher activity.
     */
    public static MenuActivity start() {
        // FileProvider keeps the paths of each authority in a static cache, which would outlive
        // the files folder of the test before; Android starts each process afresh.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(XmlToPDFFileProvider.class);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (MenuActivity) Robolectric.buildActivity(activityClass(launch), launch).setup().get();
    }

    /**
     * Starts the activity that the last control tapped on the given one asked for.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    public static Activity open(Activity from, int control) {
        from.findViewById(control).performClick();
        return next(from);
    }

    /**
     * Taps template row n (1 to 10) of the menu's list and starts the template it opens.
     */
    public static Activity openTemplate(MenuActivity menu, int n) {
        RecyclerView recData = menu.findViewById(R.id.recData);
        recData.scrollToPosition(n - 1);
        idle(Duration.ofMillis(100));
        recData.findViewHolderForAdapterPosition(n - 1).itemView.performClick();
        return next(menu);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Taps save and waits out the one-second dialog, after which the screen closes.
     */
    public static void save(Activity screen) {
        screen.findViewById(R.id.hoverImgSave).performClick();
        idle(Duration.ofSeconds(2));
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Waits for Picasso, which decodes on its own threads, to put an image into the view.
     */
    public static boolean showsImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(20));
        }
        return view.getDrawable() != null;
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
