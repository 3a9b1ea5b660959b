/*
 * Produces checkout commands by resolving the inherited checkout data and asking its strategy for
 * commands for the builder's user, repository and resolved system.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.jalvinex.sf.server.services.scm.CheckoutCommand;

public class ScmCheckoutCommandsBuilder extends
        AbstractScmCommandsCheckoutBuilder<ScmCheckoutCommandsBuilder, AbstractScmCommandsCheckoutBuilder.BasicCheckoutData> {

    @Override
    public CheckoutCommand.CheckoutCommandSpecification build() throws NoSuchObjectFault, SystemFault {
        BasicCheckoutData data = getCheckoutData();
        return data.strategy.getCheckoutCommands(user, repository, data.system);
    }
}
