/*
 * Integer codes for the two file scopes that FileScopePop reports.
 */
package com.peldevio.view.pop.scope;

public interface FileScopeType {
    // 只看公共文件和我的文件
    int SCOPE_PUBLIC = 0;
    // 看组内
    int SCOPE_ALL = 1;
}
