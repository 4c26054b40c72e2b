package app.markup.parse;

import data.Node;
import parser.ParserKeys;
import refs.ReferenceKeys;

/**
 * Collected Parser Configuration
 * 解析器配置
 * Initialized from data-holder
 * 从容器中初始化
 */
public class ParserConfig {
    final public String key;
    final public String label;
    final public String format;
    final public String mode;
    final public String source;
    final public int limit;

    public ParserConfig(Node options) {
        key = (String) ReferenceKeys.KEY.get(options);
        label = (String) ReferenceKeys.LABEL.get(options);
        format = (String) ReferenceKeys.FORMAT.get(options);
        mode = (String) ReferenceKeys.MODE.get(options);
        source = (String) ReferenceKeys.SOURCE.get(options);
        // LIMIT must hold an integer. A null value throws when it is unboxed.
        limit = (int) ParserKeys.LIMIT.get(options);
    }

}
