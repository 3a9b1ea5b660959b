package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.jalvinex.sf.server.services.scm.CheckoutCommand;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * {@code CheckoutCommandSoapListMarshaler} marshals data
 * from the {@link com.jalvinex.sf.server.services.scm.CheckoutCommand.CheckoutCommandSpecification} class
 * to the {@link CheckoutCommandSoapList} class.
 *
 */
public class CheckoutCommandSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * The marshaler holds no state, so one shared instance serves every caller.
     */
    private static final CheckoutCommandSoapListMarshaler instance = new CheckoutCommandSoapListMarshaler();

    public static SoapMarshaler getInstance() {
        return instance;
    }

    private CheckoutCommandSoapListMarshaler() {
    }

    /**
     * Not supported.
     *
     * @param soapObject Not used.
     * @return Nothing.
     * @throws SoapMarshalingException Always thrown.
     * @see SoapMarshaler#soapToRmi
     */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Conversion is one-way; clients only receive checkout commands and never send them back.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Marshals an object from RMI to SOAP
     *
     * @param rmiObject The object to convert.
     * @return The corresponding SOAP object.
     * @throws SoapMarshalingException If an error occurs.
     * @see SoapMarshaler#rmiToSoap
     */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        final CheckoutCommand.CheckoutCommandSpecification rmiSpecification = (CheckoutCommand.CheckoutCommandSpecification) rmiObject;
        Map<CheckoutCommand.Protocol, String> rmiList = rmiSpecification.getCommands();
        CheckoutCommandSoapList soapList = new CheckoutCommandSoapList();

        // If list exists and it's not empty
        if (rmiList != null && !rmiList.isEmpty()) {

            // One row per map entry, in the map's own iteration order.
            List<CheckoutCommandSoapRow> commands = FluentIterable
                    .from(rmiList.entrySet())
                    .transform(createTransformer(rmiSpecification)).toList();

            soapList.setDataRows(commands.toArray(new CheckoutCommandSoapRow[0]));

        } else { // Create empty data row array
            List<CheckoutCommandSoapRow> commands = Collections.emptyList();
            soapList.setDataRows(commands.toArray(new CheckoutCommandSoapRow[0]));
        }

        return soapList;
    }

    /**
     * The specification is captured so every row is compared against the same default protocol.
     */
    private Function<Map.Entry<CheckoutCommand.Protocol, String>, CheckoutCommandSoapRow> createTransformer(final CheckoutCommand.CheckoutCommandSpecification specification) {
        return new Function<Map.Entry<CheckoutCommand.Protocol, String>, CheckoutCommandSoapRow>() {

            @Override
            public CheckoutCommandSoapRow apply(Map.Entry<CheckoutCommand.Protocol, String> input) {
                CheckoutCommandSoapRow row = new CheckoutCommandSoapRow();
                row.setProtocol(input.getKey().getName());
                row.setCommand(input.getValue());
                // At most one row is flagged, since map keys are unique; getDefaultProtocol must
                // not return null when the map has entries.
                row.setIsDefault(specification.getDefaultProtocol().equals(input.getKey()));
                return row;
            }
        };
    }
}
