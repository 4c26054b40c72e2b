package app.compose;

import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;

import com.vladsch.flexmark.parser.Parser;

import com.vladsch.flexmark.util.misc.Extension;

import com.vladsch.flexmark.html.HtmlRenderer;

import com.vladsch.flexmark.util.data.DataHolder;
import com.vladsch.flexmark.util.data.MutableDataHolder;


public class HtmlPluginFactory implements Parser.ParserExtension, HtmlRenderer.HtmlRendererExtension {
    public static Extension create() {
        return new HtmlPluginFactory();
    }

    @Override
    public void extend(HtmlRenderer.Builder configuration, String s) {
        // Only the "HTML" key adds a renderer factory; any other key leaves the configuration
        // untouched.
        switch (s) {
            case "HTML":
                // Each options holder gets its own o1.b_2 renderer instance.
                configuration.nodeRendererFactory(new NodeRendererFactory() {
                    @Override
                    public NodeRenderer apply(DataHolder node) {
                        return new o1.b_2(node);
                    }
                });
                break;
        }
    }

    @Override
    public void extend(Parser.Builder builder) {
        builder.customDelimiterProcessor(new o1.a_2());
    }

    @Override
    public void parserOptions(MutableDataHolder properties) {

    }

    @Override
    public void rendererOptions(MutableDataHolder properties) {

    }
}
