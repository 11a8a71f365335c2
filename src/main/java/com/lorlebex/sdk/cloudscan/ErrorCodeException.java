/*
 * Checked exception that carries only an integer error code, in a public field.
 */
package com.lorlebex.sdk.cloudscan;

final class ErrorCodeException extends Exception {
    public int code;

    public ErrorCodeException(int code) {
        this.code = code;
    }
}
