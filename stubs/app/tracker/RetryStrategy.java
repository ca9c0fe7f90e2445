/* Stand-in: a declaration of the analytics SDK's type that app.tracker names (the SDK is not served). */
package app.tracker;

public class RetryStrategy {
    public final int code;

    private RetryStrategy(int code) {
        this.code = code;
    }

    public static RetryStrategy fromCode(int code) {
        return new RetryStrategy(code);
    }
}
