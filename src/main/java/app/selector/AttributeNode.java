package app.selector;

import com.vladsch.flexmark.util.ast.Node;
import com.vladsch.flexmark.util.ast.DoNotDecorate;

import com.vladsch.flexmark.util.sequence.BasedSequence;

public class AttributeNode extends Node implements DoNotDecorate {
    public BasedSequence prefix;
    public BasedSequence value;
    public BasedSequence operator;
    public BasedSequence namespace;
    public BasedSequence suffix;

       /**
        * Null parts become BasedSequence.NULL, so the fields are never null, while super receives the arguments
        * exactly as passed.
        */
       public AttributeNode(BasedSequence prefix  , BasedSequence value, BasedSequence operator,BasedSequence namespace, BasedSequence suffix) {
        super(spanningChars(prefix,value,operator,namespace,suffix));
        this.prefix = prefix ==null?BasedSequence.NULL: prefix;
        this.value = value ==null?BasedSequence.NULL: value;
        this.operator = operator ==null?BasedSequence.NULL: operator;
        this.namespace = namespace == null?BasedSequence.NULL: namespace;
        this.suffix = suffix ==null?BasedSequence.NULL: suffix;

        }

    /**
     * An empty sequence returns false before charAt is reached. Only a leading '.' or '#' counts.
     */
    public static boolean startsWithSelectorMarker(CharSequence selector) {
        return selector.length() > 0 && (selector.charAt(0) == '.' || selector.charAt(0) == '#');
    }

    @Override
    public BasedSequence[] getSegments() {
        return new BasedSequence[]{prefix, value, operator, namespace, suffix};
    }


    public BasedSequence getPrefix() {
        return prefix;
    }

    public BasedSequence getNamespace() {
        return namespace;
    }

    public boolean isClassSelector() {
           // && binds tighter than ||. When fully specified, the prefix must be "."; otherwise it
           // must be "class".
           return isFullySpecified() && prefix.equals(".") || !isFullySpecified() && prefix.equals("class");
    }

    public boolean isIdSelector() {
        // This uses the same split as isClassSelector, with "#" when fully specified and "id"
        // otherwise.
        return isFullySpecified() && prefix.equals("#") || !isFullySpecified() && prefix.equals("id");
    }

    /**
     * The result decides which prefix form the class and id checks expect.
     */
    public boolean isFullySpecified() {
        return namespace.isNotNull() && value.isNull() && prefix.isNotNull();
    }

}
