/*
 * Callback for keyboard height changes, given the new height and orientation.
 */
package com.obveria.cityonhand.widget.keyword;

/**
 * 键盘变化监听器
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
