package lt.meltelix.pki.signatures.util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class XmlParser
{

	private static final byte[] openBracket = "<".getBytes();
	private static final byte[] closeBracket = ">".getBytes();
	private static final byte[] commentOpen = "<!--".getBytes();
	private static final byte[] commentClose = "-->".getBytes();
	private static final byte[] piClose = "?>".getBytes();


	/**
	 * @param inputStream source for XML document
	 * @param validating parser will validate document if true
	 * @param namespaceAware parser will provide namespace information if true
	 * @param handler parser SAX handler
	 */
	static public void parse2(InputStream inputStream, boolean validating, boolean namespaceAware, DefaultHandler handler) throws SAXException, IOException
	{
		parse3( new InputSource( inputStream ), validating, namespaceAware, handler );
	}


	/**
	 * @param inputSource source for XML document
	 * @param validating parser will validate document if true
	 * @param namespaceAware parser will provide namespace information if true
	 * @param handler parser SAX handler
	 */
	static public void parse3(InputSource inputSource, boolean validating, boolean namespaceAware, DefaultHandler handler) throws SAXException, IOException
	{

		try
		{
			// A new factory per call, so the feature settings below never leak between callers.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setValidating( validating );
			factory.setNamespaceAware( namespaceAware );
			// Do not resolve external entities
			factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			// Both external entity kinds are off so the parser fetches no outside files or URLs
			// while reading the document.
			factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			// Do not load an external DTD named in the document type declaration
			factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );

			SAXParser saxParser = factory.newSAXParser();
			saxParser.parse( inputSource, handler );
		} catch (ParserConfigurationException e)
		{
			// Configuration failure is wrapped unchecked, as it comes from the platform parser and
			// not from the document.
			throw new RuntimeException( e );
		}
	}

}
