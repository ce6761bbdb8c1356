package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A transform item naming a subject and its manifest-style info.
 */
public interface SubjectDetails extends TransformInfo {

	NoticeRefInfo getSubjectInfo();
	
	String getSubjectName();
}
