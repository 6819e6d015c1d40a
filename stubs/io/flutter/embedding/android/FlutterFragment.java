/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves. A FlutterFragment is a
 * real androidx Fragment that hosts one Flutter page: on attach it starts its own engine (a
 * FlutterEngine whose DartExecutor is the messenger for the app's channels) and hands it to
 * configureFlutterEngine; there is no Dart VM, so its view is a plain placeholder naming the route.
 * The host activity forwards back, new intents, permission results etc. to it.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;

public class FlutterFragment extends Fragment {
    static final String ARG_INITIAL_ROUTE = "io.flutter.stand-in.initial_route";
    static final String ARG_RENDER_MODE = "io.flutter.stand-in.render_mode";
    static final String ARG_TRANSPARENCY_MODE = "io.flutter.stand-in.transparency_mode";
    private static final String DEFAULT_ROUTE = "/";

    private FlutterEngine flutterEngine;

    /** Builds a FlutterFragment (of the given subclass) that starts its own engine. */
    public static class NewEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private String initialRoute = DEFAULT_ROUTE;
        private RenderMode renderMode = RenderMode.surface;
        private TransparencyMode transparencyMode = TransparencyMode.opaque;

        public NewEngineFragmentBuilder(Class<? extends FlutterFragment> subclass) {
            this.fragmentClass = subclass;
        }

        public NewEngineFragmentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public NewEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public NewEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        protected Bundle createArgs() {
            Bundle args = new Bundle();
            args.putString(ARG_INITIAL_ROUTE, initialRoute);
            args.putString(ARG_RENDER_MODE, renderMode != null ? renderMode.name() : RenderMode.surface.name());
            args.putString(ARG_TRANSPARENCY_MODE,
                    transparencyMode != null ? transparencyMode.name() : TransparencyMode.opaque.name());
            return args;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(createArgs());
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass ("
                        + fragmentClass.getName() + ")", e);
            }
        }
    }

    public String getInitialRoute() {
        Bundle args = getArguments();
        String route = args != null ? args.getString(ARG_INITIAL_ROUTE) : null;
        return route != null ? route : DEFAULT_ROUTE;
    }

    public RenderMode getRenderMode() {
        Bundle args = getArguments();
        String mode = args != null ? args.getString(ARG_RENDER_MODE) : null;
        return mode != null ? RenderMode.valueOf(mode) : RenderMode.surface;
    }

    public TransparencyMode getTransparencyMode() {
        Bundle args = getArguments();
        String mode = args != null ? args.getString(ARG_TRANSPARENCY_MODE) : null;
        return mode != null ? TransparencyMode.valueOf(mode) : TransparencyMode.opaque;
    }

    /** The engine of this page, from attach to detach (null outside that). */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** Called once the engine is made, before the page is shown: the place to register channels. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** Called before the engine is destroyed. */
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context, getInitialRoute());
            // configureFlutterEngine is empty in this stub, while Flutter's default passes the
            // engine to the host activity when that activity is a FlutterEngineConfigurator (and
            // cleanUpFlutterEngine likewise).
            configureFlutterEngine(flutterEngine);
        }
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No Dart VM: the Dart page is drawn as a plain coloured area naming its route.
        Context context = inflater.getContext();
        FrameLayout placeholder = new FrameLayout(context);
        placeholder.setBackgroundColor(Color.rgb(0xE3, 0xF2, 0xFD));
        TextView label = new TextView(context);
        label.setText("Flutter page: " + getInitialRoute());
        label.setTextColor(Color.rgb(0x0D, 0x47, 0xA1));
        label.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        placeholder.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return placeholder;
    }

    @Override
    public void onDetach() {
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            flutterEngine.destroy();
            flutterEngine = null;
        }
        super.onDetach();
    }

    // ---- forwarded by the host activity ----

    /**
     * Back goes to the Dart side as a pop of its route; the stand-in's Dart side has only the one
     * route, so, as Flutter does when its last route is popped, the host activity finishes.
     */
    public void onBackPressed() {
        if (flutterEngine != null) {
            flutterEngine.getDartExecutor().invokeMethod("flutter/navigation", new MethodCall("popRoute", null), null);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void onNewIntent(Intent intent) {
        // The Dart side would read a new route from it; there is none here.
    }

    /**
     * These three do nothing in this stub; Flutter's fragment passes them on to its engine and
     * plugins (system UI, activity plugins, memory pressure).
     */
    public void onPostResume() {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }
}
