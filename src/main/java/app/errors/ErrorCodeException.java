/*
 * Checked exception pairing a message with a public, mutable integer code.
 */
package app.errors;

public class ErrorCodeException extends Exception {

    public int code;

    public ErrorCodeException(String message, int code){
        super(message);
        this.code = code;
    }

}
