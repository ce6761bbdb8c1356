/*
 * Carries a fixed username and password as an AuthConfig that always reports BASIC, so
 * ExternalResources.getTimestampClient passes both values to the timestamp service builder's basic
 * authentication.
 */
package lt.meltelix.pki.signatures.validation.external;

import lt.meltelix.pki.signatures.services.auth.AuthConfig;

public class BasicAuthCredentials implements AuthConfig {

    private final String username;
    private final String password;

    public BasicAuthCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public AuthType getAuthType() {
        return AuthType.BASIC;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }
}
