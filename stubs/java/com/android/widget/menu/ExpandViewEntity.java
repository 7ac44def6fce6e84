/*
 * Stand-in for com.android.widget.menu.ExpandViewEntity of an outside widget library that no
 * registry serves: an entry of an ExpandView drop-down, with the titles of its sub-entries.
 */
package com.android.widget.menu;

public interface ExpandViewEntity {
    String getFatherTitle();

    int getSonCount();

    String getSonTitle(int position);
}
