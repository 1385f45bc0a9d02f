/*
 * Checked exception that carries only a text message, passed to Exception.
 */
package app.scan.error;

public class ScanException extends Exception {
    public ScanException(String message) {
        super(message);
    }
}
