/*
 * Represents the SignedSignatureProperties element and manages eight kinds of child property:
 * signing times, signing certificates (two versions), signature policies, production places (two
 * versions) and signer roles (two versions). Each kind has a list cache, a getter that fills it
 * from the DOM on first use, a loader that wraps every matching child, and an add method that
 * writes a new DOM child and keeps the cache in step. The caches are instance state shared by each
 * getter and its add method. create and wrap build a new, empty element at order 4.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.SignaturePolicyInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ProductionPlaceInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigningCertificateInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SignerRoleInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigningTimeHolder;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SignedSignatureProperties extends IdentifiedElement {
	static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SignedSignatureProperties", true);

	/**
	 * Create new instance of {@link SignedSignatureProperties} with information from this element.
	 * 
	 * @param element
	 *            XML element with
	 *            representation.
	 * @throws XMLSecurityException
	 * @throws SimpleXAdESException
	 */
	public SignedSignatureProperties(Element element, final String baseURI) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, ELEMENT);
	}

	/**
	 * null means not loaded yet, or that the last load threw. Once set, the getter returns this
	 * same list object each time, so changes made through it by callers or by addSigningTime show
	 * up in later calls.
	 */
	private List<SigningTime> signingTimes = null;

	/**
	 * Loads only while the cache is null. SigningTime children written to the DOM by anything
	 * other than addSigningTime are not seen once the cache is set.
	 */
	public List<SigningTime> getSigningTimes() throws SimpleXAdESException {
		if (signingTimes == null) {
			signingTimes = loadSigningTimes();
		}
		return signingTimes;
	}

	/**
	 * The first child whose SigningTime constructor throws aborts the load with an error naming
	 * its zero-based index; for example, a failing second child gives the local name followed by
	 * [1]. The exception leaves the cache unassigned, so no partial list is kept.
	 */
	private List<SigningTime> loadSigningTimes() throws SimpleXAdESException {
		ElementDescriptor e = SigningTime.ELEMENT;
		List<SigningTime> elements = new ArrayList<SigningTime>();
		int index = 0;
		for (Element element : findChildren(e)) {
			try {
				elements.add(new SigningTime(element, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{e.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	public void addSigningTime(final SigningTimeHolder signingTime) throws SimpleXAdESException {
		try {
			// The load must come before create. The loaded list then lacks the new child, and the
			// append below adds it exactly once. Loading after create would read the new child
			// from the DOM, and the append would list it twice.
			getSigningTimes();
		} catch (SimpleXAdESException e) {
			// Do nothing
		}
		SigningTime newSigningTime = SigningTime.create(this, signingTime);
		// A null cache here means the load failed. The new child is still written to the DOM, and
		// the next getSigningTimes call rereads every child, so it meets the same failing element
		// again.
		if (signingTimes != null) {
			signingTimes.add(newSigningTime);
		}
	}

	/**
	 * Cache for SigningCertificate children, with the same rule as signingTimes: null means
	 * unloaded or failed.
	 */
	private List<SigningCertificate> signingCertificates = null;

	public List<SigningCertificate> getSigningCertificates() throws SimpleXAdESException {
		if (signingCertificates == null) {
			signingCertificates = loadSigningCertificates();
		}
		return signingCertificates;
	}

	/**
	 * Same loop as loadSigningTimes, for SigningCertificate children, with the same index-based
	 * error.
	 */
	private List<SigningCertificate> loadSigningCertificates() throws SimpleXAdESException {
		ElementDescriptor e = SigningCertificate.ELEMENT;
		List<SigningCertificate> elements = new ArrayList<SigningCertificate>();
		int index = 0;
		for (Element element : findChildren(e)) {
			try {
				elements.add(new SigningCertificate(element, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{e.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * Same load, create and cache pattern as addSigningTime. The DOM child is written even
	 * when the existing children fail to parse.
	 */
	public void addSigningCertificate(SigningCertificateInfo reference) throws SimpleXAdESException {
		try {
			getSigningCertificates();
		} catch (SimpleXAdESException e) {
			// Do nothing
		}
		SigningCertificate newPol = SigningCertificate.create(this, reference);
		if (signingCertificates != null) {
			signingCertificates.add(newPol);
		}
	}

	/**
	 * Cache for SigningCertificateV2 children. It is kept separate from signingCertificates, so
	 * each getter returns only its own element type.
	 */
	private List<SigningCertificateV2> signingCertificatesV2 = null;

	public List<SigningCertificateV2> getSigningCertificatesV2() throws SimpleXAdESException {
		if (signingCertificatesV2 == null) {
			signingCertificatesV2 = loadSigningCertificatesV2();
		}
		return signingCertificatesV2;
	}

	private List<SigningCertificateV2> loadSigningCertificatesV2() throws SimpleXAdESException {
		ElementDescriptor e = SigningCertificateV2.ELEMENT;
		List<SigningCertificateV2> elements = new ArrayList<SigningCertificateV2>();
		int index = 0;
		for (Element element : findChildren(e)) {
			try {
				elements.add(new SigningCertificateV2(element, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{e.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * Same pattern as addSigningCertificate, but for SigningCertificateV2 children.
	 */
	public void addSigningCertificateV2(SigningCertificateInfo reference) throws SimpleXAdESException {
		try {
			getSigningCertificatesV2();
		} catch (SimpleXAdESException e) {
			// Do nothing
		}
		SigningCertificateV2 newPol = SigningCertificateV2.create(this, reference);
		if (signingCertificatesV2 != null) {
			signingCertificatesV2.add(newPol);
		}
	}

	/**
	 * Cache for SignaturePolicyIdentifier children, found through the descriptor
	 * SignaturePolicyIdentifier.signaturePolicyName.
	 */
	private List<SignaturePolicyIdentifier> signaturePolicies = null;

	public List<SignaturePolicyIdentifier> getSignaturePolicies() throws SimpleXAdESException {
		if (signaturePolicies == null) {
			signaturePolicies = loadSignaturePolicies();
		}
		return signaturePolicies;
	}

	private List<SignaturePolicyIdentifier> loadSignaturePolicies() throws SimpleXAdESException {
		ElementDescriptor etype = SignaturePolicyIdentifier.signaturePolicyName;
		List<SignaturePolicyIdentifier> elements = new ArrayList<SignaturePolicyIdentifier>();
		int index = 0;
		for (Element e : findChildren(etype)) {
			try {
				elements.add(new SignaturePolicyIdentifier(e, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{etype.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * Same preload-then-create order as addSigningTime, so a loaded list never holds the new
	 * policy twice.
	 */
	public void addSignaturePolicy(SignaturePolicyInfo policy) throws SimpleXAdESException {
		try {
			getSignaturePolicies();
		} catch (SimpleXAdESException e) {
			// Do nothing
		}
		SignaturePolicyIdentifier newPol = SignaturePolicyIdentifier.create(this, policy);
		if (signaturePolicies != null) {
			signaturePolicies.add(newPol);
		}
	}

	/**
	 * Cache for SignatureProductionPlace children. V1 and V2 places use separate descriptors and
	 * separate caches.
	 */
	private List<SignatureProductionPlace> signatureProductionPlaces = null;

	public List<SignatureProductionPlace> getSignatureProductionPlaces() throws SimpleXAdESException {
		if (signatureProductionPlaces == null) {
			signatureProductionPlaces = loadSignatureProductionPlaces();
		}
		return signatureProductionPlaces;
	}

	private List<SignatureProductionPlace> loadSignatureProductionPlaces() throws SimpleXAdESException {
		ElementDescriptor etype = SignatureProductionPlace.productionPlaceName;
		List<SignatureProductionPlace> elements = new ArrayList<SignatureProductionPlace>();
		int index = 0;
		for (Element e : findChildren(etype)) {
			try {
				elements.add(new SignatureProductionPlace(e, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{etype.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * Follows addSigningTime: preload, write the DOM child, then append only when a cache exists.
	 */
	public void addSignatureProductionPlace(ProductionPlaceInfo place) throws SimpleXAdESException {
		try {
			getSignatureProductionPlaces();
		} catch (SimpleXAdESException e) {
			// Do nothing
		}
		SignatureProductionPlace newPlace = SignatureProductionPlace.create(this, place);
		if (signatureProductionPlaces != null) {
			signatureProductionPlaces.add(newPlace);
		}
	}

	private List<SignatureProductionPlaceV2> signatureProductionPlacesV2 = null;

	public List<SignatureProductionPlaceV2> getSignatureProductionPlacesV2() throws SimpleXAdESException {
		if (signatureProductionPlacesV2 == null) {
			signatureProductionPlacesV2 = loadSignatureProductionPlacesV2();
		}
		return signatureProductionPlacesV2;
	}

	private List<SignatureProductionPlaceV2> loadSignatureProductionPlacesV2() throws SimpleXAdESException {
		ElementDescriptor etype = SignatureProductionPlaceV2.productionPlaceName;
		List<SignatureProductionPlaceV2> elements = new ArrayList<SignatureProductionPlaceV2>();
		int index = 0;
		for (Element e : findChildren(etype)) {
			try {
				elements.add(new SignatureProductionPlaceV2(e, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{etype.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * Same pattern, for SignatureProductionPlaceV2 children.
	 */
	public void addSignatureProductionPlaceV2(ProductionPlaceInfo place) throws SimpleXAdESException {
		try {
			getSignatureProductionPlacesV2();
		} catch (SimpleXAdESException e) {
			// Do nothing
		}
		SignatureProductionPlaceV2 newPlaceV2 = SignatureProductionPlaceV2.create(this, place);
		if (signatureProductionPlacesV2 != null) {
			signatureProductionPlacesV2.add(newPlaceV2);
		}
	}

	/**
	 * Cache for SignerRole children, kept apart from the SignerRoleV2 cache below.
	 */
	private List<SignerRole> signerRoles = null;

	public List<SignerRole> getSignerRoles() throws SimpleXAdESException {
		if (signerRoles == null) {
			signerRoles = loadSignerRoles();
		}
		return signerRoles;
	}

	private List<SignerRole> loadSignerRoles() throws SimpleXAdESException {
		ElementDescriptor e = SignerRole.ELEMENT;
		List<SignerRole> elements = new ArrayList<SignerRole>();
		int index = 0;
		for (Element element : findChildren(e)) {
			try {
				elements.add(new SignerRole(element, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{e.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	public void addSignerRole(final SignerRoleInfo signerRole) throws SimpleXAdESException {
		try {
			getSignerRoles();
		} catch (SimpleXAdESException e) {
			// Do nothing
		}
		// SignerRole offers fromBase instead of a public create. It forwards this wrapper's
		// element and base URI to its private create.
		SignerRole newRole = SignerRole.fromBase(this, signerRole);
		if (signerRoles != null) {
			signerRoles.add(newRole);
		}
	}

	private List<SignerRoleV2> signerRolesV2 = null;

	public List<SignerRoleV2> getSignerRolesV2() throws SimpleXAdESException {
		if (signerRolesV2 == null) {
			signerRolesV2 = loadSignerRolesV2();
		}
		return signerRolesV2;
	}

	private List<SignerRoleV2> loadSignerRolesV2() throws SimpleXAdESException {
		ElementDescriptor e = SignerRoleV2.ELEMENT;
		List<SignerRoleV2> elements = new ArrayList<SignerRoleV2>();
		int index = 0;
		for (Element element : findChildren(e)) {
			try {
				elements.add(new SignerRoleV2(element, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{e.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * Same pattern for SignerRoleV2 children, built through SignerRoleV2.create.
	 */
	public void addSignerRoleV2(final SignerRoleInfo role) throws SimpleXAdESException {
		try {
			getSignerRolesV2();
		} catch (SimpleXAdESException e) {
			// Do nothing
		}
		SignerRoleV2 newRoleV2 = SignerRoleV2.create(this, role);
		if (signerRolesV2 != null) {
			signerRolesV2.add(newRoleV2);
		}
	}

	/**
	 * Creates rather than looks up: a new element is built inside the given object's element,
	 * using that object's base URI.
	 */
	public static SignedSignatureProperties wrap(final XadesObjectElement signatureObject) throws SimpleXAdESException {
		return create(signatureObject.getElement(), signatureObject.getBaseURI());
	}

	public static SignedSignatureProperties create(final Element signatureObject, final String baseURI) throws SimpleXAdESException {
		try {
			Element rawParent = createElement(signatureObject.getOwnerDocument(), ELEMENT.getNamespaceUri(), ELEMENT.getLocalName(), signatureObject);
			insertElement(signatureObject, rawParent, getOrder());
			// The new wrapper starts with all eight caches null, so the first getter call on it
			// reads children from the fresh element.
			return new SignedSignatureProperties(rawParent, baseURI);
		} catch (XMLSecurityException e) {
			throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, new Object[]{ELEMENT.getLocalName(), signatureObject.getLocalName()}));
		}
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT.getLocalName();
	}

	public String getBaseNamespace() {
		return ELEMENT.getNamespaceUri();
	}

	/**
	 * Same order value as SignedDataObjectProperties.
	 */
	public static int getOrder() {
		return 4;
	}

}
