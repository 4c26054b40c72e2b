package app.markup.parse;

import ast.ParseContext;
import ast.SyntaxNode;
import data.Node;
import parser.InlineRule;
import parser.InlineRuleFactory;
import refs.Definition;
import refs.Reference;
import refs.ReferenceKeys;
import text.Value;

/**
 * Inline rule for references written as [^label], linked to their definitions
 * 匹配 [^label] 形式的引用并关联到其定义
 */
public class NegatedCharClassRule implements InlineRule {
    public final DefinitionList registry;

    public NegatedCharClassRule(ParseContext options) {
        // The repository under REPOSITORY must be a DefinitionList, or this cast throws.
        registry = (DefinitionList) options.get(ReferenceKeys.REPOSITORY);
    }

    @Override
    public SyntaxNode createNode(final Value chars) {
        // Strips the leading "[^" and the trailing "]" and trims the rest. For example, "[^ note
        // ]" gives "note".
        final Value text = chars.slice(2, -1).trim();
        // An empty label skips the lookup and leaves the reference without a definition.
        final Definition definedItem = (text.length() > 0) ? (Definition) registry.get(text.toString()) : null;
        // The node keeps the opening "[^", the label and the closing "]" as separate parts.
        final Reference node = new Reference(chars.subSequence(0, 2), text, chars.tail(1));
        node.setDefinition(definedItem);

        // Only resolved references are registered, so unresolved labels never enter the definition
        // list.
        if (definedItem != null) {
            registry.addDefinition(definedItem, node);
        }
        return node;
    }

    @Override
    public void reset(ParseContext state, SyntaxNode token) {
    }

    @Override
    public Value parseContent(ParseContext state, SyntaxNode match) {
        return ((Reference) match).getText();
    }

    @Override
    public boolean isEnabled(Value chars, ParseContext state, SyntaxNode token) {
        return true;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isNegatedBracket(Value chars) {
        // Needs at least "[^" plus "]", so "[^]" is the shortest input accepted.
        return chars.length() >= 3 && chars.charAt(0) == '[' && chars.charAt(1) == '^' && chars.charFromEnd(1) == ']';
    }

    public static class Factory implements InlineRuleFactory {
        @Override
        public InlineRule create(ParseContext state) {
            return new NegatedCharClassRule(state);
        }

        @Override
        public boolean isBlockRule(Node node) {
            return false;
        }

        @Override
        public int getPriority(Node node) {
            return 0;
        }

        @Override
        public Object apply(Object node) {
            return create((ParseContext) node);
        }
    }

    @Override
    public boolean isBlockRule() {
        return false;
    }
}
