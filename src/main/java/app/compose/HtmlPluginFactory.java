package app.compose;

import render.Renderer;
import render.RendererFactory;

import registry.Registry;

import plugins.Plugin;

import html.HtmlHandler;
import html.HtmlRenderer;

import model.Node;
import model.PropertyBag;

import processing.Processor;

public class HtmlPluginFactory implements Registry.Contributor, Processor.Configurator {
    public static Plugin create() {
        return new HtmlPluginFactory();
    }

    @Override
    public void configure(Processor.Configuration configuration, String s) {
        // Only the "HTML" key adds a renderer factory; any other key leaves the configuration
        // untouched.
        switch (s) {
            case "HTML":
                // Each node gets its own HtmlRenderer instance.
                configuration.addRendererFactory(new RendererFactory() {
                    @Override
                    public Renderer create(Node node) {
                        return new HtmlRenderer(node);
                    }
                });
                break;
        }
    }

    @Override
    public void register(Registry.Builder builder) {
        builder.add(new HtmlHandler());
    }

    @Override
    public void onAttach(PropertyBag properties) {

    }

    @Override
    public void onDetach(PropertyBag properties) {

    }
}
