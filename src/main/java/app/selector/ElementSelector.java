package app.selector;

import j6.n_2;
import j6.t_2;
import j6.v0_2;

import r7.a_2;

public class ElementSelector extends n_2 implements t_2 {
    public a_2 prefix;
    public a_2 value;
    public a_2 operator;
    public a_2 namespace;
    public a_2 suffix;

       /**
        * Null parts become a_2.R, so the fields are never null, while super receives the arguments
        * exactly as passed.
        */
       public ElementSelector(a_2 prefix  , a_2 value, a_2 operator,a_2 namespace, a_2 suffix) {
        super(v0_2.M0(prefix,value,operator,namespace,suffix));
        this.prefix = prefix ==null?a_2.R: prefix;
        this.value = value ==null?a_2.R: value;
        this.operator = operator ==null?a_2.R: operator;
        this.namespace = namespace == null?a_2.R: namespace;
        this.suffix = suffix ==null?a_2.R: suffix;

        }

    /**
     * An empty sequence returns false before charAt is reached. Only a leading '.' or '#' counts.
     */
    public static boolean startsWithSelectorMarker(CharSequence selector) {
        return selector.length() > 0 && (selector.charAt(0) == '.' || selector.charAt(0) == '#');
    }

    @Override
    public a_2[] A0() {
        return new a_2[]{prefix, value, operator, namespace, suffix};
    }


    public a_2 getPrefix() {
        return prefix;
    }

    public a_2 getNamespace() {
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
        return namespace.s() && value.U() && prefix.s();
    }

}
