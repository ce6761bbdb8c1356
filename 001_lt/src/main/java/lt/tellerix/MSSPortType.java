/*
 * Declares the JAX-WS client contract for a SOAP mobile signature service that uses RPC-style
 * binding, so each message part is named by its @WebParam partName. Registration and signature
 * each have a blocking call. The signature operation also has two asynchronous forms of the same
 * MSS_Signature action: one returns a Response to poll, and the other delivers the reply to an
 * AsyncHandler callback.
 */
package lt.tellerix;

import java.util.concurrent.Future;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.AsyncHandler;
import javax.xml.ws.Response;

@WebService(targetNamespace = "http://www.tellerix.lt", name = "MSS_PortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface MSSPortType {

    @WebMethod(operationName = "MSS_Signature", action = "http://www.tellerix.lt")
    @WebResult(name = "MSS_SignatureResp", partName = "MSS_SignatureResp")
    public MSSSignatureRespType mssSignature(
        @WebParam(partName = "MSS_SignatureReq", name = "MSS_SignatureReq")
        MSSSignatureReqType mssSignatureReq
    );

    @WebMethod(operationName = "MSS_Registration", action = "http://www.tellerix.lt")
    @WebResult(name = "MSS_RegistrationResp", partName = "MSS_RegistrationResp")
    public MSSRegistrationRespType mssRegistration(
        @WebParam(partName = "MSS_RegistrationReq", name = "MSS_RegistrationReq")
        MSSRegistrationReqType mssRegistrationReq
    );

    // Callback form: the JAX-WS runtime passes the finished MSSSignatureRespType response to
    // asyncHandler, and the returned Future can be used to wait for or cancel the call.
    @WebMethod(operationName = "MSS_Signature", action = "http://www.tellerix.lt")
    public Future<?> mssSignatureAsync(
        @WebParam(partName = "MSS_SignatureReq", name = "MSS_SignatureReq")
        MSSSignatureReqType mssSignatureReq,
        @WebParam(partName = "asyncHandler", name = "asyncHandler")
        AsyncHandler<MSSSignatureRespType> asyncHandler
    );

    // Polling form: the returned Response is a Future whose get() blocks until the signature reply
    // arrives, then yields it.
    @WebMethod(operationName = "MSS_Signature", action = "http://www.tellerix.lt")
    public Response<MSSSignatureRespType> mssSignatureAsync(
        @WebParam(partName = "MSS_SignatureReq", name = "MSS_SignatureReq")
        MSSSignatureReqType mssSignatureReq
    );
}
