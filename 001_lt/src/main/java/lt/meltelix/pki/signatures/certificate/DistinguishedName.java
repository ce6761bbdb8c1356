/*
 * Exposes subject or issuer distinguished name attributes as CertificateDetails by scanning a
 * BouncyCastle X500Name for attributes of a given type. Equality and hashing delegate to the
 * X500Name, so two instances built from the same encoded principal compare equal.
 */
package lt.meltelix.pki.signatures.certificate;

import java.util.Objects;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.certificate.CertificateDetails;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

final class DistinguishedName extends CertificateDetails {

    private final X500Name name;

    /**
     * Parses the principal's DER encoding rather than its string form.
     */
    DistinguishedName(X500Principal principal) {
        this(X500Name.getInstance(principal.getEncoded()));
    }

    DistinguishedName(X500Name name) {
        this.name = Objects.requireNonNull(name);
    }

    @Override
    public String getName() {
        String name1 = getGivenName();
        String name2 = getSurname();
        // Given name "G" and surname "S" give "G S"; if either is missing, the common name is
        // returned instead, and it may itself be null.
        return name1 != null && name2 != null ? name1 + " " + name2 : getCommonName();
    }

    public String getCommonName() {
        return getAttribute(BCStyle.CN);
    }

    public String getGivenName() {
        return getAttribute(BCStyle.GIVENNAME);
    }

    public String getSurname() {
        return getAttribute(BCStyle.SURNAME);
    }

    @Override
    public String getOrganizationName() {
        return getAttribute(BCStyle.OU);
    }

    @Override
    public String getOrganizationPrefix() {
        return getAttribute(BCStyle.T);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistinguishedName)) {
            return false;
        }

        DistinguishedName o = (DistinguishedName) obj;
        return name.equals(o.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Joins every value of the requested type, across all RDNs in name order, with single spaces,
     * so two OU values "A" and "B" yield "A B". Values are rendered by encodeValue, and null is
     * returned when nothing was appended.
     */
    private String getAttribute(ASN1ObjectIdentifier oid) {
        StringBuilder sbuf = new StringBuilder();
        boolean first = true;
        for (RDN rdn : name.getRDNs()) {
            for (AttributeTypeAndValue atav : rdn.getTypesAndValues()) {
                if (atav.getType().equals(oid)) {
                    if (!first) {
                        sbuf.append(" ");
                    }
                    sbuf.append(X509CertificateUtils.encodeValue(atav.getValue()));
                    first = false;
                }
            }
        }

        return sbuf.length() > 0 ? sbuf.toString() : null;
    }
}
