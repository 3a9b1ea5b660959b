/*
 * Axis bean for one replicated repository as exposed over SOAP, adding the managing user, status,
 * health, URL and checkout command to the folder row fields. registerTypeMappings registers this
 * class and then its folder row parent, so that a client call can serialize and deserialize it.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ReplicatedRepositorySoapRow extends FolderSoapRow {

    /**
     * Named status strings; the row marshaler copies the status from the server row unchanged and
     * does not check it against these values.
     */
    public static final String STATUS_READY = "READY";
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_PENDING_REMOVAL = "PENDING_REMOVAL";
    public static final String STATUS_PREPARING_REPO = "PREPARING_REPO";

    private String managedByUsername;
    private String managedByFullName;
    private String status;
    private String health;
    /**
     * Filled by the row marshaler from the replica strategy for the row's adapter, using the last
     * path element of the master repository path.
     */
    private String url;
    /**
     * Built the same way as url, with the checkout username that was given to the list marshaler.
     */
    private String checkoutCommand;

    public String getManagedByUsername() {
        return managedByUsername;
    }

    public void setManagedByUsername(String pManagedByUsername) {
        managedByUsername = pManagedByUsername;
    }

    public String getManagedByFullName() {
        return managedByFullName;
    }

    public void setManagedByFullName(String pManagedByFullName) {
        managedByFullName = pManagedByFullName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String pStatus) {
        status = pStatus;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String pHealth) {
        health = pHealth;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public String getCheckoutCommand() {
        return checkoutCommand;
    }

    public void setCheckoutCommand(String pCheckoutCommand) {
        checkoutCommand = pCheckoutCommand;
    }

    /**
     * Register type mappings for client/server-side beans.
     *
     * @param call call
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ReplicatedRepositorySoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapRow.registerTypeMappings(call);
    }

}
