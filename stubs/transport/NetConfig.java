/* Stand-in: a declaration of the analytics SDK's type that app.tracker names (the SDK is not served). */
package transport;

public interface NetConfig {}
