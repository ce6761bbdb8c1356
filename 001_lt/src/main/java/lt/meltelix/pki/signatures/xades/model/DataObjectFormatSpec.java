/*
 * Describes the format of one signed data object. All values are fixed when the object is built
 * and read back through getters, without validation.
 */
package lt.meltelix.pki.signatures.xades.model;

import lt.meltelix.pki.signatures.xades.elements.model.DataObjectFormatInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ObjectIdentifier;

/**
 * A data object format: the object reference uri, description, object identifier, MIME type and
 * encoding.
 */
public class DataObjectFormatSpec implements DataObjectFormatInfo {

  private String description;
  private ObjectIdentifier identifier;
  private String mimeType;
  private String encoding;
  private String uri;

  public DataObjectFormatSpec(){

  }

  /**
   * The uri is what getObjectReference returns. A QualifiedIdentifier is accepted but exposed only
   * through its ObjectIdentifier interface. Any argument may be null, and the no-arg constructor
   * leaves every getter returning null.
   */
  public DataObjectFormatSpec(String uri, String description, QualifiedIdentifier identifier, String mimeType, String encoding) {
    super();
    this.uri = uri;
    this.description = description;
    this.identifier = identifier;
    this.mimeType = mimeType;
    this.encoding = encoding;
  }


  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public ObjectIdentifier getObjectIdentifier() {
    return this.identifier;
  }

  @Override
  public String getMimeType() {
    return this.mimeType;
  }

  @Override
  public String getEncoding() {
    return this.encoding;
  }

  @Override
  public String getObjectReference() {
    return this.uri;
  }



}
