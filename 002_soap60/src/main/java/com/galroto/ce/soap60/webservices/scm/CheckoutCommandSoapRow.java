package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Basic object representing command required to fetch a repository.
 * That is repository url + protocol.
 *
 */
public class CheckoutCommandSoapRow {

    /**
     * Basic protocol
     */
    public static final String HTTP = "HTTP";

    /**
     * Secured protocol
     */
    public static final String SSH = "SSH";

    /**
     * Anonymous protocol
     */
    public static final String ANONYMOUS = "ANONYMOUS";

    /**
     * Advanced basic protocol
     */
    public static final String HTTP_ADVANCED = "HTTP_ADVANCED";

    /**
     * Advanced secured protocol
     */
    public static final String SSH_ADVANCED = "SSH_ADVANCED";


    /**
     * Protocol to be used
     */
    private String protocol;

    /**
     * Is it default for this dataset
     */
    private boolean isDefault;

    /**
     * Command itself
     */
    private String command;

    public String getProtocol() {
        return protocol;
    }

    /**
     * Stored as given; the marshaler fills it from the protocol's name.
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Axis bean introspection pairs getIsDefault and setIsDefault into a property named isDefault;
     * renaming either changes or drops that SOAP element.
     */
    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * The row holds only strings and a boolean, so no nested types need registering here.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = CheckoutCommandSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
                qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }

}
