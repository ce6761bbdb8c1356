/*
 * Base checked exception for the adoc code that pairs a message with an error code of any enum
 * type; subclasses narrow getErrorCode to their own enum.
 */
package lt.meltelix.adoc;

public class AdocException extends Exception
{
    /**
     * Kept as the raw Enum type so that each subclass can store its own code enum here.
     */
    protected Enum errorCode;

    protected AdocException(Enum errorCode, String description)
    {
        super(description);
        this.errorCode = errorCode;
    }

    protected AdocException(Enum errorCode, String description, Throwable cause)
    {
        super(description, cause);
        this.errorCode = errorCode;
    }

    public Enum getErrorCode()
    {
        return errorCode;
    }

    public String getErrorDescription()
    {
        return getLocalizedMessage();
    }

    @Override
    public String toString()
    {
        // Builds, for example,
        // "lt.meltelix.adoc.AdocConfigurationException[UNKNOWN_SPECIFICATION]: bad spec"; the ": "
        // part is left off when the description is null.
        StringBuilder sb = new StringBuilder(getClass().getName()).append("[").append(errorCode.name()).append("]");
        String description = getLocalizedMessage();
        if (description != null)
        {
            sb.append(": ").append(description);
        }
        return sb.toString();
    }
}
