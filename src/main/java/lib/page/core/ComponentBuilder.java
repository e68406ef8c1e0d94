/*
 * Builds the app dependency graph by asking the module's provider for it, casting the result to
 * AppDependencies and rejecting null.
 */
package lib.page.core;

import android.content.Context;

public final class ComponentBuilder implements ProviderFactory {
    public static AppDependencies createComponent(DependencyModule factory, Context context) {
        AppDependencies component = (AppDependencies) factory.provide(context);
        InjectionChecks.checkNotNullFromProvides(component);
        return component;
    }
}
