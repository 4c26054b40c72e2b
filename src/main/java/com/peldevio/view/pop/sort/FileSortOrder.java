/*
 * Annotation type holding the two sort-direction codes used by SortMenusPop.
 */
package com.peldevio.view.pop.sort;

public @interface FileSortOrder {
    // 升序
    int ASC = 1;
    // 降序
    int DESC = 2;
}
