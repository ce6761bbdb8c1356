package lt.meltelix.pki.signatures.validation.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;

/**
 * NoException validation API. This class encapsulates errors occured during validation, may not contain, may contain errors and / or more warnings.
 * 
 *
 */
public class ValidationErrorList {

	private List<ErrorItem> errors = new ArrayList<>();
	private List<ErrorItem> warnings = new ArrayList<>();
	
	/**
	 * Add a single error to the errorList
	 * @param e
	 */
	public void addError(ErrorItem e) {
		errors.add(e);
	}
	
	/**
	 * Add a list of single errors
	 * @param errorList
	 */
	public void addErrors(List<ErrorItem> errorList) {
		if (errorList != null)
			this.errors.addAll(errorList);
	}
	
	/**
	 * @return true if this validation process terminated with errors
	 */
	public boolean hasErrors() {
		return errors.size() > 0;
	}
	
	
	/**
	 * @return list of errors
	 */
	public List<ErrorItem> getErrors() {
		// Returns the live list; changes by callers affect hasErrors and toString.
		return errors;
	}
	

	/**
	 * Add a single error to warnings
	 * @param e
	 */
	public void addWarning(ErrorItem e) {
		warnings.add(e);
	}
	
	/**
	 * Add a list of warnings to the errorList
	 * @param warnList
	 */
	public void addWarnings(List<ErrorItem> warnList) {
		if (warnList != null)
			this.warnings.addAll(warnList);
	}

	/**
	 *  @return true if this validation process completed with warnings
	 */
	public boolean hasWarnings() {
		return warnings.size() > 0;
	}
	
	
	/**
	 * @return list of warnings
	 */
	public List<ErrorItem> getWarnings() {
		return warnings;
	}

	public boolean hasIssues() {
		return hasErrors() || hasWarnings();
	}
	
	
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		s.append("ValidationErrorList:");
		
		// The null checks never hold here since both lists are set at construction and never
		// reassigned.
		if (errors != null && errors.size() > 0) {
			s.append("  - Found validation errors (" 
						+ errors.size()  + ") : \r\n");
			appendErrorItems(s, errors);
		} else {
			s.append("  - NO validation Errors ! \r\n");
		}
		
		if (warnings != null && warnings.size() > 0) {
			s.append("  - Found Warnings (" 
						+ warnings.size()  + ") : \r\n");
			appendErrorItems(s, warnings);
		} else {
			s.append("  - NO validation Warnings ! \r\n");
		}
		
		return s.toString();
	}
	
	/**
	 * Append error items list to log 
	 * @param s - string builder
	 * @param itemList - list to append
	 */
	public static void appendErrorItems(StringBuilder s, List<ErrorItem> itemList) {
		if (itemList != null) {
			for(int i = 0; i < itemList.size(); i++) {
				ErrorItem item = itemList.get(i);
				
				// Numbering starts at 1 for display, while the list index starts at 0.
				s.append(i + 1).append(". (").append(item.getCode()).append("): ")
					.append(item.getMessage()).append("\r\n");
				
				// The stack trace is written with a PrintWriter into a StringWriter, so the whole
				// trace ends up inline in the report after the cause message.
				if (item.getCause() != null) {
					StringWriter sw = new StringWriter();
					PrintWriter pw = new PrintWriter(sw);
					item.getCause().printStackTrace(pw);

					s.append("    cause: ").append(item.getCause().getMessage()).append("\r\n")
							.append(sw).append("\r\n");
				}
			}
		}
	}
	
}
