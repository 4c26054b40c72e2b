/*
 * Single query: whether a view should make room for the navigation bar.
 */
package com.peldevio.view.audio;

public interface AudioViewListener {

    boolean isNeedToAdapterNavigation();
}
