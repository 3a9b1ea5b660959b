package com.galroto.ctf.field.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.field.model.FieldValue;
import com.jalvinex.sf.server.types.FieldValueKey;

public interface RestrictedFieldService {

    /**
     * Global JNDI name of the implementing bean. The part after "!" must stay the fully qualified
     * name of this interface, or the lookup fails.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/" +
        "RestrictedFieldServiceImpl!com.galroto.ctf." +
        "field.service.RestrictedFieldService";

    /**
     * Retrieve the FIELD_VALUE data associated with a given key.
     *
     * @param fieldValueKey a FIELD_KEY identifying the value to be loaded
     * @return a FieldValue containing the data
     * @throws NoSuchObjectException if no value exists for the key
     */
    public FieldValue getFieldValue(FieldValueKey fieldValueKey)
        throws NoSuchObjectException;

}
