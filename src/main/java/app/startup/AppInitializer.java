/*
 * Runs app startup components. The code reads the meta-data of this package's
 * InitializationProvider entry and treats each key whose value equals a string resource as the
 * name of an Initializer class. It then initializes each of those classes depth first,
 * dependencies before the class itself, and caches each result in initialized, keyed by class.
 * getInstance creates the shared instance lazily, and getOrInitialize serializes its work on LOCK.
 * An initializing set carried through the recursion detects dependency cycles.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The manager for {@link Initializer} components.
 */
public final class AppInitializer {

    public static final String TAG = "Startup";

    public static final Object LOCK = new Object();
    /**
     * volatile makes the double-checked locking in getInstance work, so a thread that sees a
     * non-null instance also sees its constructed fields.
     */
    public static volatile AppInitializer sInstance;

    @NonNull
    public final Context appContext;
    @NonNull
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;
    @NonNull
    public final Map<Class<?>, Object> initialized;

    public AppInitializer(@NonNull Context context) {
        // Stores the application context and not the one passed in, so this instance, which lives
        // in a static field, holds no shorter-lived context.
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Gets an instance of the {@link AppInitializer}.
     *
     * @param context The context.
     */
    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // The outer check skips the lock once an instance exists, and the inner check stops two
        // threads that both passed the outer check from each creating one. A context passed on
        // later calls is ignored.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Sets the default instance of the {@link AppInitializer}.
     * <p>
     * Can be used to set your custom {@link AppInitializer}.
     *
     * @param initializer The {@link AppInitializer}.
     */
    public static void setInstance(@NonNull AppInitializer initializer) {
        synchronized (LOCK) {
            // Replaces any existing instance; results cached in the old instance's initialized map
            // are not carried over.
            sInstance = initializer;
        }
    }

    /**
     * Discovers {@link Initializer}s and initializes them along with their dependencies.
     */
    public void discoverAndInitialize() {
        try {
            Trace.beginSection(TAG);
            ComponentName provider = new ComponentName(
                    appContext.getPackageName(),
                    InitializationProvider.class.getName()
            );
            PackageManager packageManager = appContext.getPackageManager();
            ProviderInfo providerInfo = packageManager.getProviderInfo(
                    provider,
                    PackageManager.GET_META_DATA
            );

            parseMetadata(providerInfo.metaData);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            // Pairs with beginSection above even when the provider lookup or parsing throws.
            Trace.endSection();
        }
    }

    @SuppressWarnings("unchecked")
    public void parseMetadata(@Nullable Bundle metadata) {
        // The resource is read before the null check, so it must resolve even when there is no
        // metadata.
        String startupValue = appContext.getString(StartupResources.StringIds.startupValue);
        if (metadata == null) {
            return;
        }

        try {
            // One initializing set is shared by every top-level component, and each entry is
            // removed once its component is created.
            Set<Class<?>> initializing = new HashSet<>();
            Set<String> keys = metadata.keySet();
            for (String key : keys) {
                // getString returns null for missing or non-string values, and comparing from
                // startupValue's side avoids a NullPointerException. A key that names no class
                // ends discovery with a StartupException, while a class that is not an Initializer
                // is skipped.
                if (startupValue.equals(metadata.getString(key, null))) {
                    Class<Initializer> initializerClass = Initializer.class;
                    Class<?> shouldBeInitializer = Class.forName(key);
                    if (initializerClass.isAssignableFrom(shouldBeInitializer)) {
                        discoveredInitializers.add((Class<? extends Initializer<?>>) shouldBeInitializer);
                    }
                }
            }

            // HashSet iteration order is not defined, so startup order comes only from each
            // component's dependencies list.
            for (Class<? extends Initializer<?>> component : discoveredInitializers) {
                doInitialize(component, initializing);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Initializes a component (and their dependencies).
     *
     * @param component The component.
     */
    @NonNull
    public <T> T getOrInitialize(@NonNull Class<? extends Initializer<?>> component) {
        synchronized (LOCK) {
            Object instance = initialized.get(component);
            if (instance == null) {
                // LOCK is held across the whole initialization, so concurrent callers for any
                // component wait until it completes.
                instance = doInitialize(component, new HashSet<Class<?>>());
            }
            return (T) instance;
        }
    }

    @NonNull
    public final <T> T doInitialize(
            @NonNull Class<? extends Initializer<?>> component,
            @NonNull Set<Class<?>> initializing
    ) {
        Object result;
        boolean isTracingEnabled = Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B depends on A. The set holds A and B when the recursion
            // reaches A again, so this throws; B's catch and then A's catch each wrap it in a
            // StartupException.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    @SuppressWarnings("unchecked")
                    Class<Initializer<?>> clazz = (Class<Initializer<?>>) component;
                    // Requires a no-argument constructor; a reflection failure or an exception
                    // from create is wrapped by the catch below.
                    final Initializer<T> initializer = (Initializer<T>) clazz
                            .getDeclaredConstructor().newInstance();

                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            // Dependencies already in initialized are skipped, and the others are
                            // created before create runs for this component.
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }

                    result = initializer.create(appContext);
                    // The component leaves initializing and enters initialized only after create
                    // returns; a failure leaves initialized unchanged.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                // A component that is already cached is returned without being instantiated again
                // or having its dependencies checked.
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }

        return (T) result;
    }

    /**
     * @return Whether the {@code component} is discovered.
     */
    public boolean isDiscovered(@NonNull Class<? extends Initializer<?>> component) {
        // Reflects only classes found by parseMetadata, not components created on demand through
        // getOrInitialize.
        return discoveredInitializers.contains(component);
    }

    /**
     * Returns the initialized object corresponding to the {@link Initializer} component.
     *
     * @param component The component.
     * @return The object.
     */
    @NonNull
    public <T> T getInitialized(@NonNull Class<? extends Initializer<T>> component) {
        // Delegates to getOrInitialize, so an undiscovered or not yet created component is created
        // on this call.
        return getOrInitialize(component);
    }
}
