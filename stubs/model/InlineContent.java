// Stand-in for the marker interface that model.TextNode (a copy of a Markdown parser's text
// leaf) implements: nodes that sit inside a line of text. It has no members.
package model;

public interface InlineContent {
}
