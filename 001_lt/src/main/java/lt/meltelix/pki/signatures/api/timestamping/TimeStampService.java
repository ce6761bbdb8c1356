package lt.meltelix.pki.signatures.api.timestamping;

import java.net.URI;

import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;
import lt.meltelix.pki.signatures.spi.TimeStampServiceBuilderFactorySpi;

/**
 * <p>Service that creates TimeStampToken for data provided.</p>
 */
public interface TimeStampService {

    /**
     * Obtained from TimeStampService.builder, which has already set the URL from the given URI.
     */
    interface TimeStampServiceBuilder {

        /**
         * Set basic authentication if required by service.
         *
         * @param username Service username
         * @param password Service password
         *
         * @return TimeStampServiceBuilder instance
         */
        TimeStampServiceBuilder setBasicAuth(String username, String password);

        /**
         * Set whether the TSA certificate is requested in the time-stamp token.
         *
         * @param isCertReq A boolean value indicating if the TSA must provide a certReq
         *                  of its certificate in the TimeStampToken message
         * @return TimeStampServiceBuilder instance
         */
        TimeStampServiceBuilder setCertReq(boolean isCertReq);

        /**
         * Builds and returns TimeStampService instance.
         *
         * @return TimeStampService instance
         */
        TimeStampService build();
    }

    /**
     * Every callback has an empty default, so an implementation overrides only the events it
     * needs.
     */
    interface TimeStampListener {

        default void onStart(TimeStampService service) {

        }

        default void onError(TimeStampService service, Throwable e) {

        }

        default void onResponse(TimeStampService service, TimeStampToken2 response) {

        }

        default void onFinish(TimeStampService service) {

        }

    }

    /**
     * Return uri used for service requests.
     *
     * @return URI
     */
    URI getUri();

    /**
     * Requests TimeStampToken for the hashed data with the service.
     *
     * @param digest DigestValue
     * @return TimeStampToken
     * @throws TimeStampException TimeStampException
     */
    TimeStampToken2 request(DigestValue digest) throws TimeStampException;

    /**
     * Creates the TimeStampServiceBuilder instance using TimeStampServiceBuilderFactorySpi.
     *
     * @param uri URI of TSA service. The uri scheme part is used to select the factory
     *
     * @return TimeStampServiceBuilder instance
     */
    static TimeStampServiceBuilder builder(URI uri) {
        // The URI scheme selects the factory, so a different scheme may return a different builder
        // implementation. The builder's URL is set before it is returned, and a URI without a
        // scheme passes null as the key.
        return ServiceProviderFactory.getObjectFromFactory(TimeStampServiceBuilderFactorySpi.class, uri.getScheme(), null, b -> b.setUrl(uri));
    }

}
