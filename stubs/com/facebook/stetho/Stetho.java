/*
 * The default providers here carry no plugins or modules, unlike Stetho, whose defaults bring its
 * built-in dumpapp plugins and WebKit inspector modules.
 */
package com.facebook.stetho;

import android.content.Context;

/**
 * Stand-in for the debug bridge's Stetho: there is no desktop inspector to serve here, so
 * initialize only keeps what it was given.
 */
public class Stetho {

    private static Initializer initializer;

    public interface DumperPluginsProvider {
    }

    public interface InspectorModulesProvider {
    }

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder(context);
    }

    public static DumperPluginsProvider defaultDumperPluginsProvider(Context context) {
        return new DumperPluginsProvider() {
        };
    }

    public static InspectorModulesProvider defaultInspectorModulesProvider(Context context) {
        return new InspectorModulesProvider() {
        };
    }

    public static void initialize(Initializer initializer) {
        Stetho.initializer = initializer;
    }

    public static final class Initializer {
        final Context context;
        final DumperPluginsProvider dumperPlugins;
        final InspectorModulesProvider inspectorModules;

        Initializer(InitializerBuilder builder) {
            this.context = builder.context;
            this.dumperPlugins = builder.dumperPlugins;
            this.inspectorModules = builder.inspectorModules;
        }
    }

    public static final class InitializerBuilder {
        final Context context;
        DumperPluginsProvider dumperPlugins;
        InspectorModulesProvider inspectorModules;

        InitializerBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public InitializerBuilder enableDumpapp(DumperPluginsProvider plugins) {
            this.dumperPlugins = plugins;
            return this;
        }

        public InitializerBuilder enableWebKitInspector(InspectorModulesProvider modules) {
            this.inspectorModules = modules;
            return this;
        }

        public Initializer build() {
            return new Initializer(this);
        }
    }
}
