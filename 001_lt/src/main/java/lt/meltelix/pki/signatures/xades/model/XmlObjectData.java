/*
 * Carries the content of one XAdES object: text, attributes and DOM elements; ClaimedRole extends
 * it. Text and attributes are fixed at construction, while elements accumulate through addElement.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.xades.elements.model.XadesObjectData;

import org.w3c.dom.Element;

/**
 * Holder for one object's data. Elements are collected lazily, while children are never assigned
 * here, so getChildren always returns null.
 */
public class XmlObjectData implements XadesObjectData {

  private String text;
  private List<NestedElement> children;
  private Set<Attribute> attributes;
  private List<Element> elements;


  /**
   * Attributes may be null; ClaimedRole passes null.
   */
  public XmlObjectData(String text, Set<Attribute> attributes) {
    super();
    this.text = text;
    this.attributes = attributes;
  }

  public void addElement(Element element) {
    // The list is created on the first add, so getElements returns null rather than an empty list
    // until then. Elements keep their call order.
    if (elements == null) {
      elements = new ArrayList<>();
    }
    elements.add(element);
  }


  @Override
  public String getText() {
    return text;
  }


  @Override
  public List<NestedElement> getChildren() {
    return children;
  }


  @Override
  public Set<Attribute> getAttributes() {
    return this.attributes;
  }


  @Override
  public List<Element> getElements() {
    return this.elements;
  }

}
