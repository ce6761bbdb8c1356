/*
 * Collects the outcome of checking each SignedInfo Reference of one signature, filing every
 * SignedData entry under the namespace of its QualifiedName, or in a separate internal set when
 * that namespace is null. Each SignedData gets a content type from whoever creates it. Its status,
 * element ID and whole-document flag are worked out lazily: the first call to getStatus,
 * getXmlElementId or isWholeDocument runs resolve with a caller-supplied SignedDataResolver, which
 * provides the referenced Document and the candidate signatures. Countersigned and XPath-selected
 * content is matched by parsing the referenced bytes and comparing the exclusive-canonical forms
 * of elements.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.util.XMLConversionException;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.container.validation.SignatureReference;
import lt.meltelix.pki.signatures.xades.elements.SignatureElements;
import lt.meltelix.pki.signatures.xades.util.QualifiedName;
import lt.meltelix.pki.signatures.xades.util.XadesUtils;

import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.transforms.Transforms;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds result of Signedinfo/Reference[] elements validation.
 * The {@link SignatureReference} is given to the constructor.
 */
public class SignatureValidationResult
{
	/**
	 * Outcome of resolve; toString yields the lower-case label, e.g. NOT_XML prints as not_xml.
	 */
	public enum SignedDataStatus
	{
		/**
		 * Reference is correct and is associated with some Document item
		 */
		CORRECT("correct"),
		/**
		 * Reference is empty (null getReferencedBytes).
		 */
		EMPTY("empty"),
		/**
		 * Reference points to binary data
		 */
		NOT_XML ("not_xml"),
		/**
		 * Attempt to canonicalize Reference has failed
		 */
		INVALID("invalid");
		
		private final String label;
		
		private SignedDataStatus(String label)
		{
			this.label = label;
		}
		
		@Override
		public String toString()
		{
			return label;
		}
	}
	
	/**
	 * The classification made when the entry is created; resolve switches on it to decide whether
	 * and how to look up the signed content in a resolved Document.
	 */
	public enum SignedContentType 
	{
		/**
		 * Signature is enveloped (whole document without signature element)
		 */
		ENVELOPED("enveloped"),
		/**
		 * Referenced data is binary (not XML document)
		 */
		BINARY("binary"),
		/**
		 * Signature signs entire XML document (its root element).
		 */
		XML ("xml"),
		/**
		 * Signature points directly to XML element with attribute ID
		 */
		XML_ELEMENT("xml_element"),
		/**
		 * Signature signs another (countersigned) signature
		 */
		SIGNATURE("signature"),
		/**
		 * Signature signs XML element via XPath transformation (not plain/direct Reference)
		 */
		TRANSFORMED ("transformed");
		
		private final String value;
		
		private SignedContentType(String value)
		{
			this.value = value;
		}
		
		@Override
		public String toString()
		{
			return value;
		}
	}
	
	/**
	 * Supplies what resolve needs from outside: a null from resolveDocument makes XML-like data
	 * NOT_XML, and a null from getSignatures makes a SIGNATURE entry INVALID.
	 */
	public interface SignedDataResolver
	{
		public Document resolveDocument(QualifiedName data);
		public Collection<XadesSignature> getSignatures(String namespace);
	}
	
	private SignatureReference signatureReference = null;
	/**
	 * Keyed by the non-null namespace of each entry's reference; entries with a null namespace go
	 * to unnamedData instead, so no entry sits in both.
	 */
	private Map<String,Set<SignedData>> signedDataByName;
	private Set<SignedData> unnamedData;
	
	/**
	 * Creates instance of SignatureValidationResult
	 * @param signatureReference signature that contains signed data to validate
	 */
	SignatureValidationResult(SignatureReference signatureReference)
	{
		super();
		
		this.signatureReference = signatureReference;
		this.signedDataByName = new HashMap<String,Set<SignedData>>();
		this.unnamedData =  new HashSet<SignedData>();
	}
	
	/**
	 * Routes by isInternal into hash sets; SignedData does not override equals, so only adding the
	 * very same instance twice is collapsed.
	 */
	void addData(SignedData data)
	{
		if (data.isInternal())
		{
			unnamedData.add(data);
		}
		else
		{
			String name = data.getReference().getNamespace();
			Set<SignedData> nameData = signedDataByName.get(name);
			if (nameData==null)
			{
				// Created on first use of a namespace, so every key maps to a non-empty set.
				nameData = new HashSet<>();				
				signedDataByName.put(name, nameData);
			}
			nameData.add(data);
		}
	}
	
	public Set<String> getNames()
	{
		// Returns the map's own key view rather than a copy, so it reflects later addData calls.
		return signedDataByName.keySet();
	}
	
	public Set<SignedData> getDataByName(String name)
	{
		// Returns null for a namespace that was never added, and never returns internal entries.
		return signedDataByName.get(name);
	}
	
	public Set<SignedData> getAllData()
	{
		// Builds a fresh set on each call, so changing it does not affect this result.
		Set<SignedData> set = new HashSet<SignedData>();
		for(Set<SignedData> namedSet : signedDataByName.values())
		{
			set.addAll(namedSet);
		}
		set.addAll(unnamedData);
		return set;
		
	}
	
	public SignatureReference getSignatureReference()
	{		
		return signatureReference;
	}
	
	private static Element findElementById(Document document, String id)
	{
		return XadesUtils.findElementByAttribute(document, "ID", id);
	}

	/**
	 * Compares both elements after exclusive canonicalization
	 */
	private static boolean canonicalEquals(Element e1, Element e2)
	{
		try
		{
			// Each element is transformed with a Transforms bound to its own owner document,
			// because the two elements can come from different documents, such as parsed reference
			// bytes and a signature's DOM.
			Transforms transforms = new Transforms(e1.getOwnerDocument());
			transforms.addTransform("http://www.w3.org/2001/10/xml-exc-c14n#");
			XMLSignatureInput signatureInput = new XMLSignatureInput(e1);
			XMLSignatureInput outputInput1 = transforms.performTransforms(signatureInput);
			
			transforms = new Transforms(e2.getOwnerDocument());
			transforms.addTransform("http://www.w3.org/2001/10/xml-exc-c14n#");
			signatureInput = new XMLSignatureInput(e2);
			XMLSignatureInput outputInput2 = transforms.performTransforms(signatureInput);
			
			byte[] output1 = outputInput1.getBytes();
			byte[] output2 = outputInput2.getBytes();
			
			// Byte-for-byte equality of the two canonical forms decides the match, so any
			// difference that survives exclusive canonicalization makes the elements unequal.
			return Arrays.equals(output1, output2);
		}
		catch (Exception e)
		{
		}
		// Any failure during transformation counts as no match rather than as an error.
		return false;
	}

	@Override
	public String toString() 
	{
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName()).append(" signatures: ").append(getSignatureReference()).append(" signed data:\r\n");
		
		// Only included entries are listed, so a reference to the signature's own SignedProperties
		// is left out.
		for(SignedData data : getAllData())
		{
			if (data.isIncluded())
			{
				builder.append("    - ").append(data).append("\r\n");
			}
		}
		return builder.toString();
	}	
	
	public static class SignedData
	{
		private QualifiedName reference;
		private SignedContentType contentType;
		/**
		 * True when the reference targets this signature's own SignedProperties; such entries are
		 * kept in the result but excluded by isIncluded.
		 */
		private boolean ownElement = false;
		private byte[] content;
		
		private SignedDataStatus status = null;
		private String xmlElementId;
		/**
		 * Starts true only for the XML content type; resolve may overwrite it together with status
		 * and xmlElementId.
		 */
		private boolean wholeDocument;
		
		SignedData(QualifiedName reference, SignedContentType contentType, 
				boolean ownElement,
				String xmlElementId,
				byte[] referencedContent
		)
		{
			super();
			this.reference = reference;
			this.contentType = contentType;
			this.ownElement = ownElement;
			this.xmlElementId = xmlElementId;
			this.wholeDocument = contentType == SignedContentType.XML;			
			this.content = referencedContent; // could be null, so use getContent()
		}
		
		private void setStatus(SignedDataStatus status)
		{
			this.status = status;
		}
		
		private void setResolved(SignedDataStatus status, String xmlElementId, boolean wholeDocument)
		{
			this.status = status;
			this.xmlElementId = xmlElementId;
			this.wholeDocument = wholeDocument;
		}
		
		public QualifiedName getReference()
		{
			return reference;
		}
		
		public SignedContentType getContentType()
		{
			return contentType;
		}

		/**
		 * Returns the status, resolving the data on first use
		 */
		public SignedDataStatus getStatus(SignedDataResolver resolver)
		{
			// Once resolve has set a status, later calls return it without consulting the resolver
			// again.
			if (status==null)
			{
				resolve(this, resolver);
			}
			return status;
		}

		public boolean isInternal()
		{
			return reference.getNamespace()==null;
		}

		/**
		 * Returns true unless the reference points to the signature's own signed properties
		 */
		public boolean isIncluded()
		{
			return !ownElement;
		}
		
		
		public String getXmlElementId(SignedDataResolver resolver)
		{
			if (status==null)
			{
				resolve(this, resolver);
			}
			return xmlElementId;
		}
		
		public boolean isWholeDocument(SignedDataResolver resolver)
		{
			if (status==null)
			{
				resolve(this, resolver);
			}
			return wholeDocument;
		}

		public byte[] getContent() {
			return content;
		}
		/**
		 * Calculates and fills in status, xmlElementId and wholeDocument
		 */
		private static boolean resolve(SignedData data, SignedDataResolver resolver)
		{
			SignedContentType contentType = data.getContentType();			
			// ENVELOPED and BINARY are accepted as CORRECT without any document lookup; the four
			// XML-like types first need the resolver's Document.
			switch(contentType)
			{
				case ENVELOPED:				
				case BINARY:
					data.setStatus(SignedDataStatus.CORRECT); // failed elsewhere
					return true;
				case SIGNATURE:
				case TRANSFORMED:
				case XML:
				case XML_ELEMENT:
					Document doc = resolver.resolveDocument(data.getReference());
					if (doc==null)
					{
						// No Document for the reference means the target is treated as non-XML.
						data.setStatus(SignedDataStatus.NOT_XML);
						return false;
					}
					switch(contentType)
					{
						case XML:
						{
							Element root = doc.getDocumentElement();
							// XML content takes the root's ID attribute as the element id and
							// marks the whole document as signed.
							String id = root.getAttributeNS(null, "ID");
							data.setResolved(SignedDataStatus.CORRECT, id, true);
							return true;
						}
						case XML_ELEMENT:
						{
							if (data.wholeDocument)
							{
								Element root = doc.getDocumentElement();
								String id = root.getAttributeNS(null, "ID");
								data.setResolved(SignedDataStatus.CORRECT, id, true);
								return true;
							}
							else
							{
								// Uses the id set at creation, taken from the XPath or the
								// SignedProperties Id; if no element carries it, the result is
								// EMPTY.
								String id = data.xmlElementId;
								Element element = findElementById(doc,id);
								if (element==null)
								{
									data.setStatus(SignedDataStatus.EMPTY);
									return false;
								}
								// Whole document is set only when the id equals the root's ID
								// attribute, e.g. id "a" with root ID "a" gives true, root ID "b"
								// gives false.
								boolean wholeDoc = idMatches(id, doc);
								data.setResolved(SignedDataStatus.CORRECT, id, wholeDoc);
								return true;
							}
						}
						case SIGNATURE:
						{
							// find the countersigned signature among the signatures of the same namespace
							Collection<XadesSignature> signatures = resolver.getSignatures(data.getReference().getNamespace());
							if (signatures!=null)
							{
								// canonicalize signed data
								Element originalTarget = findSignedElement(data);
								if (originalTarget==null)
								{
									return false;
								}
								// canonicalize unique elements
								for(XadesSignature signature : signatures)
								{
									SignatureElements signatureElements = signature.getSignatureElements();
									
									Element element = signatureElements.getElement();
									// The first signature whose element canonicalizes to the same
									// bytes wins; its Id becomes the xmlElementId, and the entry
									// never counts as the whole document.
									if (element!=null && canonicalEquals(element, originalTarget))
									{
										data.setResolved(SignedDataStatus.CORRECT, signatureElements.getId(), false);
										return true;
									}
								}
							}

							// Reached when no candidate matches or the resolver gave no
							// signatures.
							data.setStatus(SignedDataStatus.INVALID);
							return false;
						}
						case TRANSFORMED:
						{
							// canonicalize original selected element
							Element originalTarget = findSignedElement(data);
							if (originalTarget==null)
							{
								return false;
							}
							
							// try to resolve via ID
							String id = originalTarget.getAttributeNS(null, "ID");
							if (id!=null)
							{
								Element element = findElementById(doc,id);
								if (element!=null && canonicalEquals(element, originalTarget))
								{
									boolean wholeDoc = idMatches(id, doc);
									data.setResolved(SignedDataStatus.CORRECT, id, wholeDoc);
									return true;
								}
							}
							data.setStatus(SignedDataStatus.INVALID);
							return false;							
						}
						default:
							return false;
					}
					default:
						// The outer switch names all six constants, so this is hit only by a
						// constant added to the enum later.
						throw new RuntimeException("Unknown signed content type: "+contentType);
			}
		}
		
		private static Element findSignedElement(SignedData data)
		{
			byte[] referencedData = data.getContent();
			// Null bytes, which also result when fetching them failed at creation, or zero-length
			// bytes give EMPTY.
			if (referencedData == null || referencedData.length < 1)
			{
				data.setStatus(SignedDataStatus.EMPTY);
				return null;
			}
			Element originalTarget = parseSingleElement(referencedData);
			if (originalTarget==null)
			{
				data.setStatus(SignedDataStatus.INVALID);
				return null;
			}
			return originalTarget;
		}
		
		private static Element parseSingleElement(byte[] reference)
		{
			List<Element> elements = parseElements(reference);
			// Exactly one top-level element is required; zero elements, two sibling elements or a
			// parse failure all yield null.
			return elements!=null && elements.size()==1 ? elements.get(0) : null;
		}

		private static List<Element> parseElements(byte[] reference)
		{
			try
			{
				// Wrapping in a synthetic Root lets a fragment with several top-level nodes parse,
				// and declares the xsi prefix in case the fragment uses it without declaring it.
				Document doc = DomUtils.parse("<Root xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" >"+
					DataUtils.decodeUtf8(reference) + "</Root>");
				return  DomUtils.childElements(doc.getDocumentElement());
			} catch (XMLConversionException e)
			{
				return null; // decoded bytes do not constitute proper DOM XML tree
			}
			
		}

		private static boolean idMatches(String xmlElementId, Document doc)
		{
			Element root = doc.getDocumentElement();
			String id = root.getAttributeNS(null, "ID");
			// True means the identified element shares its ID with the document root.
			return id!=null && xmlElementId.equals(id);
		}
		
		@Override
		public String toString() 
		{
			StringBuilder builder = new StringBuilder();
			builder
				.append(getReference())
				.append(" [ ")
				.append(getContentType())
				.append(", isInternal: ").append(isInternal())
				.append(", signed xmlElemID: ").append(xmlElementId)
				.append(" ]");
			return builder.toString();
		}	
	}
}
