package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A policy qualifier item holding a user notice: its notice reference and explicit text.
 */
public interface SpUserNoticeInfo extends SigPolicyQualifierInfo {

	/**
	 * The notice reference and the explicit text are separate parts of the notice.
	 */
	NoticeRefInfo getNoticeRef();
	
	String getExplicitText();
}
