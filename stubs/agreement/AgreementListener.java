/* Stand-in: a callback of the ad and consent module (the module is not served). */
package agreement;

public interface AgreementListener {
    void onUserAgreement();

    void onPrivacyPolicy();

    void onAgree();

    void onDisagree();
}
