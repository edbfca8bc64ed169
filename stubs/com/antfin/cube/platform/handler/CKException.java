// Stand-in for the Cube SDK's error type.
package com.antfin.cube.platform.handler;

public class CKException extends Exception {
    public static final int CODE_LIBRARY = 1;
    public static final int CODE_SCRIPT = 2;

    private final int code;
    private final String title;

    public CKException(int code, String title, String message) {
        super(message);
        this.code = code;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "CKException{code=" + code + ", title=" + title + ", message=" + getMessage() + "}";
    }
}
