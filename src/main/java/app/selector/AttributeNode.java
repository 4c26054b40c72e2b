package app.selector;

import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.ast.DoNotDecorate;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public class AttributeNode extends Node implements DoNotDecorate {
    public BasedSequence name;
    public BasedSequence separator;
    public BasedSequence openingMarker;
    public BasedSequence value;
    public BasedSequence closingMarker;

       /**
        * Null parts become BasedSequence.NULL, so the fields are never null, while super receives the arguments
        * exactly as passed.
        */
       public AttributeNode(BasedSequence name  , BasedSequence separator, BasedSequence openingMarker,BasedSequence value, BasedSequence closingMarker) {
        super(spanningChars(name,separator,openingMarker,value,closingMarker));
        this.name = name ==null?BasedSequence.NULL: name;
        this.separator = separator ==null?BasedSequence.NULL: separator;
        this.openingMarker = openingMarker ==null?BasedSequence.NULL: openingMarker;
        this.value = value == null?BasedSequence.NULL: value;
        this.closingMarker = closingMarker ==null?BasedSequence.NULL: closingMarker;

        }

    /**
     * An empty sequence returns false before charAt is reached. Only a leading '.' or '#' counts.
     */
    public static boolean startsWithSelectorMarker(CharSequence selector) {
        return selector.length() > 0 && (selector.charAt(0) == '.' || selector.charAt(0) == '#');
    }

    @Override
    public BasedSequence[] getSegments() {
        // Parts come in source order and may include NULL entries for missing parts.
        return new BasedSequence[]{name, separator, openingMarker, value, closingMarker};
    }


    /**
     * Never null, because a missing name is stored as BasedSequence.NULL.
     */
    public BasedSequence getName() {
        return name;
    }

    /**
     * Never null, because a missing value is stored as BasedSequence.NULL.
     */
    public BasedSequence getValue() {
        return value;
    }

    public boolean isClassSelector() {
           // && binds tighter than ||. For an implicit name, the name must be "."; otherwise it
           // must be "class".
           return isImplicitName() && name.equals(".") || !isImplicitName() && name.equals("class");
    }

    public boolean isIdSelector() {
        // This uses the same split as isClassSelector, with "#" for an implicit name and "id"
        // otherwise.
        return isImplicitName() && name.equals("#") || !isImplicitName() && name.equals("id");
    }

    /**
     * The result decides which name form the class and id checks expect.
     */
    public boolean isImplicitName() {
        // A missing value or any separator makes the name explicit, so the class and id checks
        // then expect "class" or "id".
        return value.isNotNull() && separator.isNull() && name.isNotNull();
    }

}
