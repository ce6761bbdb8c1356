/*
 * Turns the References of an XML signature's SignedInfo into a SignatureValidationResult, one
 * SignedData per Reference in SignedInfo order. Each Reference is classified by its URI, its Type
 * attribute and its transform chain, and for some types its referenced bytes are captured so
 * resolve can compare them later. A structural error in any Reference aborts the whole loop with a
 * SimpleXAdESException that names the Reference index.
 */
package lt.meltelix.pki.signatures.xades.validation;

import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.container.validation.SignatureReference;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedProperties;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;
import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;
import lt.meltelix.pki.signatures.xades.util.QualifiedName;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.util.XPathStrings;
import lt.meltelix.pki.signatures.xades.util.XadesUtils;
import lt.meltelix.pki.signatures.xades.validation.SignatureValidationResult.SignedContentType;
import lt.meltelix.pki.signatures.xades.validation.SignatureValidationResult.SignedData;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureException;
import org.apache.xml.security.transforms.Transform;
import org.apache.xml.security.transforms.TransformationException;
import org.apache.xml.security.transforms.Transforms;
import org.w3c.dom.Element;

public class SignedDataValidator 
{
	public static SignatureValidationResult validateSignedData(
		SignatureReference signature,
		XMLSignature xmlSignature,
		IdentifierConverter converter
	) throws SimpleXAdESException
	{
		SignedInfo info = xmlSignature.getSignedInfo();
		// Looked up once so every Reference can be compared against the signature's own
		// SignedProperties Id; null when that Id is not available.
		String signedPropertiesId = getSignedPropertiesId(xmlSignature);
		
		SignatureValidationResult result = new SignatureValidationResult(signature);
		int len = info.getLength();
		for(int i = 0; i < len; i++)
		{
			try
			{				
				SignedData data = createSignedData(info.item(i), converter, signedPropertiesId, i);
								
				result.addData(data);
			}
			catch (XMLSecurityException e)
			{
				// Tagged with the failing index, e.g. Reference[2], and ends the whole validation
				// of signed data.
				ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, "Reference["+i+"]");
				throw new SimpleXAdESException(error);
			}
		}
		return result;
	}

	/**
	 * Returns the Id attribute of the SignedProperties element, or null if it is not available
	 */
	private static String getSignedPropertiesId(XMLSignature signature)
	{
		try 
		{
			QualifyingProperties qProperties = XadesUtils.getQualifyingProperties(signature);
			if (qProperties==null)
			{
				return null;
			}
			SignedProperties sProperties = qProperties.getSignedProperties();
			if (sProperties==null)
			{
				return null;
			}
			return XadesObjectElement.getAttribute(sProperties.getElement(), "Id");
		} 
		catch (SimpleXAdESException e) 
		{
			// A failure to read the properties is handled like their absence, so no Reference is
			// then matched as the signature's own SignedProperties.
			return null;
		}
	}

	private static SignedData createSignedData(Reference ref, IdentifierConverter converter, String signedPropertiesId, int idx)
			throws SimpleXAdESException
	{
		// Determine the URI of the signed item
		QualifiedName qName = converter.parse(ref.getURI());
		String namespace =  qName.getNamespace();
		String localName = qName.getLocalName();
		boolean xadesObject = false;
		// Only a Reference with a null or empty namespace can target the SignedProperties, and its
		// local name must equal that Id exactly.
		if (namespace==null || namespace.length()<1) // XAdES object identified by Id				
		{
			xadesObject = localName!=null && localName.equals(signedPropertiesId);
		}
		// Countersignatures are recognised only by the Reference Type; the SignedProperties test
		// runs first, so a SignedProperties reference never becomes SIGNATURE.
		boolean countersigned = "http://uri.etsi.org/01903#CountersignedSignature".equals(ref.getType());

		String xmlElementId = null;
		SignedContentType contentType;
		
		if (xadesObject)
		{
			contentType = SignedContentType.XML_ELEMENT;					
			xmlElementId = signedPropertiesId;
		}
		else if (countersigned)
		{
			contentType = SignedContentType.SIGNATURE;
		}
		else
		{
			Transforms transforms;
			try
			{
				transforms = ref.getTransforms();
			} catch (XMLSecurityException e)
			{
				ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, "Reference["+idx+"]");
				throw new SimpleXAdESException(error);
			}
			// A Reference with no transforms at all is classed as binary content.
			if(transforms==null)
			{
				contentType = SignedContentType.BINARY;
			}
			else
			{
				// TRANSFORMED is the fallback, kept unless the chain has exactly two transforms
				// and the second is among DigestFactory's allowed algorithms.
				contentType = SignedContentType.TRANSFORMED;
				
				if(transforms.getLength()==2)
				{
					try
					{
						Transform transform1 = transforms.item(0);
						Transform transform2 = transforms.item(1);
						String trant1 = transform1.getURI();
						String trant2 = transform2.getURI();
						Set<String> allowedTransforms = DigestFactory.getTransformAlgorithms();
						if(Transforms.TRANSFORM_ENVELOPED_SIGNATURE.equals(trant1) && allowedTransforms.contains(trant2))
						{
							contentType = SignedContentType.ENVELOPED;
						}
						else if (Transforms.TRANSFORM_XPATH.equals(trant1) && allowedTransforms.contains(trant2))
						{
							// XPath selecting either the whole document or an element by Id
							List<Element> xpathElems = XadesObjectElement.getChildren(transform1.getElement(), "http://www.w3.org/2000/09/xmldsig#", "XPath");
							// Only a single XPath child is interpreted; zero or several leave the
							// type TRANSFORMED.
							if (xpathElems.size()==1)
							{
								try
								{
									String xpath = XadesObjectElement.getTextValue(xpathElems.get(0));
									if (XPathStrings.isRootPath(xpath))
									{
										contentType = SignedContentType.XML;
									}
									else
									{
										// A non-root XPath gives XML_ELEMENT only when an Id can
										// be extracted from it; otherwise the type stays
										// TRANSFORMED.
										xmlElementId = XPathStrings.extractId(xpath);
										if (xmlElementId!=null)
										{
											contentType = SignedContentType.XML_ELEMENT;
										}
									}
								} catch (SimpleXAdESException e)
								{	
									// Wraps the original error as the cause of a new one that
									// names the Reference index.
									ErrorItem error = e.getError();
									error.captureStackTrace(e);
									ErrorItem error2 = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, error, "Reference["+idx+"]");
									throw new SimpleXAdESException(error2);
								}
							}
						}	
					}
					catch(TransformationException e)
					{
						// transforms could not be read; content type stays TRANSFORMED
					}
				}
			}
		}

		byte[] referencedBytes = null;
		// Bytes are fetched only for these three types, and resolve parses them for SIGNATURE and
		// TRANSFORMED; XML, XML_ELEMENT and BINARY entries keep null content.
		if(contentType==SignedContentType.TRANSFORMED || contentType == SignedContentType.SIGNATURE || contentType == SignedContentType.ENVELOPED)
		{
			try
			{
				referencedBytes=ref.getReferencedBytes();
			} catch (XMLSignatureException e)
			{
				// We leave referenced bytes as null
			}
		}

		// ownElement is the SignedProperties match, which makes isIncluded hide this entry.
		SignedData data = 
			new SignedData(
				qName,
				contentType,
				xadesObject,
				xmlElementId,
				referencedBytes
			);	
		return data;
	}

	
}
