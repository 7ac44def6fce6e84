/*
 * Stand-in for com.zhihu.matisse.engine.impl.GlideEngine of an outside media picker library that
 * no registry serves: the thumbnail loader of the library's own picker grid. Android's own picker
 * used here draws its own thumbnails, so this engine has nothing to load.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
