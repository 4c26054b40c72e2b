/*
 * Turns each TagNode into HTML by writing its trimmed text between kbd tags.
 * getNodeRenderingHandlers registers one handler for TagNode, which forwards through the static
 * renderKbd to appendKbdTag. KbdTagFactory builds a renderer for each document; the data holder
 * argument is not used.
 */
package app.markup;

import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;

import com.vladsch.flexmark.util.data.DataHolder;

import com.vladsch.flexmark.html.HtmlWriter;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler.CustomNodeRenderer;

import java.util.HashSet;
import java.util.Set;

/**
 * Renders the text of a {@link TagNode} inside a kbd element.
 */
public class KbdTagRenderer implements NodeRenderer {

    public KbdTagRenderer(DataHolder document) {
    }

    @Override
    public Set getNodeRenderingHandlers() {
        HashSet set = new HashSet();
        set.add(new NodeRenderingHandler(TagNode.class, (CustomNodeRenderer) (node, renderContext, writer) -> renderKbd(KbdTagRenderer.this, (TagNode) node, renderContext, writer)));
        return set;
    }

    public static void renderKbd(KbdTagRenderer renderer, TagNode node, NodeRendererContext renderContext, HtmlWriter writer) {
        renderer.appendKbdTag(node, renderContext, writer);
    }


    public final void appendKbdTag(TagNode node, NodeRendererContext renderContext, HtmlWriter writer) {
        // withAttr lets the writer add any pending attributes to the opening kbd tag.
        writer.withAttr().tag("kbd");
        // Only the node's text is written, trimmed, so leading and trailing spaces between the @
        // markers do not reach the output.
        writer.append(node.getText().trim());
        writer.tag("/kbd");

    }

    public static class KbdTagFactory implements NodeRendererFactory {

        @Override
        public NodeRenderer apply(DataHolder node) {
            return new KbdTagRenderer(node);
        }
    }

}
