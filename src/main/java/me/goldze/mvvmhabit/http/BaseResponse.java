package me.goldze.mvvmhabit.http;

/**
 * The envelope of every reply of the app's server: {"code": 200, "message": "...", "data": ...}.
 * Code 200 is success; {@link #CODE_TOKEN_INVALID} means the login token is no longer valid.
 */
public class BaseResponse<T> {
    public static final int CODE_OK = 200;
    public static final int CODE_TOKEN_INVALID = 401;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == CODE_OK;
    }
}
