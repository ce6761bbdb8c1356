/*
 * Supplies builders for HTTP timestamp services. getInstance hands out a fresh ServiceBuilder for
 * the http or https type. The caller sets the URL, optional basic credentials, policy OID,
 * certificate request flag and listeners, and build passes them to HttpTimeStampService.
 */
package lt.meltelix.pki.signatures.services.timestamp;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Objects;

import lt.meltelix.pki.signatures.api.timestamping.TimeStampService;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampService.TimeStampServiceBuilder;
import lt.meltelix.pki.signatures.spi.TimeStampServiceBuilderFactorySpi;
import lt.meltelix.pki.signatures.util.DataUtils;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class TimeStampServiceBuilderFactoryImpl implements TimeStampServiceBuilderFactorySpi {

  private static class ServiceBuilder implements TimeStampServiceBuilderFactorySpi.Builder {
    private URI url;
    private String username;
    private String password;
    private ASN1ObjectIdentifier policyOid;
    /**
     * The certificate request flag is true until setCertReq changes it.
     */
    private boolean certReq = true;
    private List<TimeStampService.TimeStampListener> listeners;

    @Override
    public TimeStampServiceBuilder setUrl(final URI url) {
      this.url = Objects.requireNonNull(url);
      return this;
    }

    @Override
    public TimeStampServiceBuilder setBasicAuth(final String username, final String password) {
      // The XOR throws when exactly one of the two is null; passing both as null clears earlier
      // credentials.
      if ((username != null) ^ (password != null)) {
        throw new IllegalArgumentException("Username and password must be both present or absent");
      }
      this.username = username;
      this.password = password;
      return this;
    }

    public TimeStampServiceBuilder setPolicyOid(final String policyOid) {
      Objects.requireNonNull(policyOid);
      // The OID string is parsed here, so a malformed value fails on this call rather than in
      // build.
      this.policyOid = new ASN1ObjectIdentifier(policyOid);
      return this;
    }

    @Override
    public TimeStampServiceBuilder setCertReq(final boolean certReq) {
      this.certReq = certReq;
      return this;
    }

    public TimeStampServiceBuilder addListener(final TimeStampService.TimeStampListener listener) {
      Objects.requireNonNull(listener);
      listeners = DataUtils.addTo(listeners, listener, ArrayList<TimeStampService.TimeStampListener>::new);
      return this;
    }

    /**
     * Without a username, both header name and value are null. Otherwise the value is Base64 of
     * username:password in UTF-8, e.g. user and pw give Basic dXNlcjpwdw==. Fields never set, such
     * as url or listeners, are passed as null.
     */
    @Override
    public TimeStampService build() {
      // Basic authentication travels as the service's extra header.
      return new HttpTimeStampService(url, username == null ? null : "Authorization",
          username == null ? null : "Basic " + Base64.getEncoder().encodeToString(
              (username + ":" + password).getBytes(StandardCharsets.UTF_8)), policyOid, certReq, listeners);
    }
  }

  @Override
  public Builder getInstance(String serviceType) {
    // Type matching ignores case. Any other type returns null, and a null serviceType throws
    // NullPointerException.
    if (serviceType.equalsIgnoreCase("http") || serviceType.equalsIgnoreCase("https")) {
      return new ServiceBuilder();
    }
    return null;
  }
}
