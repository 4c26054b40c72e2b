// Stand-in for the renderer piece of the ==mark== extension that app.html.HtmlPlugin copies (no
// served artifact has it): writes an app.html.TripleNode as <mark>...</mark>, with Factory its
// factory.
package app.html;

import com.vladsch.flexmark.html.HtmlWriter;
import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;
import com.vladsch.flexmark.util.data.DataHolder;

import java.util.HashSet;
import java.util.Set;

public class MarkNodeRenderer implements NodeRenderer {

    /**
     * The options are not used.
     */
    public MarkNodeRenderer(DataHolder options) {
    }

    @Override
    public Set<NodeRenderingHandler<?>> getNodeRenderingHandlers() {
        Set<NodeRenderingHandler<?>> set = new HashSet<>();
        set.add(new NodeRenderingHandler<>(TripleNode.class, this::render));
        return set;
    }

    private void render(TripleNode node, NodeRendererContext context, HtmlWriter html) {
        html.withAttr().tag("mark");
        context.renderChildren(node);
        html.tag("/mark");
    }

    public static class Factory implements NodeRendererFactory {

        @Override
        public NodeRenderer apply(DataHolder options) {
            return new MarkNodeRenderer(options);
        }
    }
}
