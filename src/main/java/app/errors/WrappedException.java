/*
 * Checked exception wrapping a cause, built exactly as NestedException is, through super(cause).
 */
package app.errors;

public class WrappedException extends Exception {
    public WrappedException(Throwable cause){
        super(cause);
    }

}
