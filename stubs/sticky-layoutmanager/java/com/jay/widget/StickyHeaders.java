// Stand-in for sticky-layoutmanager (com.jay.widget, which no registry serves): the adapter side, which rows are headers.
package com.jay.widget;

public interface StickyHeaders {

    boolean isStickyHeader(int position);
}
