// Stand-in for the renderer piece of the flexmark extension that app.html.HtmlPlugin copies (the
// original is not known): writes an app.html.TripleNode as <mark>...</mark>, with b_3 its factory.
package o1;

import app.html.TripleNode;

import com.vladsch.flexmark.html.HtmlWriter;
import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;
import com.vladsch.flexmark.html.renderer.NodeRendererFactory;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;
import com.vladsch.flexmark.util.data.DataHolder;

import java.util.HashSet;
import java.util.Set;

public class b_2 implements NodeRenderer {

    /**
     * The options are not used.
     */
    public b_2(DataHolder options) {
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

    public static class b_3 implements NodeRendererFactory {

        @Override
        public NodeRenderer apply(DataHolder options) {
            return new b_2(options);
        }
    }
}
