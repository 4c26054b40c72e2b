package app.markup.parse;

import ast.Repository;
import config.RepositoryMode;
import data.Node;
import refs.Definition;
import refs.Reference;
import refs.ReferenceKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 定义列表
 */
public class DefinitionList extends Repository {

    public DefinitionList(Node options) {
        super((RepositoryMode) ReferenceKeys.REPOSITORY_MODE.get(options));
    }


    public ArrayList<Definition> items = new ArrayList<>();

    /**
     * The item is listed on its first reference only. The isReferenced check must come before
     * addReferenceAt records this use.
     */
    public void addDefinition(Definition item, Reference definitionUsage) {
        if (!item.isReferenced()) items.add(item);
        item.addReferenceAt(definitionUsage.getStartOffset());
    }

    public List getItems() {
        return items;
    }

    /**
     * Orders definitions by where each was first referenced, then numbers them from 1. For
     * example, first offsets 40 and 12 give ordinals 2 and 1.
     */
    public void sortItems() {
        Collections.sort(items, new Comparator<Definition>() {
            @Override
            public int compare(Definition o1, Definition o2) {
                return o1.getFirstReferenceOffset() - o2.getFirstReferenceOffset();
            }
        });

        int index = 0;
        for (Definition item : items) {
            item.setOrdinal(++index);
        }
    }
}
