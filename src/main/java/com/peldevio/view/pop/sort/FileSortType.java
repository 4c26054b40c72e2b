package com.peldevio.view.pop.sort;

/**
 * Sort field codes used as annotation-marked int values. Values outside these three leave
 * SortMenusPop with no option checked.
 */
public @interface FileSortType {
    // 时间排序
    int DATE = 1;
    // 名称排序
    int NAME = 2;
    // 大小排序
    int SIZE = 3;
}
