/*
 * Sends file storage requests to the remote service through Axis calls. Each method builds an
 * ordered parameter list, gets a Call for the operation name from the base class, registers the
 * JavaBeans Activation DataHandler serializer mapping on that call, and invokes it. The download
 * methods then unwrap the reply into a DataHandler. The mapping is registered on each call object
 * just before invoke, so the call can handle DataHandler values in both directions.
 */
package com.galroto.ce.soap60.webservices.filestorage;

import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axis.attachments.AttachmentPart;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;

public class FileStorageAppSoapStub extends ClientSoapStub
    implements IFileStorageAppSoap
{

    /**
     * Constructs the service using the specified URI.
     *
     * @param soapServerUrl Url of the service.
     */
    public FileStorageAppSoapStub(String soapServerUrl)
    {
        super(soapServerUrl);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.galroto.ce.soap60.webservices.filestorage.IFileStorageAppSoap#uploadFile( java.lang.String,
     *      javax.activation.DataHandler)
     */
    public String uploadFile(String sessionId, DataHandler file) throws RemoteException
    {
        Object result;
        List paramList = new ArrayList();
        // Parameter order must match the remote operation's signature: the session id comes first,
        // then the file.
        paramList.add(soapParam(sessionId));
        // The file is added as a raw DataHandler rather than through soapParam, so the registered
        // DataHandler mapping sends it as an attachment.
        paramList.add(file);
        Call call = getServiceCall("uploadFile");
        call.registerTypeMapping(
                DataHandler.class,
                new QName("AttachmentService", "DataHandler"),
                JAFDataHandlerSerializerFactory.class,
                JAFDataHandlerDeserializerFactory.class);
        result = call.invoke(paramList.toArray(new Object[] {}));
        return (String)result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.galroto.ce.soap60.webservices.filestorage.IFileStorageAppSoap#downloadFile( java.lang.String,
     *      java.lang.String)
     */
    public DataHandler downloadFile(String sessionId, String fileStorageId)
            throws RemoteException
    {
        Object result;
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(fileStorageId));
        Call call = getServiceCall("downloadFile");
        call.registerTypeMapping(
                DataHandler.class,
                new QName("AttachmentService", "DataHandler"),
                JAFDataHandlerSerializerFactory.class,
                JAFDataHandlerDeserializerFactory.class);
        result = call.invoke(paramList.toArray(new Object[] {}));

        // Axis may return the attachment part itself instead of a DataHandler, so an
        // AttachmentPart is unwrapped to its activation handler. Any other result, including null,
        // is cast directly.
        if (result instanceof AttachmentPart)
        {
            AttachmentPart ap = (AttachmentPart) result;
            return ap.getActivationDataHandler();
        }
        else
        {
            return (DataHandler) result;
        }
    }


    public DataHandler downloadFileDirect(String sessionId, String itemId, String fileId)
            throws RemoteException
    {
        Object result;
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(itemId));
        paramList.add(soapParam(fileId));
        Call call = getServiceCall("downloadFileDirect");
        call.registerTypeMapping(
                DataHandler.class,
                new QName("AttachmentService", "DataHandler"),
                JAFDataHandlerSerializerFactory.class,
                JAFDataHandlerDeserializerFactory.class);
        result = call.invoke(paramList.toArray(new Object[] {}));

        // This uses the same unwrapping as downloadFile; the item id and then the file id follow
        // the session id in the request.
        if (result instanceof AttachmentPart)
        {
            AttachmentPart ap = (AttachmentPart) result;
            return ap.getActivationDataHandler();
        }
        else
        {
            return (DataHandler) result;
        }
    }

}
