/*
 * Stand-in for top.zibin.luban.CompressionPredicate of an outside image compression library that no
 * registry serves: decides which files Luban compresses.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    /** True when the file at path is to be compressed; false leaves it as it is. */
    boolean apply(String path);
}
