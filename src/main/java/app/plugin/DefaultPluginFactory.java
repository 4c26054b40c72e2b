package app.plugin;

import registry.Registry;

import plugins.Plugin;

import model.PropertyBag;

import defaults.DefaultSyntax;

public class DefaultPluginFactory implements Registry.Contributor {
    public static Plugin create() {
        return new DefaultPluginFactory();
    }

    @Override
    public void register(Registry.Builder builder) {
        // Registers only the default syntax handler; attaching leaves the property bag unchanged.
        builder.use(new DefaultSyntax.Handler());
    }

    @Override
    public void onAttach(PropertyBag properties) {
    }
}
