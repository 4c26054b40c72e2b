/*
 * Keeps the footnote definitions that a document actually references, in the order of their first
 * use, and numbers them. It is a flexmark node repository stored in the document under
 * ReferenceKeys.REPOSITORY, where FootnoteLinkRefProcessor finds it by label and calls
 * addDefinition for each resolved use. sortItems must run after all uses are registered, because
 * ordering and numbering depend on the recorded first offsets.
 */
package app.markup.parse;

import com.vladsch.flexmark.util.ast.NodeRepository;
import com.vladsch.flexmark.util.data.DataHolder;
import com.vladsch.flexmark.ext.footnotes.FootnoteBlock;
import com.vladsch.flexmark.ext.footnotes.Footnote;
import com.vladsch.flexmark.ext.footnotes.FootnoteExtension;
import com.vladsch.flexmark.util.data.DataKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 定义列表
 */
public class DefinitionList extends NodeRepository {

    public DefinitionList(DataHolder options) {
        // The base repository receives the FOOTNOTES_KEEP value read from the parser options, the
        // same key getKeepDataKey reports.
        super(FootnoteExtension.FOOTNOTES_KEEP.get(options));
    }


    public ArrayList<FootnoteBlock> items = new ArrayList<>();

    public void addDefinition(FootnoteBlock item, Footnote definitionUsage) {
        // The referenced check runs before the offset is recorded, so only the first use of a
        // definition appends it and later uses leave items unchanged.
        if (!item.isReferenced()) items.add(item);
        item.addFirstReferenceOffset(definitionUsage.getStartOffset());
    }

    public List getItems() {
        return items;
    }

    public void sortItems() {
        Collections.sort(items, new Comparator<FootnoteBlock>() {
            @Override
            public int compare(FootnoteBlock o1, FootnoteBlock o2) {
                // Ascending by first reference offset: a definition first used at offset 10 sorts
                // before one first used at 40.
                return o1.getFirstReferenceOffset() - o2.getFirstReferenceOffset();
            }
        });

        int index = 0;
        for (FootnoteBlock item : items) {
            // Pre-increment makes ordinals start at 1, so the earliest-used definition becomes
            // footnote 1.
            item.setFootnoteOrdinal(++index);
        }
    }

    @Override
    public DataKey getDataKey() {
        return ReferenceKeys.REPOSITORY;
    }

    @Override
    public DataKey getKeepDataKey() {
        return FootnoteExtension.FOOTNOTES_KEEP;
    }

    /**
     * The definitions that the references under parent point to.
     */
    @Override
    public Set getReferencedElements(com.vladsch.flexmark.util.ast.Node parent) {
        HashSet<FootnoteBlock> referenced = new HashSet<>();
        for (com.vladsch.flexmark.util.ast.Node node : parent.getDescendants()) {
            // Uses whose label matched no definition carry a null block and are skipped; the set
            // keeps each definition once however often it is cited.
            if (node instanceof Footnote && ((Footnote) node).getFootnoteBlock() != null) {
                referenced.add(((Footnote) node).getFootnoteBlock());
            }
        }
        return referenced;
    }
}
