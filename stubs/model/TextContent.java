// Stand-in for the marker interface that model.TextNode (a copy of a Markdown parser's text
// leaf) implements: nodes whose content is plain text. It has no members.
package model;

public interface TextContent {
}
