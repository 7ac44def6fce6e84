/*
 * Declares one callback that asks an implementer to move to a given position.
 */
package com.obveria.cityonhand.base.adapter.interf;

public interface FragmentInterface {
    void moveToPosition(int position);
}
