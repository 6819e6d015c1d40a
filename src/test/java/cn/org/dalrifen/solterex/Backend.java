/*
 * Gives the tests one handle on the in-JVM backend. Records are seeded and read in its Store, its
 * logged exchanges are listed per path, and Dart-style calls reach it over plain HTTP. waitFor and
 * awaitExchange pump the main looper while the app's real threads work; awaitExchange expects a
 * count taken before the action. The setup hook also resets static state that an earlier test's
 * app left behind, and privacyChoice carries one saved privacy state into the next test's setup.
 */
package cn.org.dalrifen.solterex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.resource.config.ResourceConfig;
import app.solib.SoZipInfo;
import backend.BackendServer;
import backend.Store;
import cn.org.dalrifen.solterex.so.base.SoFileBean;
import cn.org.dalrifen.solterex.so.impl.NorreVexConfigTx;
import cn.org.dalrifen.solterex.utils.PromptUtil;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * The backend replacement (stubs/backend) in the start and the tests. Robolectric calls {@link #onSetupApplicationState}
 * before it creates the Application of each test (META-INF/services), so the server is up and the settings
 * solterex.server and solterex.aes.* point the app at it before any app class reads them; it starts once per JVM, and
 * package backend stays out of the sandboxes (pom: org.robolectric.packagesToNotAcquire), so the store a test fills is
 * the one the server answers from, in every sandbox.
 */
public final class Backend implements TestEnvironmentLifecyclePlugin {
    /**
     * Ten seconds, the limit of every waitFor.
     */
    private static final long TIMEOUT_MS = 10_000;

    @Override
    public void onSetupApplicationState() {
        BackendServer.startOnce();
        // each test starts a new app: the dialogs and the session check that an earlier test's app left in
        // PromptUtil's statics (a sandbox keeps app classes between tests) belong to windows that are gone
        ReflectionHelpers.setStaticField(PromptUtil.class, "progressDialogRef", null);
        ReflectionHelpers.setStaticField(PromptUtil.class, "loginDialog", null);
        ReflectionHelpers.setStaticField(PromptUtil.class, "checkingSession", false);
        // and the player's library check that an earlier test's page left pending (it holds every player back)
        ReflectionHelpers.setStaticField(guard.PlaybackGuard.class, "checker", null);
        // and EventBus's main-thread poster: a post whose message the looper reset between tests dropped leaves it
        // waiting for that message, so no later event from a background thread would reach the main thread
        Object bus = ReflectionHelpers.getStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        // Null when no default EventBus has been made yet, and then there is nothing to reset.
        if (bus != null) {
            Object poster = ReflectionHelpers.getField(bus, "mainThreadPoster");
            // handlerActive set to false and an empty queue put the poster back to a state with
            // nothing pending.
            ReflectionHelpers.setField(poster, "handlerActive", false);
            ReflectionHelpers.setField(ReflectionHelpers.getField(poster, "queue"), "head", null);
            ReflectionHelpers.setField(ReflectionHelpers.getField(poster, "queue"), "tail", null);
        }
        // and with the privacy choice that the JVM had before a test agreed to the terms (PrivacyManager keeps it)
        if (privacyChoice != null) {
            // Restored once and then cleared, so later tests keep whatever their own runs set.
            ReflectionHelpers.setField(app.privacy.PrivacyManager.INSTANCE, "privacyState", privacyChoice);
            privacyChoice = null;
        }
    }

    /**
     * Null means nothing is saved; keepPrivacyChoice fills it and the next setup consumes it.
     */
    private static Integer privacyChoice;

    /**
     * The device as after an earlier install of the native plug-ins that the app downloads on first use (their real zips
     * can't be had: the backend answers 404 for them): the course player's (so/impl/NorreVexConfigTx) and the live
     * room's (app/resource/config/ResourceConfig) named files, empty, in the directories those two resolve. Robolectric
     * makes each Application's files directory after {@link #onSetupApplicationState}, so the start and the tests call
     * this once the Application is up.
     */
    public static void pluginsInstalled() throws IOException {
        // The directories and names come from the app's own configs, so the files are where the
        // app looks.
        SoFileBean player = NorreVexConfigTx.INSTANCE.soBean();
        SoZipInfo live = ResourceConfig.INSTANCE.buildSoInfo();
        install(player.getSoDir(), player.getSoNameList());
        install(live.getSoDir(), live.getSoNameList());
    }

    private static void install(String dir, List<String> names) throws IOException {
        // mkdirs and createNewFile leave existing directories and files as they are, so repeated
        // calls change nothing.
        new File(dir).mkdirs();
        for (String name : names) {
            new File(dir, name).createNewFile();
        }
    }

    /** Keeps the privacy choice as it is now, for the next test's app; call before the test agrees to the terms. */
    public static void keepPrivacyChoice() {
        // Only the first call saves, so later calls before the next setup keep the state from
        // before any agreement.
        if (privacyChoice == null) {
            privacyChoice = ReflectionHelpers.getField(app.privacy.PrivacyManager.INSTANCE, "privacyState");
        }
    }

    /** Adds a record (JSON object text) to a collection of the server's store; returns the stored record. */
    public static JSONObject put(String collection, String idField, String json) throws Exception {
        return new JSONObject(Store.insertJson(collection, idField, json));
    }

    /** The stored record whose field holds the value, or null. */
    public static JSONObject find(String collection, String field, Object value) throws Exception {
        String json = Store.findJson(collection, field, value);
        // A missing record gives null rather than an exception.
        return json == null ? null : new JSONObject(json);
    }

    /** Replaces a whole collection of the server's store (JSON array text); returns what it held, to put back. */
    public static String replace(String collection, String jsonArray) {
        return Store.replaceJson(collection, jsonArray);
    }

    /** The server's exchanges on a path so far ({path, kind, session, version, body, answer:{code, msg, body, time}}). */
    public static List<JSONObject> exchanges(String path) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        // Each exchange arrives as JSON text and is parsed into an object.
        for (String e : BackendServer.exchanges(path)) {
            out.add(new JSONObject(e));
        }
        return out;
    }

    /** A call of the Dart page to the server (plain JSON, the session in the header, as on the second host). */
    public static void dartCall(String path, String json, String session) throws Exception {
        // The path's first character is dropped, so "/a/b" is appended as "a/b" to the
        // solterex.server base.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("solterex.server") + path.substring(1)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        c.setRequestProperty("session", session);
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Any status other than 200 fails the test.
        org.junit.Assert.assertEquals(200, c.getResponseCode());
        // The answer is not read; closing the stream ends the exchange.
        c.getInputStream().close();
    }

    /**
     * Runs the app's main looper (paused under Robolectric) until the condition holds: the app's requests run on real
     * threads (RxJava io, coroutines) and post their answers to the main thread. Fails after 10 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Idling comes before each check, so answers posted since the last pass are handled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested after the condition, so the last idle before it still gets a
            // check.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The 20 ms pause lets the app's worker threads and the server progress.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the server has answered {@code path} once more than {@code before} times (take {@code before} from
     * {@code exchanges(path).size()} before the action), runs what the app posted, and returns that exchange.
     */
    public static JSONObject awaitExchange(String path, int before) throws Exception {
        // The count must exceed before, so the exchange the action caused has been logged.
        waitFor("an answer on " + path, () -> BackendServer.exchanges(path).size() > before);
        // the answer reaches the app's callback on the main looper a moment after the server logged it
        long end = System.currentTimeMillis() + 300;
        // Idles for 300 ms in 20 ms steps, with no further condition.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Index before is the first new exchange: with before at 3, entry 3 is the fourth, the one
        // the action caused.
        return exchanges(path).get(before);
    }
}
