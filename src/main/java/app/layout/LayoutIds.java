/*
 * Exposes one public, non-final static int that any code may read or reassign.
 */
package app.layout;

public abstract class LayoutIds {
    public static int layoutId = 2131558430;
}
