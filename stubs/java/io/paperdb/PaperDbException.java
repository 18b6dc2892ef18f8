/* Stand-in for Paper's error (see io.paperdb.Paper). */
package io.paperdb;

public class PaperDbException extends RuntimeException {
    public PaperDbException(String message, Throwable cause) { super(message, cause); }
}
