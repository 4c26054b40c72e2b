package app.markup;

import render.MarkupRenderer;
import render.RenderContext;
import render.RendererBinding;
import render.RendererFactory;

import tags.TagNode;

import options.Node;

import html.HtmlWriter;
import html.NodeRenderFunction;

import java.util.HashSet;
import java.util.Set;

/**
 * Renders the text of a {@link TagNode} inside a kbd element.
 */
public class KbdTagRenderer implements MarkupRenderer {

    /**
     * The document is not kept; rendering depends only on each node.
     */
    public KbdTagRenderer(Node document) {
    }

    @Override
    public Set getRenderingHandlers() {
        HashSet set = new HashSet();
        // Every TagNode goes through renderKbd, so all tags from TagRules come out as kbd
        // elements.
        set.add(new RendererBinding(TagNode.class, (NodeRenderFunction) (node, renderContext, writer) -> renderKbd(KbdTagRenderer.this, (TagNode) node, renderContext, writer)));
        return set;
    }

    public static void renderKbd(KbdTagRenderer renderer, TagNode node, RenderContext renderContext, HtmlWriter writer) {
        renderer.appendKbdTag(node, renderContext, writer);
    }


    /**
     * Writes the opening tag, the node text with leading and trailing whitespace trimmed, then the
     * closing tag, in that order.
     */
    public final void appendKbdTag(TagNode node, RenderContext renderContext, HtmlWriter writer) {
        writer.withAttributes().tag("kbd");
        writer.append(node.getText().trim());
        writer.tag("/kbd");

    }

    public static class KbdTagFactory implements RendererFactory {

        @Override
        public MarkupRenderer create(Node node) {
            return new KbdTagRenderer(node);
        }
    }

}
