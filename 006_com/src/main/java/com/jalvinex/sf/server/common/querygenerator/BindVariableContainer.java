/*
 * Contract for objects that collect BindVariable instances one at a time or in bulk.
 */
package com.jalvinex.sf.server.common.querygenerator;

import java.util.Collection;

public interface BindVariableContainer {
    public void addBindVariable(BindVariable var);

    public Collection getBindVariables();

    public void addAllBindVariables(Collection vars);

}
