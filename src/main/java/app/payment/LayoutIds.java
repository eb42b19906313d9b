/*
 * Holds two int identifiers as compile-time constants, which Java inlines into any code that reads
 * them.
 */
package app.payment;

public abstract class LayoutIds {
    public static final int layoutCardInput = 2131166062;
    public static final int layoutCardResult = 2131166064;
}
