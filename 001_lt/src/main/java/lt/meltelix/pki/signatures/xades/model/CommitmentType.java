/*
 * Identifies signature commitment types: constants for six ETSI commitment URIs, plus constructors
 * for custom URIs. Each constructor narrows to the IdentifierValue form and passes it to
 * QualifiedIdentifier, which stores the description and turns the qualifier list into
 * documentation references.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeIdInfo;
import lt.meltelix.pki.signatures.xades.elements.model.IdentifierInfo.Qualifier;

public class CommitmentType extends QualifiedIdentifier implements CommitmentTypeIdInfo {

  
  /**
   * The constants pass no qualifier and a null list, so their getDocumentationReferences returns
   * null and only the URI and description are set.
   */
  public static final CommitmentType PROOF_OF_ORIGIN = new CommitmentType(
      "http://uri.etsi.org/01903/v1.2.2#ProofOfOrigin",
      null,
      "Indicates that the signer recognizes to have created, approved and sent the signed data object", null);

  public static final CommitmentType PROOF_OF_RECEIPT = new CommitmentType(
      "http://uri.etsi.org/01903/v1.2.2#ProofOfReceipt",
      null,
      "Indicates that signer recognizes to have received the content of the signed data object", null);

  public static final CommitmentType PROOF_OF_DELIVERY = new CommitmentType(
      "http://uri.etsi.org/01903/v1.2.2#ProofOfDelivery",
      null,
      "Indicates that the TSP providing that indication has delivered a signed data object in a local store accessible to the recipient of the signed data object",
      null);

  public static final CommitmentType PROOF_OF_SENDER = new CommitmentType(
      "http://uri.etsi.org/01903/v1.2.2#ProofOfSender",
      null,
      "Indicates that the entity providing that indication has sent the signed data object (but not necessarily created it", null);

  public static final CommitmentType PROOF_OF_APPROVAL = new CommitmentType(
      "http://uri.etsi.org/01903/v1.2.2#ProofOfApproval",
      null,
      "Indicates that the signer has approved the content of the signed data object", null);

  public static final CommitmentType PROOF_OF_CREATION = new CommitmentType(
      "http://uri.etsi.org/01903/v1.2.2#ProofOfCreation",
      null,
      "Indicates that the signer has created the signed data object (but not necessarily approved, nor sent it)", null);

  /**
   * Only the URI is set; the qualifier, the description and the documentation references stay
   * null.
   */
  public CommitmentType(String value) {
    this(value, null, null, null);
  }

  /**
   * The value and its qualifier are paired into an IdentifierValue. The qualifiers list becomes
   * the documentation reference URIs, not identifier qualifiers.
   */
  public CommitmentType(String value, Qualifier type, String description, List<String> qualifiers) {
    this(new IdentifierValue(value, type), description, qualifiers);
  }

  public CommitmentType(IdentifierValue value, String description, List<String> qualifiers) {
    super(value, description, qualifiers);
  }

}
