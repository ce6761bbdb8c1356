package lt.meltelix.signa.desktop;

import java.text.MessageFormat;

import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.LocalizedResources;

/**
 * Application custom exception for which a specific error message are desired. Actual
 * message is retrieved from localized resources matching given {@link #errorCode}
 * with message template formatted by arguments
 */
public class ApplicationException extends Exception implements Localizable
{
    /**
     * Possible error codes
     */
    public enum ErrorCode
    {
        INVALID_MAIN_FILE_TYPE, INVALID_APPENDIX_FILE_TYPE, INVALID_ATTACHMENT_FILE_TYPE,
        ERROR_OPENING_CONTAINER, ERROR_READING_FILE;
    }

    // Error code to distinguish error messages
    private ErrorCode errorCode;

    // Arguments used to insert into actual error message template
    private Object[] arguments;

    /**
     * Creates application exception with specified error code and error message arguments
     * 
     * @param errorCode exception error code
     * @param arguments arguments used for actual error message generation
     */
    public ApplicationException(ErrorCode errorCode, Object... arguments)
    {
        // The plain message is the code name, so getMessage stays readable without the resource
        // bundle.
        super(errorCode.name());
        this.errorCode = errorCode;
        this.arguments = arguments;
    }

    @Override
    public String getLocalizedMessage()
    {
        // The bundle is looked up by runtime class and keyed by enum name, e.g.
        // ERROR_OPENING_CONTAINER. MessageFormat fills {0}, {1} from the arguments in order.
        String template = LocalizedResources.getBundle(getClass()).getString(errorCode.name());
        // Falls back to the bare code name when no template is found.
        return template != null ? MessageFormat.format(template, arguments) : errorCode.name();
    }
}
