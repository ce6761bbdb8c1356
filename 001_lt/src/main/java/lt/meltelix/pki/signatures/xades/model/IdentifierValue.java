/*
 * Pairs an identifier string with an optional qualifier; QualifiedIdentifier holds one as the
 * identifier of an object identifier.
 */
package lt.meltelix.pki.signatures.xades.model;

import lt.meltelix.pki.signatures.xades.elements.model.IdentifierInfo;
import lt.meltelix.pki.signatures.xades.elements.model.IdentifierInfo.Qualifier;

public class IdentifierValue implements IdentifierInfo {

  private String identifierValue;
  private Qualifier identifierType = null;

  /**
   * Either value may be null; neither is checked.
   */
  public IdentifierValue(String identifierValue, Qualifier identifierType){
    this.identifierValue = identifierValue;
    this.identifierType = identifierType;
  }


  @Override
  public String getValue() {
    return identifierValue;
  }

  @Override
  public Qualifier getQualifier() {
    return identifierType;
  }

}
