/*
 * Adds mark syntax support to a flexmark pipeline. When this is registered as an extension, the
 * parser builder gets MarkDelimiterProcessor as a custom delimiter processor. The HTML renderer
 * builder gets a factory that creates MarkNodeRenderer instances. create() returns a fresh
 * instance to put in a parser's or renderer's extension list. The two options hooks leave the
 * options unchanged.
 */
package app.compose;

import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;

import com.vladsch.flexmark.parser.Parser;

import com.vladsch.flexmark.util.misc.Extension;

import com.vladsch.flexmark.html.HtmlRenderer;

import com.vladsch.flexmark.util.data.DataHolder;
import com.vladsch.flexmark.util.data.MutableDataHolder;

import app.html.MarkDelimiterProcessor;
import app.html.MarkNodeRenderer;


public class HtmlPluginFactory implements Parser.ParserExtension, HtmlRenderer.HtmlRendererExtension {
    public static Extension create() {
        return new HtmlPluginFactory();
    }

    @Override
    public void extend(HtmlRenderer.Builder configuration, String rendererType) {
        // Only the "HTML" renderer type gets the factory; any other renderer type registers
        // nothing here.
        switch (rendererType) {
            case "HTML":
                // Each options holder gets its own MarkNodeRenderer instance.
                configuration.nodeRendererFactory(new NodeRendererFactory() {
                    @Override
                    public NodeRenderer apply(DataHolder node) {
                        return new MarkNodeRenderer(node);
                    }
                });
                break;
        }
    }

    @Override
    public void extend(Parser.Builder builder) {
        builder.customDelimiterProcessor(new MarkDelimiterProcessor());
    }

    @Override
    public void parserOptions(MutableDataHolder properties) {

    }

    @Override
    public void rendererOptions(MutableDataHolder properties) {

    }
}
