/*
 * An object identifier made of an identifier value, an optional description and optional
 * documentation URIs; CommitmentType extends it and DataObjectFormatSpec accepts it. The URI list
 * is wrapped in a private holder so it can be returned as a UriList.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.IdentifierInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ObjectIdentifier;
import lt.meltelix.pki.signatures.xades.elements.model.UriList;

public class QualifiedIdentifier implements ObjectIdentifier {

  private IdentifierValue identifier;
  private String description = null;
  private DocumentationReferences qualifiers = null;

  /**
   * The identifier and description are stored without checks and may be null.
   */
  public QualifiedIdentifier(IdentifierValue identifier, String description, List<String> qualifiers) {
    this.identifier = identifier;
    this.description = description;
    // An empty list is normalised to null, so callers can treat a null getDocumentationReferences as "no
    // documentation references" and never see an empty holder.
    if (qualifiers == null || qualifiers.isEmpty()) {
      this.qualifiers = null;
    } else {
      this.qualifiers = new DocumentationReferences(qualifiers);
    }
  }

  @Override
  public IdentifierInfo getIdentifier() {
    return identifier;
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public UriList getDocumentationReferences() {
    return this.qualifiers;
  }

  /**
   * A thin UriList adapter over the caller's list. The list is kept by reference, so later changes
   * to it show through getUris.
   */
  private static class DocumentationReferences implements UriList {

    private List<String> references;

    private DocumentationReferences(List<String> list) {
      this.references = list;
    }

    @Override
    public List<String> getUris() {
      return this.references;
    }



  }

}
