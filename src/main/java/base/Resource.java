package base;

/**
 * The state of a load posted through LiveData, with its data once there is some.
 */
public class Resource<T> {
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    /**
     * Codes are not contiguous, and nothing checks a status against them.
     */
    public static final int PWD_ERROR = 4;

    private final int status;
    private final T data;

    public Resource(int status) {
        // A resource built from a status alone has null data.
        this(status, null);
    }

    public Resource(int status, T data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
