/*
 * Checks a DOM element against an XML schema and reports any failure as an ErrorItem. Each public
 * overload ends in validateSource, which runs a new Validator whose handler writes errors and
 * fatal errors into a text buffer and drops warnings. A non-empty buffer becomes one
 * XML_SCHEMA_VALIDATION_FAILED item carrying the type, the joined messages and, when present, the
 * element's local name.
 */
package lt.meltelix.pki.signatures.validation.xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.Validator;

import lt.meltelix.pki.signatures.validation.ErrorItem;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public final class SchemaValidator
{
	private static class CollectingErrorHandler implements ErrorHandler
	{
		// ~ Fields
		// ......................................................................................
		StringBuilder buffer = new StringBuilder();

		// ~ Methods
		// ................................................................................
		@Override
		public void warning(SAXParseException exception) throws SAXException
		{
		}

		/**
		 * The handler returns without throwing, so the validator carries on after ordinary errors
		 * and several lines can collect.
		 */
		@Override
		public void error(SAXParseException exception) throws SAXException
		{
			buffer.append("Error: ").append(exception.getMessage()).append(";\r\n");
		}

		@Override
		public void fatalError(SAXParseException exception) throws SAXException
		{
			buffer.append("Fatal Error: ").append(exception.getMessage()).append(";\r\n");
		}

		public StringBuilder getBuffer()
		{
			return buffer;
		}
	}

	public static ValidationResult validate(SchemaProvider schemaProvider, Element element)
	{
		return validate(schemaProvider.getSchema(), element);
	}

	public static ValidationResult validate(Schema schema, Element element)
	{
		return validate(schema, element, null);
	}

	public static ValidationResult validate(SchemaProvider schemaProvider, Element element, String type)
	{
		return validate(schemaProvider.getSchema(), element, type);
	}

	public static ValidationResult validate(Schema schema, Element element, String type)
	{
		try
		{
			// getLocalName is null for DOM Level 1 elements, which selects the ErrorItem form
			// without a node name.
			return validateSource(schema, new DOMSource(element), type, element.getLocalName());
		} // end try
		catch (IOException ex)
		{
			// IOException from the validator is rethrown unchecked.
			throw new RuntimeException(ex);
		} // end catch
	}

	private static ValidationResult validateSource(Schema schema, Source source, String type, String nodeName)
			throws IOException
	{
		final ValidationResult valid = new ValidationResult();

		final Validator validator = schema.newValidator();

		// collects errors reported during validation
		final CollectingErrorHandler handler = new CollectingErrorHandler();
		validator.setErrorHandler(handler);

		// This is the same buffer the handler appends to, so messages written during validate show
		// up here.
		final StringBuilder buffer = handler.getBuffer();

		try
		{
			validator.validate(source);
		} // end try
		catch (SAXException ex)
		{
			// the exception itself is reported only when the handler collected nothing
			if (buffer.length() == 0)
			{
				// Without this, a SAXException the handler never saw would leave the buffer empty
				// and the element would pass.
				buffer.append(ex);
			}
		} // end catch

		if (buffer.length() > 0)
		{
			// A null type becomes "". For example, local name "Foo" gives an item with type "",
			// the buffered text and "Foo".
			valid.addError(nodeName != null ? new ErrorItem(ErrorItem.XmlError.XML_SCHEMA_VALIDATION_FAILED, type != null ? type : "", buffer.toString(), nodeName) //$NON-NLS-1$
			: new ErrorItem(ErrorItem.XmlError.XML_SCHEMA_VALIDATION_FAILED, type != null ? type : "", buffer.toString())//$NON-NLS-1$
			);
		} // end if

		return valid;
	}

	/**
	 * The error list is created on the first addError, so getErrors returns null rather than an
	 * empty list after a pass; isValid treats null and empty alike.
	 */
	public static final class ValidationResult
	{
		// ~ Fields
		// ......................................................................................

		private List<ErrorItem> errors;

		// ~ Constructors
		// .................................................................................

		private ValidationResult()
		{
		}

		// ~ Methods
		// ..................................................................................

		private void addError(ErrorItem error)
		{
			if (this.errors == null)
			{
				this.errors = new ArrayList<ErrorItem>();
			} // end if

			this.errors.add(error);
		}

		public final boolean isValid()
		{
			return errors == null || errors.isEmpty();
		}

		public final boolean hasErrors()
		{
			return !isValid();
		}

		public final List<ErrorItem> getErrors()
		{
			return errors;
		}
	}
}
