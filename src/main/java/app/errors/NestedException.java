/*
 * Checked exception wrapping a cause; its message is the cause's toString, or null when the cause
 * is null.
 */
package app.errors;

public class NestedException extends Exception {
    public NestedException(Throwable cause) {
        super(cause);
    }
}
