/*
 * Turns certificates, CRLs and distinguished names into the API's info objects, accepting raw DER,
 * bare MIME Base64 or PEM text. The stream-based readers first pass input through decodeStream,
 * which sniffs the leading bytes and adds a Base64 decoder only when text encoding is detected.
 * The CRL paths all meet in the static getCRLInfo(CertificateList), which builds an X509CRL with
 * BouncyCastle and hands both objects to CachedCrl. Parse failures are reported as the checked
 * CertificateParsingException or CRLException, never as IOException.
 */
package lt.meltelix.pki.signatures.certificate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.function.Function;

import lt.meltelix.pki.signatures.api.certificate.CRLInfo;
import lt.meltelix.pki.signatures.api.certificate.CertificateDetails;
import lt.meltelix.pki.signatures.api.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.api.io.PemUtils;
import lt.meltelix.pki.signatures.spi.X509CertificateInfoFactorySpi;
import lt.meltelix.pki.signatures.util.DataUtils;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.RFC4519Style;
import org.bouncycastle.asn1.x509.CertificateList;
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory;

public final class X509CertificateInfoFactory implements X509CertificateInfoFactorySpi {

    @Override
    public CertificateInfo getCertificateInfo(X509Certificate certificate) {
        return new CertificateWrapper(certificate);
    }

    @Override
    public CertificateInfo getCertificateInfo(InputStream inputStream) throws CertificateException {
        // The input is decoded first, so DER, bare Base64 and PEM streams all reach the factory as
        // binary data.
        X509Certificate x509Certificate = (X509Certificate)
                new CertificateFactory().engineGenerateCertificate(decodeStream(inputStream, CertificateParsingException::new));
        if (x509Certificate != null) {
            return new CertificateWrapper(x509Certificate);
        }
        throw new CertificateParsingException();
    }

    public CertificateInfo getCertificateInfo(String certificateBase64) throws CertificateException {
        // Unlike the stream overload, this path skips decodeStream. toStream only Base64-decodes
        // text that starts with 'M', and any other text is passed on as its UTF-8 bytes.
        X509Certificate x509Certificate = (X509Certificate)
                new CertificateFactory().engineGenerateCertificate(toStream(certificateBase64));
        if (x509Certificate != null) {
            return new CertificateWrapper(x509Certificate);
        }
        throw new CertificateParsingException();
    }

    public CRLInfo getCRLInfo(X509CRL crl) {
        // No parsed CertificateList is available here, so null is passed in its place.
        return CachedCrl.fromCrl(crl, (CertificateList) null);
    }

    @Override
    public CRLInfo getCRLInfo(InputStream inputStream) throws CRLException {
        // Failures while sniffing the prefix are mapped by decodeStream to CRLException, so this
        // method reports only that type.
        ASN1InputStream asn1InputStream = new ASN1InputStream(decodeStream(inputStream, CRLException::new), true);
        try {
            // The input must hold a single ASN.1 sequence. A wrong structure makes getInstance
            // throw IllegalArgumentException, which is wrapped as a CRLException just below.
            return getCRLInfo(CertificateList.getInstance(ASN1Sequence.getInstance(asn1InputStream.readObject())));
        } catch (IOException | IllegalArgumentException ex) {
            throw new CRLException(ex);
        }
    }

    @Override
    public CRLInfo getCRLInfo(String crlBase64) throws CRLException {
        // Feeding the string through the stream overload gives it the same DER, Base64 and PEM
        // detection as stream input.
        return getCRLInfo(new StringBufferInputStream(crlBase64));
    }

    public static CRLInfo getCRLInfo(CertificateList certificateList) throws CRLException {
        // The override only delegates to super. Declaring it in this anonymous subclass is what
        // lets this class call BouncyCastle's protected createCRL.
        X509CRL crl = (X509CRL) new CertificateFactory() {
            @Override
            protected CRL createCRL(CertificateList c) throws CRLException {
                return super.createCRL(c);
            }

        }.createCRL(certificateList);
        // A null result from the factory is turned into a CRLException rather than passed on to
        // CachedCrl.
        if (crl != null) {
            return CachedCrl.fromCrl(crl, certificateList);
        }
        throw new CRLException();
    }

    public CertificateDetails getPrincipalInfoOfRfc4519(String dn) {
        // The string is parsed with RFC 4519 attribute names, so abbreviations such as CN and O
        // are resolved by that style.
        return new DistinguishedName(new X500Name(RFC4519Style.INSTANCE, dn));
    }

    /**
     * Converts IOExceptions through exceptionMapper into the caller's own checked type,
     * CertificateParsingException or CRLException.
     */
    private static <E extends GeneralSecurityException> InputStream decodeStream(InputStream inputStream, Function<IOException, E> exceptionMapper) throws E {

        //
        // Read the prefix: stop at a leading DER byte (0x30), skip whitespaces, collect up to 'M'
        //
        boolean[] whitespaces = new boolean[] {true};
        StringBuilder prefixChars = new StringBuilder();
        try {
            // The predicate returns false to end the prefix scan. The one-element array lets the
            // lambda change the first-byte flag.
            inputStream = PemUtils.prefixWhile(inputStream, c -> {
                // Only the very first byte can signal raw DER, because the flag is cleared on the
                // next line for every byte. A 0x30 that comes after leading whitespace is
                // therefore read as text.
                if (c == 48 && whitespaces[0]) {
                    return false;
                }
                whitespaces[0] = false;
                char character = (char) c.byteValue();
                if (Character.isWhitespace(character)) {
                    return true;
                }
                prefixChars.append(character);
                // Whitespace is not collected, so the text "-----BEGIN CERTIFICATE-----" followed
                // by a newline and "MII" yields a prefix of 27 characters ending in 'M'. The scan
                // also stops once the prefix grows past 32 characters.
                return character != 'M' && prefixChars.length() <= 32;
            });
        } catch (IOException ex) {
            throw exceptionMapper.apply(ex);
        }

        //
        // Check for PEM encoding or Base64 encoding
        //
        if (prefixChars.length() > 0 && prefixChars.charAt(prefixChars.length() - 1) == 'M') {
            // Any prefix ending in 'M' counts as Base64 text, whether it is a bare "M" or a longer
            // PEM header.
            String prefix = prefixChars.toString();
            // Only a BEGIN header that runs straight into the first Base64 character gets the
            // extra step below.
            if (prefix.startsWith("-----BEGIN") && prefix.endsWith("-----M")) {
                try {
                    inputStream = PemUtils.prefixWhile(inputStream, c -> (char) c.byteValue() == '-');
                } catch (IOException ex) {
                    throw exceptionMapper.apply(ex);
                }
            }
            // MIME decoding tolerates the line breaks found in PEM and wrapped Base64 bodies.
            // Input whose prefix does not end in 'M', such as raw DER, is returned unwrapped.
            inputStream = Base64.getMimeDecoder().wrap(inputStream);
        }

        return inputStream;
    }

    private static ByteArrayInputStream toStream(String data) {

        // Normalize format (trim surrounding whitespaces)
        data = data.trim();

        // Base64 encoded DER starts with 'M'
        byte[] bytes = data.startsWith("M") ? Base64.getMimeDecoder().decode(data) : DataUtils.toUtf8Bytes(data);

        // Example: the string "  MIIB..." is trimmed, starts with 'M' and is Base64-decoded, while
        // a PEM string starting with a dash passes through as text.
        return new ByteArrayInputStream(bytes);
    }

}
