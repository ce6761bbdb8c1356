/*
 * Builds the JAX-WS client for the MSS_Service. It finds the bundled WSDL on the classpath once,
 * when the class loads, and turns the MSS_Port endpoint into an MSSPortType proxy. If the WSDL
 * resource is missing, only the no-argument constructor fails. The constructor that takes an
 * explicit WSDL URL and service name still works.
 */
package lt.tellerix;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "MSS_Service",
                  wsdlLocation = "/wsdl/LT_MSS.wsdl",
                  targetNamespace = "http://www.tellerix.lt")
public class MSSService
    extends Service
{

    private final static QName MSSSERVICE_QNAME = new QName("http://www.tellerix.lt", "MSS_Service");
    private final static URL MSSSERVICE_WSDL_LOCATION;
    private final static WebServiceException MSSSERVICE_EXCEPTION;
    static {
        MSSSERVICE_WSDL_LOCATION = MSSService.class.getResource("/wsdl/LT_MSS.wsdl");
        WebServiceException ex = null;
        if (MSSSERVICE_WSDL_LOCATION == null) {
            ex = new WebServiceException("Cannot find '/wsdl/LT_MSS.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        MSSSERVICE_EXCEPTION = ex;
    }

    public MSSService() {
        super(__getWsdlLocation(), MSSSERVICE_QNAME);
    }

    public MSSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "MSS_Port")
    public MSSPortType getMSSPort() {
        // Each call asks the Service base class for a new dynamic proxy bound to the MSS_Port
        // port.
        return super.getPort(new QName("http://www.tellerix.lt", "MSS_Port"), MSSPortType.class);
    }

    @WebEndpoint(name = "MSS_Port")
    public MSSPortType getMSSPort(WebServiceFeature... features) {
        // The features, for example addressing or MTOM settings, apply only to the proxy returned
        // by this call.
        return super.getPort(new QName("http://www.tellerix.lt", "MSS_Port"), MSSPortType.class, features);
    }

    /**
     * Throws the exception stored during class loading when the WSDL was not found; otherwise
     * returns the resolved resource URL.
     */
    private static URL __getWsdlLocation() {
        if (MSSSERVICE_EXCEPTION!= null) {
            throw MSSSERVICE_EXCEPTION;
        }
        return MSSSERVICE_WSDL_LOCATION;
    }

}
