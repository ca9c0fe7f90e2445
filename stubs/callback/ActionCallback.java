/* Stand-in: a callback of the ad and consent module (the module is not served). */
package callback;

public interface ActionCallback {
    void onAction();
}
