package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * A transform item naming a subject and its manifest-style info.
 */
public interface SubjectDetails extends TransformInfo {

	Manifest2 getSubjectInfo();
	
	String getSubjectName();
}
