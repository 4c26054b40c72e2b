package math;

import ast.MarkdownNode;

import document.Node;

import html.HtmlWriter;
import html.RenderCallback;

import mathnode.MathNode;

import render.HandlerProvider;
import render.RenderContext;
import render.RenderHandler;

import java.util.HashSet;
import java.util.Set;

public class MathBlockRenderer implements HandlerProvider {

    /**
     * The node argument is not used.
     */
    public MathBlockRenderer(Node node) {
    }

    @Override
    public Set getHandlers() {
        HashSet<RenderHandler> reg = new HashSet<>();

        reg.add(new RenderHandler(MathNode.class, new RenderCallback() {
            @Override
            public void render(MarkdownNode node, RenderContext context, HtmlWriter html) {
                renderNode((MathNode) node, context, html);
            }

            public void renderNode(MathNode node, RenderContext visitor, HtmlWriter html) {
                renderMath(node, visitor, html);
            }
        }));

        return reg;
    }

    /**
     * Inline math is written as \( ... \) and display math keeps $$ ... $$. Both sit inside a span
     * with class "math", and the children are rendered between the markers.
     */
    public final void renderMath(MathNode node, RenderContext visitor, HtmlWriter html) {
        ((HtmlWriter) html.withAttributes().attr("class", "math")).tag("span");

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
