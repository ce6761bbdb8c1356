/*
 * Exposes an object's XAdES property type and its DOM element.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;

import org.w3c.dom.Element;

public interface TypedObject {
    XadesProperty getPropertyType();
    Element getElement();
}
