/*
 * Turns a guid string into an ObjectKey through the application registry service and a key back
 * into its guid, so registry lookup is needed whenever a key is read back.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.server.services.ServiceUtil;

/**
 * Handler for the sf type "ObjectKey": the key's guid. ObjectKey itself is abstract, so the key of
 * the right class for a guid comes from the application registry.
 */
public class ObjectKeyHandler implements TypeHandler {

    public Object convertFromString(String string) {
        if (string == null) {
            return null;
        }
        // The registry chooses the concrete key class, since the handler cannot build an abstract
        // ObjectKey itself.
        return ServiceUtil.getApplicationRegistryService().getObjectKey(string);
    }

    public String convertToString(Object object) {
        // Unlike most handlers, a null object fails this instanceof test and throws instead of
        // giving null.
        if (object instanceof ObjectKey) {
            return ((ObjectKey) object).getGuid();
        }
        throw new InvalidConversionException(InvalidConversionException.CODE_INVALID_TO_STRING, object);
    }
}
