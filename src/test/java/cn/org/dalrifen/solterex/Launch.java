/*
 * Starts one screen of the app under Robolectric as a manual entry point and prints what it shows.
 * The system properties pick the screen, which can be the launcher, a class name, or an ARouter
 * path that routeTarget resolves. They can also supply extras, a user to sign in first, and a
 * Flutter method call. registerRoutes runs before anything can navigate. The main looper is idled
 * after setup, so posted work has run before the channel call, the text dump and the screenshot.
 * routeTarget reads the generated route table and falls back to scanning the sources with
 * annotatedTarget. printTexts walks the decor view depth first.
 */
package cn.org.dalrifen.solterex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app under Robolectric, its host here. The Application comes from the manifest (DSApplication), then:
 * <pre>
 *   mvn -B test -Dtest=Launch                                  the launcher (MAIN/LAUNCHER of the manifest)
 *   mvn -B test -Dtest=Launch -Dlaunch.activity=&lt;class&gt;        any screen by class name
 *   mvn -B test -Dtest=Launch -Dlaunch.route=/app/home          any screen by its ARouter path
 *   -Dlaunch.extras=key=value,key2=value2                      string extras of the intent
 *   -Dlaunch.channel=&lt;name&gt; -Dlaunch.method=&lt;m&gt; -Dlaunch.args=&lt;json&gt;
 *                                                              a Flutter MethodCall, as the Dart side sends it, to the
 *                                                              handler that the open screen registered; the answer is printed
 *   -Dlaunch.user=1001                                         first signs in a user of the server's store (on the
 *                                                              Dart home page, privacy terms agreed)
 *   -Dlaunch.screenshot=target/launch.png                      where the PNG of the window goes
 * </pre>
 * It prints the screen's visible texts. Not matched by surefire's default includes (no Test suffix).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("APPLICATION " + app.getClass().getName());
        Backend.pluginsInstalled();
        // Registered before the sign-in and the target screen open, so any navigation they start
        // finds the route index.
        registerRoutes();
        // An empty value means no sign-in. Otherwise the value must parse as a long, or
        // Long.parseLong throws NumberFormatException.
        String user = System.getProperty("launch.user", "");
        if (!user.isEmpty()) {
            // the user of the server's store signs in on the Dart home page, the privacy terms agreed, as on a device
            org.json.JSONObject stored = Backend.find("users", "uid", Long.parseLong(user));
            Screens.signInAgreeing(Long.parseLong(user), stored.getString("session"), stored.optString("phone"));
            System.out.println("SIGNED IN " + user);
        }
        String name = System.getProperty("launch.activity", "");
        String route = System.getProperty("launch.route", "");
        // A route overrides launch.activity when both are set.
        if (!route.isEmpty()) {
            name = routeTarget(route);
        }
        Intent intent;
        // With nothing named, the manifest's MAIN/LAUNCHER intent is used. If the manifest has
        // none, the intent is null and the next line throws NullPointerException.
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent(app, Class.forName(name));
        }
        // a comma starts the next extra only before its "key=" (so a JSON value such as rk={"a":1,"b":2} stays whole)
        for (String pair : System.getProperty("launch.extras", "").split(",(?=[\\w.]+=)")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' or one starting with '=' is skipped. Every value is put as a
            // String.
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() drives the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs what the screen posted during setup, including handlers it registers on Flutter
        // channels, before they are used below.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("LAUNCHED " + name);

        String channel = System.getProperty("launch.channel", "");
        // With no channel property, no method call is made and only texts and the screenshot
        // follow.
        if (!channel.isEmpty()) {
            // the Flutter stand-in (stubs/io/flutter) plays the Dart side: it finds the handler registered on the channel
            MethodChannel.RecordedResult answer = MethodChannel.deliverJson(channel, System.getProperty("launch.method", ""),
                    System.getProperty("launch.args", ""));
            // a handler that asks the server answers once the server's answer has come back; some answer nothing by
            // design (the answer stays pending)
            try {
                Backend.waitFor("the answer of " + channel, answer::isAnswered);
            } catch (AssertionError pending) {
                // printed as pending below
            }
            System.out.println("CHANNEL " + channel + " ANSWER " + answer);
        }
        // Read after the channel call, so text the handler changed is in the dump.
        printTexts(activity.getWindow().getDecorView());
        // A relative default, resolved against the working directory.
        File out = new File(System.getProperty("launch.screenshot", "target/launch.png"));
        Screenshots.save(activity, out);
        System.out.println("SCREENSHOT " + out.getAbsolutePath());
    }

    /**
     * The host's part of ARouter's start: on a device build the arouter-register build plugin makes ARouter read the
     * module's route index (ARouter$$Root$$app, ARouter$$Providers$$app) at init, or ARouter finds them by scanning the
     * APK's dex files; Robolectric has neither, so the host hands them (the app's and arouter-api's own) to ARouter's
     * registration as the plugin does (route groups, providers, interceptors), then builds the interceptor service as
     * ARouter's init does after them.
     */
    public static void registerRoutes() throws Exception {
        // LogisticsCenter.register is private, so it is reached by reflection and invoked
        // statically with a generated class name.
        java.lang.reflect.Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                .getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        // Four names in all: the Root and Providers indexes of both the app and arouterapi
        // modules.
        for (String module : new String[] {"app", "arouterapi"}) {
            for (String index : new String[] {"Root", "Providers"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + index + "$$" + module);
            }
        }
        // the interceptor index, once (ARouter refuses a second interceptor of the same priority)
        java.lang.reflect.Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse")
                .getDeclaredField("interceptorsIndex");
        interceptors.setAccessible(true);
        // Screens.open calls this method on every open. The emptiness check keeps repeat calls
        // from registering the interceptors twice.
        if (((Map<?, ?>) interceptors.get(null)).isEmpty()) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app");
        }
        // ARouter runs the interceptor chain on its thread pool and then posts the start to the main thread; the host
        // runs that work where it is handed in, so a navigation has happened when the call that asked for it returns.
        java.lang.reflect.Field executor = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                .getDeclaredField("executor");
        executor.setAccessible(true);
        // execute runs each task inline on the calling thread. Methods such as submit also go
        // through execute, so they run inline too, and the pool never starts a thread.
        executor.set(null, new java.util.concurrent.ThreadPoolExecutor(1, 1, 0L, java.util.concurrent.TimeUnit.SECONDS,
                new java.util.concurrent.LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        java.lang.reflect.Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        // Must follow the interceptor registration above, because it builds the service from the
        // index registered there.
        afterInit.invoke(null);
        // ARouter keeps the first test's application (it inits once per process); each test has its own.
        java.lang.reflect.Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        // Reset on every call, so navigation uses the application of the running test.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** The destination class of an ARouter path, from the route table that the app carries. */
    static String routeTarget(String path) throws Exception {
        // The group is the first path segment, so "/app/home" gives "app". A path with no second
        // '/' makes indexOf return -1, and substring throws StringIndexOutOfBoundsException.
        String group = path.substring(1, path.indexOf('/', 1));
        Class<?> table;
        try {
            table = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
        } catch (ClassNotFoundException e) {
            // the table compiles only once every routed screen does: until then, the @Route of the sources
            return annotatedTarget(path);
        }
        Map<String, Object> routes = new HashMap<>();
        Method loadInto = table.getMethod("loadInto", Map.class);
        // loadInto fills the map from path to route metadata. The table is built with its
        // no-argument constructor.
        loadInto.invoke(table.getDeclaredConstructor().newInstance(), routes);
        Object meta = routes.get(path);
        if (meta == null) {
            throw new IllegalArgumentException("no route " + path + " in " + table.getName());
        }
        // getDestination is reached reflectively, and its class name is what callers pass to
        // Class.forName.
        return ((Class<?>) meta.getClass().getMethod("getDestination").invoke(meta)).getName();
    }

    /** The class that carries {@code @Route(path = "<path>")} in src/main/java. */
    static String annotatedTarget(String path) throws IOException {
        // Matches the quoted path, then any other attributes up to the first ')', then lazily the
        // first "class Name" after it. For example, @Route(path = "/app/home", extras = 1) public
        // class HomeActivity yields "HomeActivity".
        Pattern route = Pattern.compile("@Route\\(path\\s*=\\s*\"" + Pattern.quote(path)
                + "\"[^)]*\\)[\\s\\S]*?\\bclass\\s+(\\w+)");
        // MULTILINE lets ^ match at each line start, so the package line is found anywhere in the
        // file.
        Pattern pkg = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        // The path is relative to the working directory. Every regular file is read, whatever its
        // type, in walk order, and the first file matching both patterns wins.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                Matcher m = route.matcher(text);
                Matcher p = pkg.matcher(text);
                if (m.find() && p.find()) {
                    return p.group(1) + "." + m.group(1);
                }
            }
        }
        // Reached when no source file carries the path.
        throw new IllegalArgumentException("no route " + path);
    }

    /**
     * A view that is not shown, for example one under a hidden parent, ends the walk for its whole
     * subtree. Each non-empty TextView prints on its own "TEXT " line, in child order.
     */
    static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("TEXT " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
