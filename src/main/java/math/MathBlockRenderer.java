/*
 * Renders each MathNode as a span with class "math", wrapping its rendered children in \( and \)
 * when inline or in $$ and $$ when display. The result is left for client-side math typesetting.
 */
package math;

import com.vladsch.flexmark.util.ast.Node;

import com.vladsch.flexmark.util.data.DataHolder;

import com.vladsch.flexmark.html.HtmlWriter;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler.CustomNodeRenderer;

import com.vladsch.flexmark.html.renderer.NodeRenderer;
import com.vladsch.flexmark.html.renderer.NodeRendererContext;
import com.vladsch.flexmark.html.renderer.NodeRenderingHandler;

import java.util.HashSet;
import java.util.Set;

public class MathBlockRenderer implements NodeRenderer {

    /**
     * Options passed by the extension are ignored.
     */
    public MathBlockRenderer(DataHolder node) {
    }

    /**
     * Registers a single handler, which routes every MathNode to renderMath.
     */
    @Override
    public Set getNodeRenderingHandlers() {
        HashSet<NodeRenderingHandler> reg = new HashSet<>();

        reg.add(new NodeRenderingHandler(MathNode.class, new CustomNodeRenderer() {
            @Override
            public void render(Node node, NodeRendererContext context, HtmlWriter html) {
                renderNode((MathNode) node, context, html);
            }

            public void renderNode(MathNode node, NodeRendererContext visitor, HtmlWriter html) {
                renderMath(node, visitor, html);
            }
        }));

        return reg;
    }

    /**
     * Example: an inline node whose child renders as x^2 gives <span class="math">\(x^2\)</span>.
     * A display node gives the same span with $$ on both sides. withAttr attaches the class to the
     * span tag that follows.
     */
    public final void renderMath(MathNode node, NodeRendererContext visitor, HtmlWriter html) {
        html.withAttr().attr("class", "math").tag("span");

        if (node.isInline()) {
            html.append("\\(");
        } else {
            html.append("$$");
        }

        visitor.renderChildren(node);

        if (node.isInline()) {
            html.append("\\)");
        } else {
            html.append("$$");
        }

        html.tag("/span");
    }
}
